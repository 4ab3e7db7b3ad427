/*
 * Profile tab. Four rows each carry, as their view tag, the activity class they open, and one
 * onClick opens whatever class the tapped row holds. onResume refreshes the phone text and shows
 * the login button only while no phone is stored, so returning from login updates both. When the
 * views are created, an OrderFragment is placed into fl_order as a child fragment.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseFragment;
import com.ralbedor.cheyoutianxia.ui.activity.CreditsExchange;
import com.ralbedor.cheyoutianxia.ui.activity.CreditsExchangeHistoryActivity;
import com.ralbedor.cheyoutianxia.ui.activity.LoginActivity;
import com.ralbedor.cheyoutianxia.ui.activity.PersonInfoActivity;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.selfdriving.R;

/**
 * 我的：手机号或登录按钮、个人信息、积分，下面是我的订单
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvPhone;
    private View btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        tvPhone = mRootView.findViewById(R.id.tv_phone);
        btnLogin = mRootView.findViewById(R.id.btn_login);
        // rows and opens are parallel arrays, and index i of one pairs with index i of the other,
        // for example tv_credits_exchange with CreditsExchange. Both must keep the same length and
        // order.
        int[] rows = {R.id.btn_login, R.id.tv_person_info, R.id.tv_credits_exchange, R.id.tv_exchange_history};
        Class<?>[] opens = {LoginActivity.class, PersonInfoActivity.class, CreditsExchange.class, CreditsExchangeHistoryActivity.class};
        for (int i = 0; i < rows.length; i++) {
            View row = mRootView.findViewById(rows[i]);
            row.setTag(opens[i]);
            row.setOnClickListener(this);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fl_order, new OrderFragment()).commit();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        String phone = MyApplication.getPref().phone;
        tvPhone.setText(phone);
        // A null or empty phone shows the login button; any stored phone hides it.
        btnLogin.setVisibility(TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the four rows registered above use this listener, and each carries a Class tag for
        // this cast.
        ActivityUtils.openActivity(mContext, (Class<?>) v.getTag());
    }
}
