/*
 * Connects ChangePhoneActivity to its layout through ButterKnife: it looks up the phone and code
 * inputs and the send-code button, and sends submit-button clicks to onViewClicked through a
 * debouncing listener. unbind reverses this by nulling the activity's fields and removing the
 * listener. It can run only once.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.cheyoutianxia.ui.widget.SendValidateButton;
import com.ralbedor.selfdriving.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewLoginBtn;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set; a
    // required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.svbCode = Utils.findRequiredViewAsType(source, R.id.svd, "field 'svbCode'", SendValidateButton.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    // The submit view is kept so that unbind can remove its listener.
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
    ChangePhoneActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.svbCode = null;

    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
