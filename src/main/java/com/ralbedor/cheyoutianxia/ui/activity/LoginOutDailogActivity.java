/*
 * Shows a short toast saying the account was logged in elsewhere and the user must log in again;
 * it sets no layout.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralbedor.cheyoutianxia.util.ToastUtils;

public class LoginOutDailogActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showShortToast(this,"您的账号在其他地方登录，请重新登录!");
    }
}
