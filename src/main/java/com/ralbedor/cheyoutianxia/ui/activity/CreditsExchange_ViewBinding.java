/*
 * Connects CreditsExchange to its layout through ButterKnife. It assigns the amount, name,
 * address, address URL and password inputs, the total and warning labels, the radio group and the
 * linear layout. It also wires three clickable views: the address image, the pass button and the
 * submit button. All three send clicks to the same onViewClicked method, which receives the
 * clicked view and can tell them apart by id. unbind nulls every assigned field and removes the
 * three listeners, and it can run only once.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.selfdriving.R;

public class CreditsExchange_ViewBinding implements Unbinder {
  private CreditsExchange target;

  /**
   * The raw clickable views are kept only so that unbind can remove their listeners later.
   */
  private View viewImgYunYouAddress;

  private View viewBtnPass;

  private View viewLoginBtn;

  public CreditsExchange_ViewBinding(CreditsExchange target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public CreditsExchange_ViewBinding(final CreditsExchange target, View source) {
    this.target = target;

    View view;
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
    target.mEtAddressUrl = Utils.findRequiredViewAsType(source, R.id.et_address_url, "field 'mEtAddressUrl'", EditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mTvWarn'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once.
    // castView then checks its type for the field, and the same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.img_yun_you_address, "field 'mImgAdress' and method 'onViewClicked'");
    target.mImgAdress = Utils.castView(view, R.id.img_yun_you_address, "field 'mImgAdress'", ImageView.class);
    viewImgYunYouAddress = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pass button is bound the same way as the address image: one lookup, a typed cast, then a
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    viewBtnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button uses the id login_btn, and onViewClicked gets this view, so any id check
    // there must match login_btn.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.login_btn, "field 'mBtnSubmit'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditsExchange target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mTvTotalMoney = null;
    target.mEtName = null;
    target.mEtAddress = null;
    target.rgFilter = null;
    target.mEtAddressUrl = null;
    target.mEtPass = null;
    target.mTvWarn = null;
    target.mLinearLayout = null;
    target.mImgAdress = null;
    target.btnPass = null;
    target.mBtnSubmit = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the old activity.
    viewImgYunYouAddress.setOnClickListener(null);
    viewImgYunYouAddress = null;
    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
