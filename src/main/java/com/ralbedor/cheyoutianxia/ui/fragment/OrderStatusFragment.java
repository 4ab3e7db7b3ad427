/*
 * Shows a pull-to-refresh list of the signed-in user's orders for the statuses given to info. The
 * statuses travel in the fragment arguments. initViews builds the list and makes a pull call
 * loadData. loadData posts the query with the saved token, replaces the list with the result and
 * stops the spinner when the request finishes. info must run before the fragment loads, because
 * loadData reads the statuses back from getArguments.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.data.bean.OrderListBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.view.RCVerticalDivider;
import com.ralbedor.selfdriving.R;

/**
 * 某几种状态的订单列表，下拉刷新
 */
public class OrderStatusFragment extends BaseFragment {

    private SwipeRefreshLayout mRefreshLayout;
    private BaseQuickAdapter<OrderListBean.Order, BaseViewHolder> mAdapter;

    /** statuses: 订单状态，逗号分隔，""为全部 */
    public OrderStatusFragment info(String statuses) {
        // Returns this so a caller can write new OrderStatusFragment().info("1,2") in one
        // expression; setArguments keeps the value if the fragment is recreated.
        Bundle args = new Bundle();
        args.putString("statuses", statuses);
        setArguments(args);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_recyclerView);
        // Each row binds the name, the order number, the price with a yuan sign and the time; for
        // example a price of 12.5 shows as ¥12.5.
        mAdapter = new BaseQuickAdapter<OrderListBean.Order, BaseViewHolder>(R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean.Order item) {
                helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_order_no, "订单号：" + item.orderNo)
                        .setText(R.id.tv_price, "¥" + item.price)
                        .setText(R.id.tv_time, item.time);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RCVerticalDivider(mContext));
        recyclerView.setAdapter(mAdapter);
        // A pull goes through loadData with the same login check, so a pull while signed out sends
        // nothing.
        mRefreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    public void loadData() {
        // 未登录不查询，订单页显示登录提示
        if (TextUtils.isEmpty(MyApplication.getPref().userId)) {
            return;
        }
        String data = PackagePostData.queryOrderList(getArguments().getString("statuses"));
        addRequest(new NetBuilder.Builder<OrderListBean>()
                .param(data, MyApplication.getPref().newToken)
                .clazz(OrderListBean.class)
                .callback(new NetUICallBack<OrderListBean>(mContext) {
                    @Override
                    public void uiSuccess(OrderListBean bean) {
                        // setNewData replaces the whole list, so each refresh shows only the
                        // latest result instead of appending to the old one.
                        mAdapter.setNewData(bean.detail.dataList);
                    }

                    @Override
                    public void onFinish() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }.hide())
                .build());
    }
}
