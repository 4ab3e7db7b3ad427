/*
 * Shows the page whose url arrives in the extras_url intent extra, in a WebView with JavaScript
 * enabled. initViews looks up and configures mWebView, and loadData relies on that field having
 * been assigned there.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.selfdriving.R;

/**
 * 网页（商城），地址由extras_url传入
 */
public class JsBridgeMethodWebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("商城");
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        mWebView.loadUrl(getIntent().getStringExtra("extras_url"));
    }
}
