package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.selfdriving.R;

public class DetectionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_title;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("车辆检测");
    }

    @Override
    public void loadData() {
    }
}
