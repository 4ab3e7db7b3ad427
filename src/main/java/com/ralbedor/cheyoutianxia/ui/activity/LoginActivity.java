/*
 * Shows a login screen that hosts one of two login fragments in content_frag and swaps them with a
 * single button. Both fragments are created once in initVariables and reused. The button's tag
 * records which one is showing: 0 for the password fragment, 1 for the verification-code fragment.
 * Each click replaces the container content and flips the tag and the label together.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.ui.fragment.LoginPwdFragment;
import com.ralbedor.cheyoutianxia.ui.fragment.LoginVerificationCodeFragment;
import com.ralbedor.cheyoutianxia.util.StatusBarUtil;
import com.ralbedor.selfdriving.R;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.content_frag)
    FrameLayout contentFrag;
    @BindView(R.id.btn_change_login)
    Button btnLogin;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created once and reused on every toggle, so each switch shows the same instance instead of
     * building a new one.
     */
    private LoginVerificationCodeFragment mLoginCodeFragment;
    private LoginPwdFragment mLoginPwdFragment;
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();

    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        mLoginCodeFragment = new LoginVerificationCodeFragment();
        mLoginPwdFragment = new LoginPwdFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frag, mLoginPwdFragment);
        transaction.commit();
        // The tag must start at 0 to match the password fragment just committed; starting at 1
        // would make the first click show the password fragment again.
        btnLogin.setTag(0);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 0 means the password fragment is showing, so the click switches to the code
                // fragment and labels the button with the form the next click returns to.
                if ((int) btnLogin.getTag() == 0) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_frag, mLoginCodeFragment);
                    transaction.commit();
                    btnLogin.setTag(1);
                    btnLogin.setText("密码登陆");
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_frag, mLoginPwdFragment);
                    transaction.commit();
                    btnLogin.setTag(0);
                    btnLogin.setText("验证码登录");
                }
            }
        });
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {


    }

}
