/*
 * Looks up the RecyclerView and SwipeRefreshLayout in OnWayFragment's layout and stores them in
 * its package-private fields. unbind clears them again and throws if it is called twice.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.selfdriving.R;

public class OnWayFragment_ViewBinding implements Unbinder {
  private OnWayFragment target;

  public OnWayFragment_ViewBinding(OnWayFragment target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException when the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
