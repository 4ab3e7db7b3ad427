/*
 * Sends the two trimmed text fields to bindCar, whose body also carries the stored userId. On
 * success it saves the first returned car's lpno, deviceId and vehicleId into the user preferences
 * and closes. A failure gets the default toast from NetUICallBack.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.MyCarsBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.selfdriving.R;

/**
 * 绑定车辆：车牌号和设备号
 */
public class BindCarActivity extends BaseActivity {
    private EditText etLpno;
    private EditText etDeviceNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_car;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // The layout must hold a view with id appBar, or appBar is null here.
        appBar.setNavigationTitle("绑定车辆");
        etLpno = findViewById(R.id.et_lpno);
        etDeviceNo = findViewById(R.id.et_device_no);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCar();
            }
        });
    }

    @Override
    public void loadData() {
    }

    private void bindCar() {
        // Both fields are trimmed; empty input is still sent, as empty strings.
        String post = PackagePostData.bindCar(etLpno.getText().toString().trim(), etDeviceNo.getText().toString().trim());
        // No token is given, so the request has no token header; it is cancelled if the activity
        // is destroyed first.
        addRequest(new NetBuilder.Builder<MyCarsBean>()
                .param(post)
                .clazz(MyCarsBean.class)
                .callback(new NetUICallBack<MyCarsBean>(this) {
                    @Override
                    public void uiSuccess(MyCarsBean obj) {
                        // Only the first car in the answer is kept.
                        MyCarsBean.DetailBean.DataList car = obj.detail.dataList.get(0);
                        // Written straight to the file rather than through saveUser, so the login
                        // fields stay as they were; later getPref calls see the car.
                        UserPreference.getSharedPreferences(BindCarActivity.this).edit()
                                .putString("lpno", car.lpno)
                                .putString("deviceId", car.deviceId)
                                .putString("vehicleId", car.vehicleId)
                                .commit();
                        ToastUtils.showShortToast(BindCarActivity.this, "绑定成功");
                        finish();
                    }
                })
                .build());
    }
}
