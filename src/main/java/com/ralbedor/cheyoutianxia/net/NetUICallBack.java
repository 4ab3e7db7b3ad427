/*
 * Turns a raw answer into UI calls. onStart shows a loading dialog when allowed and the context is
 * an Activity. onAnswer dismisses that dialog and parses the body once as BaseBean to read
 * resultCode; only on success does it parse the body again into the requested class.
 */
package com.ralbedor.cheyoutianxia.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.ui.activity.LoginOutDailogActivity;
import com.ralbedor.cheyoutianxia.util.GsonUtil;
import com.ralbedor.cheyoutianxia.util.ToastUtils;

/**
 * Receives a request's answer on the main thread: success to uiSuccess, anything else to uiFailure.
 */
public abstract class NetUICallBack<T> {
    protected Context mContext;
    private boolean showLoading = true;
    private ProgressDialog mDialog;

    public NetUICallBack(Context context) {
        mContext = context;
    }

    /**
     * No loading dialog for this request.
     */
    public NetUICallBack<T> hide() {
        showLoading = false;
        return this;
    }

    void onStart() {
        // A non-Activity context gets no dialog, since a ProgressDialog needs an activity window.
        if (showLoading && mContext instanceof Activity) {
            mDialog = ProgressDialog.show(mContext, null, "加载中...");
        }
    }

    void onAnswer(String body, Class<T> clazz) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // A null body skips parsing and is reported through uiFailure with code "-1".
        BaseBean base = body == null ? null : GsonUtil.fromJson(body, BaseBean.class);
        if (base == null) {
            uiFailure("-1", "网络连接失败");
        } else if ("0".equals(base.resultCode)) {
            uiSuccess(GsonUtil.fromJson(body, clazz));
        } else if ("9".equals(base.resultCode)) {
            // The token was replaced by a login on another device: this one is logged out.
            UserPreference.clearUsePre(mContext);
            // NEW_TASK lets the dialog activity start even when mContext is not an Activity.
            Intent intent = new Intent(mContext, LoginOutDailogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            uiFailure(base.resultCode, base.resultMsg);
        }
        // Reached on every branch, including the logged-out one, which calls neither uiSuccess nor
        // uiFailure.
        onFinish();
    }

    public abstract void uiSuccess(T obj);

    public void uiFailure(String code, String msg) {
        ToastUtils.showShortToast(mContext, msg);
    }

    public void onFinish() {
    }
}
