/*
 * Startup runs in three steps across the BaseActivity hooks. initVariables starts the location
 * lookup, and loadData sends the init request. The callback stores the reply's urls and picture
 * prefix, and its onFinish override moves on to MainActivity. The preference file name and the
 * three keys form the contract with whatever code reads init_phone later.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.InitBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.cheyoutianxia.view.LocationHelper;
import com.ralbedor.selfdriving.R;

/**
 * 启动页：读设备位置，取初始化数据（商城、房车地址、图片前缀）存入init_phone，再进主页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        LocationHelper.locate(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        addRequest(new NetBuilder.Builder<InitBean>()
                .param(PackagePostData.queryInitData())
                .clazz(InitBean.class)
                .callback(new NetUICallBack<InitBean>(this) {
                    @Override
                    public void uiSuccess(InitBean obj) {
                        // commit writes synchronously and returns only when the write is done, so
                        // the three keys are stored before uiSuccess returns.
                        getSharedPreferences("init_phone", MODE_PRIVATE).edit()
                                .putString("mallUrl", obj.detail.mallUrl)
                                .putString("rvsdUrl", obj.detail.rvsdUrl)
                                .putString("picPrefix", obj.detail.picPrefix)
                                .commit();
                    }

                    @Override
                    public void onFinish() {
                        // Finishing right after opening MainActivity takes the splash out of the
                        // back stack, so Back does not return to it.
                        ActivityUtils.openActivity(SplashActivity.this, MainActivity.class);
                        finish();
                    }
                }.hide())
                .build());
    }
}
