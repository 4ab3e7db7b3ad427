/*
 * Login with a code sent to the phone. The send button checks the trimmed phone and shows the
 * input_username message when it is empty; otherwise it requests a code. The countdown starts only
 * after that request succeeds. The login button builds code-login data from the phone and typed
 * code and hands it to LoginPwdFragment.login. Because of that shared helper, the reply is stored
 * and the screen closed exactly as in password login.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.net.BaseBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.ui.widget.SendValidateButton;
import com.ralbedor.selfdriving.R;

/*验证码登录*/
public class LoginVerificationCodeFragment extends BaseFragment {

    /**
     * Held as a field because phone() reads it from both the send listener and the login click.
     */
    private EditText mEtPhone;
    private SendValidateButton mSvd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_code;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        mEtPhone = mRootView.findViewById(R.id.et_phone);
        EditText etCode = mRootView.findViewById(R.id.et_code);
        mSvd = mRootView.findViewById(R.id.svd);
        mSvd.setmListener(new SendValidateButton.SendValidateButtonListener() {
            @Override
            public void onClickSendValidateButton() {
                String phone = phone();
                // The value is checked after trimming, so a phone of only spaces counts as empty
                // and no request is sent.
                if (phone.isEmpty()) {
                    Toast.makeText(mContext, R.string.input_username, Toast.LENGTH_LONG).show();
                } else {
                    sendVerifyCode(phone);
                }
            }

            @Override
            public void onTick() {
            }
        });
        // The phone is read again at login time, so editing it after a code was sent changes what
        // is submitted.
        mRootView.findViewById(R.id.btn_login_code).setOnClickListener(v -> LoginPwdFragment.login(this,
                PackagePostData.loginByCode(phone(), etCode.getText().toString().trim())));
    }

    @Override
    public void loadData() {
    }

    private String phone() {
        return mEtPhone.getText().toString().trim();
    }

    //发送验证码
    private void sendVerifyCode(String phone) {
        addRequest(new NetBuilder.Builder<BaseBean>()
                .param(PackagePostData.queryAuthCodeForWX(phone))
                .clazz(BaseBean.class)
                .callback(new NetUICallBack<BaseBean>(mContext) {
                    @Override
                    public void uiSuccess(BaseBean baseBean) {
                        // The countdown starts only here, so a failed send leaves the button ready
                        // to press again.
                        mSvd.startTickWork();
                    }
                })
                .build());
    }
}
