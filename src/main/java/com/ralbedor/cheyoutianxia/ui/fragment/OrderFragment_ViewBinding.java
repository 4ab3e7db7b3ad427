/*
 * Binds OrderFragment's tab bar, pager, login prompt layout, login button and order layout from
 * its inflated view into the fragment's package-private fields, and clears them in unbind. A
 * second call to unbind throws IllegalStateException, because the first call sets the target
 * reference to null.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.selfdriving.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llNotResultLayout = Utils.findRequiredViewAsType(source, R.id.myorder_not_result_layout, "field 'llNotResultLayout'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_myorder, "field 'llMyOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views that are being destroyed.
    target.tabLayout = null;
    target.viewPager = null;
    target.llNotResultLayout = null;
    target.btnLogin = null;
    target.llMyOrder = null;
  }
}
