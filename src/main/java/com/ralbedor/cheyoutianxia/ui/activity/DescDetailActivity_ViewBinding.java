/*
 * Looks up DescDetailActivity's explanation text view through ButterKnife and clears it on unbind.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.selfdriving.R;

public class DescDetailActivity_ViewBinding implements Unbinder {
  private DescDetailActivity target;

  public DescDetailActivity_ViewBinding(DescDetailActivity target) {
    // Binds against the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DescDetailActivity_ViewBinding(DescDetailActivity target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    DescDetailActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
  }
}
