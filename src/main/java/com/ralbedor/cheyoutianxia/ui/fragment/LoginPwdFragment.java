/*
 * Password login form whose button sends the trimmed phone and password to the static login
 * helper. The code-login fragment calls the same helper with its own data. login posts the
 * prepared data and uses the hosting activity for the callback and for finishing. On success it
 * stores the user id, type, device id, token and phone through UserPreference, then posts a
 * LoginStatusEvent on the default EventBus.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.data.bean.LoginBean;
import com.ralbedor.cheyoutianxia.event.LoginStatusEvent;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.selfdriving.R;

import org.greenrobot.eventbus.EventBus;

/*密码登录*/
public class LoginPwdFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pwd;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        EditText etPhone = mRootView.findViewById(R.id.et_phone);
        EditText etPwd = mRootView.findViewById(R.id.et_pwd);
        // Both fields are read at click time, so whatever the user typed last is what gets sent.
        mRootView.findViewById(R.id.btn_login_pwd).setOnClickListener(v -> login(this,
                PackagePostData.loginByPwd(etPhone.getText().toString().trim(), etPwd.getText().toString().trim())));
    }

    @Override
    public void loadData() {
    }

    // 两种登录共用：保存用户，通知登录状态，关闭登录页
    static void login(BaseFragment fragment, String data) {
        // The activity is captured when login is called, so the callback finishes the activity
        // that hosted the fragment at the time of the tap.
        Activity activity = fragment.getActivity();
        fragment.addRequest(new NetBuilder.Builder<LoginBean>()
                .param(data)
                .clazz(LoginBean.class)
                .callback(new NetUICallBack<LoginBean>(activity) {
                    @Override
                    public void uiSuccess(LoginBean bean) {
                        LoginBean.Detail d = bean.detail;
                        // The user is saved before the event is posted, so the new user data is
                        // already stored when the event goes out.
                        UserPreference.saveUser(activity, d.userId, d.userType, d.deviceId, d.token, d.phone);
                        EventBus.getDefault().post(new LoginStatusEvent());
                        activity.finish();
                    }
                })
                .build());
    }
}
