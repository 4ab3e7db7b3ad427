/*
 * Opens through show with a place id, type and flag. loadData asks queryPlaceDetail for that place
 * with the stored token, then fills the title, the first picture and the description from the
 * answer.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.PlaceDetailBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.selfdriving.R;

/*营地、驿站详情*/
public class CampsiteDetailActivity extends BaseActivity {

    /**
     * Puts the three values in as extras; loadData reads id and type back as the request
     * parameters.
     */
    public static void show(Context context, String id, String type, boolean flag) {
        Intent intent = new Intent(context, CampsiteDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campsite_detail;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        String data = PackagePostData.queryPlaceDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
        // The stored token goes into the token header; when it is "" (no stored user),
        // NetBuilder.post leaves the header off.
        addRequest(new NetBuilder.Builder<PlaceDetailBean>()
                .param(data, MyApplication.getPref().newToken)
                .clazz(PlaceDetailBean.class)
                .callback(new NetUICallBack<PlaceDetailBean>(this) {
                    @Override
                    public void uiSuccess(PlaceDetailBean bean) {
                        // Runs on the main thread, so views can be set directly; for a picture
                        // string with no comma, split returns the whole string as element 0.
                        appBar.setNavigationTitle(bean.detail.name);
                        // 多张图片以逗号分隔，只显示第一张
                        Glide.with(CampsiteDetailActivity.this).load(bean.detail.picture.split(",")[0])
                                .centerCrop().into((ImageView) findViewById(R.id.iv_picture));
                        ((TextView) findViewById(R.id.tv_desc)).setText(bean.detail.desc);
                    }
                })
                .build());
    }
}
