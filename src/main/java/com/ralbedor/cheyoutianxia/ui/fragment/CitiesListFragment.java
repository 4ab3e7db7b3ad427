/*
 * Flattens the server's city tree for the current city code into one list. Row one is the current
 * city, followed by each province's cities in reply order. Each row is a String[3] of code, name
 * and display text, and the adapter shows only the display text. A tap returns the code and name
 * to the host as cityCode and cityName with RESULT_OK, then finishes the host. The reply's detail
 * is also stored on the host, which must be a CitiesActivity for the cast to hold.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.data.bean.CityTreeByCurrentCityBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.ui.activity.CitiesActivity;
import com.ralbedor.cheyoutianxia.view.LocationHelper;
import com.ralbedor.cheyoutianxia.view.RCVerticalDivider;
import com.ralbedor.selfdriving.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：当前城市在前，其后为各省城市。点选后保存（如需要）并返回
 */
public class CitiesListFragment extends BaseFragment {

    /**
     * Set from the isSaveCityName argument. getBoolean yields false when the argument is missing,
     * which turns saving off.
     */
    private boolean isSaveCityName;
    /** 每行：城市代码、城市名、显示文字 */
    private BaseQuickAdapter<String[], BaseViewHolder> mAdapter;

    /**
     * The flag travels in the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static CitiesListFragment newInstance(boolean isSaveCityName) {
        CitiesListFragment fragment = new CitiesListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSaveCityName", isSaveCityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        isSaveCityName = getArguments().getBoolean("isSaveCityName");
    }

    @Override
    public void initViews() {
        // Pull-to-refresh is turned off, so the list is filled only by loadData.
        mRootView.findViewById(R.id.refresh_layout).setEnabled(false);
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_recyclerView);
        mAdapter = new BaseQuickAdapter<String[], BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                // Shows element 2: "当前城市：" plus the name for the first row, otherwise the province
                // name, a space and the city name.
                helper.setText(android.R.id.text1, item[2]);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RCVerticalDivider(mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the current city, so tapping it returns detail.cityCode and
                // detail.cityName.
                String[] city = mAdapter.getData().get(position);
                if (isSaveCityName) {
                    // The city is saved before the result is set and the host finishes, so the
                    // stored city is already updated when the caller regains focus.
                    LocationHelper.saveCity(city[0], city[1]);
                }
                Intent intent = new Intent();
                intent.putExtra("cityCode", city[0]);
                intent.putExtra("cityName", city[1]);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void loadData() {
        addRequest(new NetBuilder.Builder<CityTreeByCurrentCityBean>()
                .param(PackagePostData.queryCityTreeByCurrentCity(LocationHelper.getCityCode()))
                .clazz(CityTreeByCurrentCityBean.class)
                .callback(new NetUICallBack<CityTreeByCurrentCityBean>(mContext) {
                    @Override
                    public void uiSuccess(CityTreeByCurrentCityBean bean) {
                        CityTreeByCurrentCityBean.Detail detail = bean.detail;
                        ((CitiesActivity) getActivity()).detail = detail;
                        List<String[]> rows = new ArrayList<>();
                        // For example, a reply with two provinces of two and three cities gives 1
                        // + 5 = 6 rows. The current city can appear again under its province.
                        rows.add(new String[]{detail.cityCode, detail.cityName, "当前城市：" + detail.cityName});
                        for (CityTreeByCurrentCityBean.Province province : detail.dataList) {
                            for (CityTreeByCurrentCityBean.City city : province.cities) {
                                rows.add(new String[]{city.code, city.name, province.name + " " + city.name});
                            }
                        }
                        // setNewData replaces the whole list rather than appending.
                        mAdapter.setNewData(rows);
                    }
                })
                .build());
    }
}
