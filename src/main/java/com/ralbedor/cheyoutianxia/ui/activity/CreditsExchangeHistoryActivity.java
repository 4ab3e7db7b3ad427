/*
 * Shows the user's redemption history as a paged list using SwipeRefreshMoreView. Loading starts
 * through manualRefresh in loadData. Each page the view asks for through onRefresh goes to
 * queryRedeemScoreList. Its success callback updates the total-redeemed header, replaces the rows
 * on the first page or appends them on later pages, and scrolls to the top after a first-page
 * load. mData is the same list object that HistoryAdapter displays, so it is changed in place and
 * followed by notifyDataSetChanged.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.QueryRedeemScoreListBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.ui.widget.loadmore.SwipeMoreCallBack;
import com.ralbedor.cheyoutianxia.ui.widget.loadmore.SwipeRefreshMoreView;
import com.ralbedor.selfdriving.R;

import java.util.ArrayList;
import java.util.List;

/*查询兑换列表*/
public class CreditsExchangeHistoryActivity extends BaseActivity {


    SwipeRefreshMoreView mSwipeRefreshMoreView;
    TextView tvMaxScore;
    private HistoryAdapter mAdapter;
    /**
     * Shared with the adapter; replacing this reference instead of changing its contents would
     * leave the adapter showing the old list.
     */
    private List< QueryRedeemScoreListBean.DetailEntity.DataListEntity> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credits_excahnge_history;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("兑换记录");

        mData=new ArrayList<>();
        mAdapter=new HistoryAdapter(mData);
        mSwipeRefreshMoreView.setAdapter(mAdapter);
        // The view reports the page it wants, and that page number is passed straight into the
        // request.
        mSwipeRefreshMoreView.setRefrenshMoreListener(new SwipeRefreshMoreView.RefrenshMoreListener() {
            @Override
            public void onRefresh(int page) {
                queryRedeemScoreList(page);
            }
        });

    }

    @Override
    public void loadData() {
        // The null check skips loading if the view was never bound.
        if (mSwipeRefreshMoreView != null) {
            mSwipeRefreshMoreView.manualRefresh();
        }
    }

        /* 兑换积分列表*/
    private void queryRedeemScoreList(final int page) {
        // The page number and the user id from preferences go into the request body; page is final
        // so the callback can compare it after the reply arrives.
        String data = PackagePostData.queryRedeemScoreList(page, MyApplication.getPref().userId);
        addRequest(new NetBuilder.Builder<QueryRedeemScoreListBean>()
                .param(data)
                .clazz(QueryRedeemScoreListBean.class)
                .callback(new SwipeMoreCallBack<QueryRedeemScoreListBean>(mSwipeRefreshMoreView) {
                    @Override
                    public void uiSuccess(QueryRedeemScoreListBean mdata) {
                        // TextUtils.isEmpty covers both null and "", so a missing total shows as
                        // 0; for example, "120" gives 累计已兑换120车游宝，再接再厉.
                        String score = TextUtils.isEmpty(mdata.detail.sumRedeemScore) ? "0" : mdata.detail.sumRedeemScore;
                        tvMaxScore.setText("累计已兑换" + score + "车游宝，再接再厉");
                        // A reply for the first page is a refresh, so old rows are dropped and the
                        // list holds only this page; replies for later pages are appended to the
                        // end.
                        if (page == mSwipeRefreshMoreView.FirstPage) {
                            mData.clear();
                        }

                            mData.addAll(mdata.detail.dataList);
                            mAdapter.notifyDataSetChanged();


                        // This checks the view's current page rather than the requested page, and
                        // scrolls to the top only when the view is on the first page.
                        if (mSwipeRefreshMoreView.getCurrentPage() == mSwipeRefreshMoreView.FirstPage) {
                            mSwipeRefreshMoreView.smoothToTop();
                        }
                    }
                })
                .build());

    }

    /**
     * Fills each history row: the score goes to tv_name, the time to tv_time, and the status label
     * to tv_count.
     */
    public class HistoryAdapter extends BaseQuickAdapter<QueryRedeemScoreListBean.DetailEntity.DataListEntity, BaseViewHolder> {

        public HistoryAdapter(List<QueryRedeemScoreListBean.DetailEntity.DataListEntity> data) {
            super(R.layout.item_credits_exchange_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryRedeemScoreListBean.DetailEntity.DataListEntity item) {
            helper.setText(R.id.tv_name, item.score);
            helper.setText(R.id.tv_time, item.time);
            helper.setText(R.id.tv_count, setStatus(item.status));
        }

        /*兑换状态  1 为申请状态
2 等待充值
3 成功
4 审核失败*/
        private String setStatus(String status) {
            // The default also covers any code other than "1" to "4", so an unknown code such as
            // "5" shows 兑换中.
            String statusName = "兑换中";
            switch (status) {
                case "1":
                    statusName = "兑换中";
                    break;
                case "2":
                    statusName = "待兑换";
                    break;
                case "3":
                    statusName = "兑换完成";
                    break;
                case "4":
                    statusName = "审核不通过";
                    break;
            }
            return statusName;
        }
    }

}
