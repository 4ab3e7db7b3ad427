/*
 * Shows a list of nearby map points in a RecyclerView and opens a detail screen when a row that is
 * not a store is tapped. initViews reads the picture-address prefix from shared preferences, wires
 * up the adapter and calls refresh. refresh posts the stored latitude, longitude and current city
 * code to the queryListForSort service, and the success callback replaces the adapter's rows with
 * the returned list. OnWayAdapter turns each DataBean into a row: it builds theme tags from the
 * comma-separated theme ids and picks the image source and type label by dataType. The view fields
 * must already be bound before initViews runs.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralbedor.cheyoutianxia.Constants;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.data.bean.MapListBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.ui.activity.CampsiteDetailActivity;
import com.ralbedor.cheyoutianxia.view.LocationHelper;
import com.ralbedor.cheyoutianxia.view.RCVerticalDivider;
import com.ralbedor.selfdriving.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OnWayFragment extends BaseFragment {

    /**
     * This prefix is joined to the picture path for rows whose dataType is neither 1 nor 2. It
     * stays empty until initViews reads it.
     */
    private String mPicPrefix = "";

    private OnWayAdapter mAdapter;
    private boolean mIsRefresh;
    private int mPage = 1;

    public static OnWayFragment newInstance() {
        return new OnWayFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }


    /**
     * These are package-private so OnWayFragment_ViewBinding can assign them. They are null before
     * binding and after unbind.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;

    private View notDataView;
    private View errorView;

    @Override
    public void initViews() {
        //获取服务器图片地址前缀
        mPicPrefix = mContext.getSharedPreferences("init_phone", Context.MODE_PRIVATE).getString("picPrefix", "");

        mAdapter = new OnWayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RCVerticalDivider(mContext));
        recyclerView.setAdapter(mAdapter);
        // Rows with dataType 3 only display. Every other type opens CampsiteDetailActivity with
        // the row id and its type as a string; for example, type 2 passes "2".
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MapListBean.DetailBean.DataBean dataBean = (MapListBean.DetailBean.DataBean) baseQuickAdapter.getData().get(position);
                if (3 != dataBean.dataType) {//不是门店
                    CampsiteDetailActivity.show(mContext, dataBean.id, String.valueOf(dataBean.dataType), false);
                }
            }
        });
        // Pull-to-refresh is turned off, so the list loads only through refresh().
        mSwipeRefreshLayout.setEnabled(false);

        // The view is inflated against the RecyclerView's parent with attachToRoot set to false.
        // It gets that parent's layout params without being added to it.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.empty_view_net_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        refresh();
    }

    public void refresh() {
        // Type "0" is the fixed filter for this list. The city code is read from LocationHelper
        // each time refresh is called.
        queryListForSort("0", LocationHelper.getCityCode());
    }

    public void queryListForSort(String twoLevelType, String city) {
        // MyApplication.LAT and LNG are read at call time, so the request carries whatever
        // coordinates those fields hold at that moment.
        String param = PackagePostData.queryListForSort(twoLevelType, MyApplication.LAT, MyApplication.LNG, city);

        // The request is handed to the base fragment's addRequest and carries the stored newToken
        // along with the packed parameters.
        addRequest(new NetBuilder.Builder<MapListBean>()
                .url(Constants.APP_NEW_URL + "mapaggregation-service" + "/queryListForSort")
                .param(param, MyApplication.getPref().newToken)
                .clazz(MapListBean.class)
                .callback(new NetUICallBack<MapListBean>(mContext) {

                    @Override
                    public void uiSuccess(MapListBean baseBean) {
                        // A null dataList leaves the current rows untouched instead of clearing
                        // them. detail itself must be non-null, because it is dereferenced here.
                        if (baseBean.detail.dataList == null) {
                            return;
                        }
                        // setNewData replaces every row, so each successful refresh shows only the
                        // latest response.
                        mAdapter.setNewData(baseBean.detail.dataList);
                    }
                })
                .build());
    }

    public class OnWayAdapter extends BaseQuickAdapter<MapListBean.DetailBean.DataBean, BaseViewHolder> {

        public OnWayAdapter() {
            super(R.layout.item_project);
        }

        /**
         * This adapter is rebuilt on every convert call, so it only ever holds the tags of the row
         * bound last.
         */
        TagAdapter<String> mTagAdapter;

        @Override
        protected void convert(BaseViewHolder helper, MapListBean.DetailBean.DataBean bean) {
            TagFlowLayout flow_tag = helper.getView(R.id.flow_tag);

            String[] themes;
            // A comma means several theme ids. Ids 0 to 4 each map to their own label, and any
            // other id falls through to the last label; for example, "0,3" yields two tags, the
            // labels for ids 0 and 3. theme must be non-null because contains is called on it
            // directly.
            if (bean.theme.contains(",")) {
                String[] themeIds = bean.theme.split(",");
                themes = new String[themeIds.length];
                for (int i = 0; i < themeIds.length; i++) {
                    if ("0".equals(themeIds[i])) {
                        themes[i] = "森林";
                    } else if ("1".equals(themeIds[i])) {
                        themes[i] = "乡村 ";
                    } else if ("2".equals(themeIds[i])) {
                        themes[i] = "山地 ";
                    } else if ("3".equals(themeIds[i])) {
                        themes[i] = "海滨 ";
                    } else if ("4".equals(themeIds[i])) {
                        themes[i] = "海岛 ";
                    } else {
                        themes[i] = "湖畔 ";
                    }
                }
            } else {
                // A single id uses the same labels for 0 to 5. Unlike the comma branch, an unknown
                // id here becomes one empty tag instead of the last label.
                String theme = "0".equals(bean.theme) ? "森林" : ("1".equals(bean.theme) ? "乡村" :
                        ("2".equals(bean.theme) ? "山地" : ("3".equals(bean.theme) ? "海滨" : "4".equals(bean.theme) ? "海岛" : "5".equals(bean.theme) ? "湖畔" : "")));
                themes = new String[]{theme};
            }
            // Returning false from setSelected means no tag starts out in the selected state.
            mTagAdapter = new TagAdapter<String>(themes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag view is inflated with flow_tag as parent but not attached, so the
                    // flow layout adds it itself.
                    TextView tv = (TextView) LayoutInflater.from(OnWayFragment.this.getContext())
                            .inflate(R.layout.flow_theme_no_background, flow_tag, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String o) {
                    return false;
                }
            };
            flow_tag.setAdapter(mTagAdapter);

            // The distance is printed as given, followed by a KM suffix; for example, distence 3.5
            // makes the text end in "3.5KM".
            helper.setText(R.id.tv_title, bean.name)
                    .setText(R.id.tv_time, "距离您 " + bean.distence + "KM");

            ImageView imageView = helper.getView(R.id.iv_photo);
            String imgPath = bean.picture;
            TextView moldView = helper.getView(R.id.tv_mold);
            // Campsite and station pictures are loaded without the prefix. When several paths are
            // joined by commas, only the first is loaded; for example, "a.jpg,b.jpg" loads a.jpg.
            if (bean.dataType == 1) {//营地
                if (!TextUtils.isEmpty(imgPath) && imgPath.contains(",")) {
                    Glide.with(mContext).load(imgPath.split(",")[0]).centerCrop().into(imageView);
                } else {
                    Glide.with(mContext).load(imgPath).centerCrop().into(imageView);
                }
                moldView.setText("营地");
            } else if (2 == bean.dataType) {//驿站
                if (!TextUtils.isEmpty(imgPath) && imgPath.contains(",")) {
                    Glide.with(mContext).load(imgPath.split(",")[0]).centerCrop().into(imageView);
                } else {
                    Glide.with(mContext).load(imgPath).centerCrop().into(imageView);
                }
                moldView.setText("驿站");
            } else {//门店
                // Every other dataType, not only 3, is labelled as a store, and its picture path
                // gets mPicPrefix in front.
                Glide.with(mContext).load(mPicPrefix + imgPath).centerCrop().into(imageView);
                moldView.setText("门店");
            }
        }
    }

}
