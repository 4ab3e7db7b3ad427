/*
 * Hosts the city picker: it sets the title and places a CitiesListFragment in fl_cities, passing
 * the isSaveCityName flag from the starting intent. All list loading and selection happens in the
 * fragment, and this activity does no loading of its own.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.CityTreeByCurrentCityBean;
import com.ralbedor.cheyoutianxia.ui.fragment.CitiesListFragment;
import com.ralbedor.selfdriving.R;

public class CitiesActivity extends BaseActivity {

    private CitiesListFragment citiesListFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    public CityTreeByCurrentCityBean.Detail detail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cities;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("选择城市");
        // When the starting intent has no isSaveCityName extra, the flag defaults to true.
        boolean isSaveCityName= this.getIntent().getBooleanExtra("isSaveCityName",true);
        fragmentManager = getSupportFragmentManager();
        // A transaction is begun on every call, but it is committed only when a new fragment has
        // to be added.
        fragmentTransaction = fragmentManager.beginTransaction();
        citiesListFragment = (CitiesListFragment) fragmentManager.findFragmentById(R.id.fl_cities);
        // The fragment is attached here, before any data loads; loading happens inside the
        // fragment. A recreated activity keeps the fragment the system restored.
        if (citiesListFragment == null) {
            citiesListFragment = CitiesListFragment.newInstance(isSaveCityName);
            fragmentTransaction.add(R.id.fl_cities, citiesListFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void loadData() {

    }


}
