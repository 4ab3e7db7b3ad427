package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.selfdriving.R;

/**
 * 行车轨迹: a titled screen; the other car screens known only by name show their own title on it.
 */
public class CarPathActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_title;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("行车轨迹");
    }

    @Override
    public void loadData() {
    }
}
