/*
 * Hosts the order tabs: a TabLayout over a ViewPager of five OrderStatusFragment pages, each
 * created with its own status filter. The tabs or the login prompt are shown depending on whether
 * a user id is stored. This is checked in initViews and again whenever a LoginStatusEvent arrives
 * over EventBus. Registration happens in onActivityCreated and is undone in onDestroy. Both the
 * login handler and the RefreshOrderEvent handler call notifyDataSetChanged, which makes the
 * ViewPager rebuild every page because the adapter reports POSITION_NONE.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaeger.library.StatusBarUtil;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.event.LoginStatusEvent;
import com.ralbedor.cheyoutianxia.event.RefreshOrderEvent;
import com.ralbedor.cheyoutianxia.ui.activity.LoginActivity;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.selfdriving.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseLazyLoadFragment {

    private OrderStatusFragment mOrderStatusFragment;
    private List<Fragment> fragments;
    private OrderPagerAdapter mAdapter;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.colorPrimary));
        fragments = new ArrayList<>();
        mOrderStatusFragment = new OrderStatusFragment();
        // Filters are passed as strings: empty for all orders, and one status code or several
        // comma-joined codes for the other pages. Page order must match the tab_order_title array.
        fragments.add(new OrderStatusFragment().info(""));
        fragments.add(new OrderStatusFragment().info("1"));
        fragments.add(new OrderStatusFragment().info("2,3"));
        fragments.add(new OrderStatusFragment().info("4"));
        fragments.add(new OrderStatusFragment().info("5,6"));
        mAdapter = new OrderPagerAdapter(getChildFragmentManager(), fragments);
        // A limit equal to the page count, five, keeps every page alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // An empty or null userId counts as logged out, so only the login prompt is shown.
        if (TextUtils.isEmpty(MyApplication.getPref().userId)) {
            llMyOrder.setVisibility(View.GONE);
            llNotResultLayout.setVisibility(View.VISIBLE);
        }else {
            llMyOrder.setVisibility(View.VISIBLE);
            llNotResultLayout.setVisibility(View.GONE);
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.openActivity(mContext, LoginActivity.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatus(LoginStatusEvent loginStatusEvent) {
        // mAdapter is dereferenced in the logged-in branch, so initViews must have run before this
        // event arrives.
        if (TextUtils.isEmpty(MyApplication.getPref().userId)) {
            llNotResultLayout.setVisibility(View.VISIBLE);
            llMyOrder.setVisibility(View.GONE);
        }else {
            mAdapter.notifyDataSetChanged();
            llNotResultLayout.setVisibility(View.GONE);
            llMyOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshOrderEvent refreshOrderEvent) {
        // Because getItemPosition returns POSITION_NONE, this drops and re-adds every page, so
        // each page's view is recreated.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * These fields are package-private so OrderFragment_ViewBinding can assign them.
     */
    TabLayout tabLayout;

    ViewPager viewPager;

    LinearLayout llNotResultLayout;
    Button btnLogin;
    LinearLayout llMyOrder;


    private class OrderPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fm;
        /**
         * The titles are read when the adapter is built, which needs the fragment to be attached.
         * The array must hold at least as many entries as there are pages, or getPageTitle goes
         * out of range.
         */
        private String[] titles = getResources().getStringArray(R.array.tab_order_title);

        OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild the pages instead of
            // keeping the existing ones.
            return POSITION_NONE;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

}
