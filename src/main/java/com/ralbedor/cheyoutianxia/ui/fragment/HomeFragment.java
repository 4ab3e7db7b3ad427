/*
 * Home tab. On each resume it shows the saved city name, and on load it shows the first car's
 * plate when a user id is stored. It also routes the feature entry clicks. The mall url comes in
 * through the newInstance arguments and is passed on as extras_url when a user with a stored id
 * taps the mall entry; without an id, the login screen opens instead. Any id not handled
 * explicitly shows a "stay tuned" toast.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.data.bean.MyCarsBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.ui.activity.CitiesActivity;
import com.ralbedor.cheyoutianxia.ui.activity.JsBridgeMethodWebViewActivity;
import com.ralbedor.cheyoutianxia.ui.activity.LoginActivity;
import com.ralbedor.cheyoutianxia.ui.activity.MainActivity;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.cheyoutianxia.view.LocationHelper;
import com.ralbedor.cheyoutianxia.view.ScrollRecyclerView;
import com.ralbedor.selfdriving.R;

/**
 * 首页：城市、我的爱车、功能入口
 */
public class HomeFragment extends BaseFragment {
    TextView tvHomeCityName;
    NestedScrollView mNestedScrollView;
    BGABanner bannerGuideContent;
    ScrollRecyclerView recyclerView;
    Toolbar toolbar;
    ViewPager viewPager;
    LinearLayout llPoint;
    TextView tvLpno;
    TextView tvMoreActivities;
    /**
     * Set once in initVariables from the mallUrl argument. getString returns null if the argument
     * was never put.
     */
    private String mallUrl;

    public static HomeFragment newInstance(String mallUrl) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mallUrl", mallUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        mallUrl = getArguments().getString("mallUrl");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        // The only request made on load is the car query.
        queryTrack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, not just on load. A city saved through LocationHelper while
        // another screen was on top therefore shows when this tab returns.
        tvHomeCityName.setText(LocationHelper.getCityName());
    }

    /**
     * 我的爱车：第一辆车的车牌
     */
    public void queryTrack() {
        // Without a stored user id no request is sent, and the plate text stays as the layout set
        // it.
        if (TextUtils.isEmpty(MyApplication.getPref().userId)) {
            return;
        }
        addRequest(new NetBuilder.Builder<MyCarsBean>()
                .param(PackagePostData.queryMyCars())
                .clazz(MyCarsBean.class)
                .callback(new NetUICallBack<MyCarsBean>(getActivity()) {
                    @Override
                    public void uiSuccess(MyCarsBean obj) {
                        // An empty list leaves the plate text unchanged. Otherwise only the first
                        // car counts; with three cars, only the first plate appears.
                        if (!obj.detail.dataList.isEmpty()) {
                            tvLpno.setText(obj.detail.dataList.get(0).lpno);
                        }
                    }
                }.hide())
                .build());
    }

    /**
     * 由HomeFragment_ViewBinding绑定的十个入口
     */
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_cityName:
                ActivityUtils.openActivity(getActivity(), CitiesActivity.class);
                break;
            case R.id.tv_lpno:
            case R.id.ll_lpno:
                ((MainActivity) getActivity()).setCurrentItem(2);
                break;
            case R.id.iv_feature_mall:
                // The login check runs at tap time, so a login made after this tab loaded is
                // honoured.
                if (TextUtils.isEmpty(MyApplication.getPref().userId)) {
                    ActivityUtils.openActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras_url", mallUrl);
                    ActivityUtils.openActivity(getActivity(), JsBridgeMethodWebViewActivity.class, bundle);
                }
                break;
            // Every other id routed to this method ends here.
            default:
                ToastUtils.showShortToast(getActivity(), "敬请期待");
                break;
        }
    }
}
