/*
 * Exchanges the user's points. loadData fetches the score total with the stored token, shows it,
 * and keeps it as text in mTotal. submit checks the amount against that total. It then sends the
 * amount with the name, address, checked radio label, address url and password. On success it
 * shows a toast and closes the screen. onViewClicked routes three controls: the address help
 * image, the password show/hide button and the submit button.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.ScoreBean;
import com.ralbedor.cheyoutianxia.net.BaseBean;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.NetUICallBack;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.selfdriving.R;

/*车游宝兑换*/
public class CreditsExchange extends BaseActivity {

    EditText mEtMoney;
    TextView mTvTotalMoney;
    EditText mEtName;
    EditText mEtAddress;
    RadioGroup rgFilter;
    EditText mEtAddressUrl;
    EditText mEtPass;
    TextView mTvWarn;
    LinearLayout mLinearLayout;
    ImageView mImgAdress;
    Button btnPass;
    Button mBtnSubmit;

    /**
     * Starts at "0", so before the score reply arrives any positive amount fails the limit check
     * in submit. It stays a string because it is both displayed and parsed.
     */
    private String mTotal = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credits_exchange;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("车游宝兑换");
    }

    @Override
    public void loadData() {
        addRequest(new NetBuilder.Builder<ScoreBean>()
                .param(PackagePostData.queryUserScore(), MyApplication.getPref().newToken)
                .clazz(ScoreBean.class)
                .callback(new NetUICallBack<ScoreBean>(this) {
                    @Override
                    public void uiSuccess(ScoreBean bean) {
                        mTotal = String.valueOf(bean.detail.totalScore);
                        mTvTotalMoney.setText(mTotal);
                    }
                })
                .build());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yun_you_address:
                Bundle bundle = new Bundle();
                // The DESC extra is the only data handed to DescDetailActivity.
                bundle.putString("DESC", "YUN_YOU_ADDRESS");
                ActivityUtils.openActivity(this, DescDetailActivity.class, bundle);
                break;
            case R.id.btn_pass:
                // The password state is read from the current transformation method. A
                // PasswordTransformationMethod means the text is masked, so the click reveals it
                // and relabels the button as hide; otherwise the reverse happens.
                boolean hidden = mEtPass.getTransformationMethod() instanceof PasswordTransformationMethod;
                mEtPass.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                btnPass.setText(hidden ? "隐藏" : "显示");
                break;
            case R.id.login_btn:
                submit();
                break;
        }
    }

    private void submit() {
        String amount = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShortToast(this, "请输入兑换数量");
            return;
        }
        // The comparison is numeric. For example, amount "150" against total "120" is rejected,
        // while "120" passes, so the whole total may be exchanged.
        if (Double.parseDouble(amount) > Double.parseDouble(mTotal)) {
            ToastUtils.showShortToast(this, "兑换数量不能大于总数");
            return;
        }
        // The exchange type sent is the visible text of the radio button whose id the group
        // reports as checked.
        RadioButton type = findViewById(rgFilter.getCheckedRadioButtonId());
        // Only the amount is trimmed. Name, address, url and password are sent exactly as typed.
        String data = PackagePostData.redeemScore(amount, mEtName.getText().toString(), mEtAddress.getText().toString(),
                type.getText().toString(), mEtAddressUrl.getText().toString(), mEtPass.getText().toString());
        addRequest(new NetBuilder.Builder<BaseBean>()
                .param(data, MyApplication.getPref().newToken)
                .clazz(BaseBean.class)
                .callback(new NetUICallBack<BaseBean>(this) {
                    @Override
                    public void uiSuccess(BaseBean bean) {
                        ToastUtils.showShortToast(CreditsExchange.this, "兑换成功");
                        // The screen closes only inside uiSuccess, so it stays open whenever the
                        // request does not succeed.
                        finish();
                    }
                })
                .build());
    }
}
