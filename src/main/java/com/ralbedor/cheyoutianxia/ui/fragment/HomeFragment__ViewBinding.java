/*
 * The constructor finds each view in source by id and fails if one is missing or has the wrong
 * type. The seven image views share one debouncing listener, whose doClick forwards to
 * target.onViewClicked. Those views are kept in clickViews so that unbind can detach the listener
 * from each. unbind also nulls every bound field and the target, so a second call throws.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.selfdriving.R;

/**
 * Binds HomeFragment_'s eleven text fields and sends its seven image clicks to onViewClicked.
 */
public class HomeFragment__ViewBinding implements Unbinder {
  private HomeFragment_ target;

  /**
   * Exists only so unbind can remove the listeners. Its order follows the ids array.
   */
  private View[] clickViews;

  public HomeFragment__ViewBinding(final HomeFragment_ target, View source) {
    this.target = target;

    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvEngineRotateSpeed = Utils.findRequiredViewAsType(source, R.id.tv_engine_rotate_speed, "field 'mTvEngineRotateSpeed'", TextView.class);
    target.mTvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'mTvTotalDistance'", TextView.class);
    target.mTvOilConsumption = Utils.findRequiredViewAsType(source, R.id.tv_oil_consumption, "field 'mTvOilConsumption'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAvageOilUnit = Utils.findRequiredViewAsType(source, R.id.tv_avage_oil_unit, "field 'mTvAvageOilUnit'", TextView.class);
    target.mTvTiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem, "field 'mTvTiem'", TextView.class);
    target.mTvSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_speed_unit, "field 'mTvSpeedUnit'", TextView.class);
    target.mTvEngineRotateSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_engine_rotate_speed_unit, "field 'mTvEngineRotateSpeedUnit'", TextView.class);
    target.mTvTotalDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_distance_unit, "field 'mTvTotalDistanceUnit'", TextView.class);
    target.mTvOilConsumptionUnit = Utils.findRequiredViewAsType(source, R.id.tv_oil_consumption_unit, "field 'mTvOilConsumptionUnit'", TextView.class);
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled. One instance serves all seven views.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The order here fixes clickViews' order. Adding an id extends both the binding loop and the
    // unbind loop.
    int[] ids = {R.id.img_data, R.id.img_trouble, R.id.img_path, R.id.img_location, R.id.img_small, R.id.img_large, R.id.img_car_detail};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    HomeFragment_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.mTvSpeed = null;
    target.mTvEngineRotateSpeed = null;
    target.mTvTotalDistance = null;
    target.mTvOilConsumption = null;
    target.mTvScore = null;
    target.mTvAvageOilUnit = null;
    target.mTvTiem = null;
    target.mTvSpeedUnit = null;
    target.mTvEngineRotateSpeedUnit = null;
    target.mTvTotalDistanceUnit = null;
    target.mTvOilConsumptionUnit = null;

    // Detaching the listeners removes the route by which these views still reach the old target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
