/*
 * Shows a text explanation fetched from the server. The DESC key from the starting intent and the
 * user id go into the request, and the reply's detail.desc is written into the single text view.
 * Only the title is set on the screen before the reply arrives.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.DescBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.selfdriving.R;

/*查询说明*/
public class DescDetailActivity extends BaseActivity {

    TextView mTvDesc;
    String desc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_desc_detail;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // getStringExtra returns null when the intent has no DESC extra, and that value is passed
        // to the request as is.
        desc = getIntent().getStringExtra("DESC");
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("说明");
    }

    @Override
    public void loadData() {
        // Loading runs the explanation request once; nothing here repeats or refreshes it.
        getVehiclePositionDesc();
    }

    // 车辆位置说明
    private void getVehiclePositionDesc() {
        // The key read from the intent picks which explanation the server returns for this user.
        String data = PackagePostData.getVehiclePositionDesc(MyApplication.getPref().userId, desc);
        addRequest(new NetBuilder.Builder<DescBean>()
                .param(data)
                .clazz(DescBean.class)
                .callback(new NetUICallBack<DescBean>(this) {
                    @Override
                    public void uiSuccess(DescBean descBean) {
                        // The text view is set only on success; otherwise it stays empty.
                        mTvDesc.setText(descBean.detail.desc);

                    }
                })
                .build());
    }
}
