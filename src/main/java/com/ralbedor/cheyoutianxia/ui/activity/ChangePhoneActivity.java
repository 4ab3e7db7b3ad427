/*
 * Lets the user change the account's phone number in two steps: the code button requests a
 * verification code for the typed number, and the submit button sends the new number with that
 * code. On success, it clears stored user data, closes every screen and reopens the main screen
 * with the login screen on top. ChangePhoneActivity_ViewBinding assigns the view fields and routes
 * the submit click to onViewClicked. The code button gets its countdown from
 * ChangePhoneCountDown.getInstance(), and any state already in that instance is cleared here
 * first.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.net.BaseBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.ui.widget.ChangePhoneCountDown;
import com.ralbedor.cheyoutianxia.ui.widget.SendValidateButton;
import com.ralbedor.cheyoutianxia.util.ActivityStack;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.selfdriving.R;

public class ChangePhoneActivity extends BaseActivity {


    EditText mEtPhone;
    EditText mEtCode;
    SendValidateButton svbCode;

    /**
     * Holds the trimmed number captured when the code button was pressed; onViewClicked reads the
     * text field again rather than this value.
     */
    private String phone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("修改手机号");

        ChangePhoneCountDown changePhoneCountDown = ChangePhoneCountDown.getInstance();
        svbCode.setCountDownTimerInterface(changePhoneCountDown);
        // When the countdown instance still holds state, it is cleaned and the button's ticking
        // stopped, so the button starts ready to send rather than mid-countdown.
        if (!changePhoneCountDown.empty()) {
            changePhoneCountDown.clean();
            svbCode.stopTickWork();
        }
        svbCode.setmListener(new SendValidateButton.SendValidateButtonListener() {
            @Override
            public void onClickSendValidateButton() {
                phone = mEtPhone.getText().toString().trim();
                // A number that is blank after trimming shows the input prompt and sends no
                // request.
                if (!phone.equals("")) {
                    sendVerifyCode(phone);
                } else {
                    Toast.makeText(ChangePhoneActivity.this, R.string.input_username, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onTick() {

            }
        });

    }

    @Override
    public void loadData() {

    }


    //发送验证码
    private void sendVerifyCode(String phone) {
        String data = PackagePostData.queryAuthCodeForWX(phone);
        addRequest(new NetBuilder.Builder<BaseBean>()
                .param(data)
                .clazz(BaseBean.class)
                .callback(new NetUICallBack<BaseBean>(this) {
                    @Override
                    public void uiSuccess(BaseBean baseBean) {
                        // The countdown starts only after the server accepts the request and only
                        // if the screen is still open, so a late reply does not touch a closing
                        // activity.
                        if (!isFinishing()) {
                            svbCode.startTickWork();
                        }
                    }
                })
                .build());

    }

    /*修改手机号*/
    private void exchangeUserName(String newUserName, String code) {
        // The user id from the app preferences picks the account; newUserName is the new phone
        // number and code is the verification code typed by the user.
        String data = PackagePostData.exchangeUserName(MyApplication.getPref().userId, newUserName, code);
        addRequest(new NetBuilder.Builder<BaseBean>()
                .param(data)
                .clazz(BaseBean.class)
                .callback(new NetUICallBack<BaseBean>(this) {
                    @Override
                    public void uiSuccess(BaseBean baseBean) {
                        ToastUtils.showLongToast(ChangePhoneActivity.this, "修改成功,请重新登录");
                        UserPreference.clearUsePre(ChangePhoneActivity.this);
                        // Finishing all activities before starting the new ones leaves no old
                        // screens behind the fresh login.
                        ActivityStack.getActivityManager().finishAllActivity();
                        // startActivities puts the last intent on top, so Login shows first and
                        // Main sits under it in the back stack.
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent(ChangePhoneActivity.this, MainActivity.class);
                        intents[1] = new Intent(ChangePhoneActivity.this, LoginActivity.class);
                        startActivities(intents);
                        finish();
                    }
                })
                .build());
    }

    public void onViewClicked(View view) {
        // Only login_btn, the submit button, triggers the change; both inputs are trimmed before
        // sending.
        if (view.getId() == R.id.login_btn) {
            exchangeUserName(mEtPhone.getText().toString().trim(), mEtCode.getText().toString().trim());
        }


    }
}
