/*
 * Binds CarDataActivity's view fields to views looked up by resource id under a root view, and
 * sends clicks on three views to the activity's one onViewClicked handler through debouncing
 * listeners. The constructor does every lookup and listener setup at once. unbind then clears the
 * fields the constructor filled and detaches the three listeners. unbind works once per instance;
 * a second call throws.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.selfdriving.R;

public class CarDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null value means the bindings
   * are already cleared.
   */
  private CarDataActivity target;

  /**
   * Kept only so unbind can reach this view and remove its click listener; the next two fields
   * serve the same purpose.
   */
  private View viewImgDateLeft;

  private View viewLlTimePick;

  private View viewImgDateRight;

  public CarDataActivity_ViewBinding(CarDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CarDataActivity_ViewBinding(final CarDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'mTvTotalDistance'", TextView.class);
    target.mTvTotalDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_distance_unit, "field 'mTvTotalDistanceUnit'", TextView.class);
    target.mTvOilConsumption = Utils.findRequiredViewAsType(source, R.id.tv_oil_consumption, "field 'mTvOilConsumption'", TextView.class);
    target.mTvOilConsumptionUnit = Utils.findRequiredViewAsType(source, R.id.tv_oil_consumption_unit, "field 'mTvOilConsumptionUnit'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAvageOilUnit = Utils.findRequiredViewAsType(source, R.id.tv_avage_oil_unit, "field 'mTvAvageOilUnit'", TextView.class);
    target.mChartMiliage = Utils.findRequiredViewAsType(source, R.id.chart_miliage, "field 'mChartMiliage'", BarChart.class);
    target.mChartOil = Utils.findRequiredViewAsType(source, R.id.chart_oil, "field 'mChartOil'", BarChart.class);
    target.mMonthChart = Utils.findRequiredViewAsType(source, R.id.chart_oil_millage, "field 'mMonthChart'", LineChart.class);
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    // Lookup and cast are separate steps here because this view both fills a field and gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_date_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_date_left, "field 'mImgLeft'", ImageView.class);
    viewImgDateLeft = view;
    // The listener passes the clicked view on, so onViewClicked can tell the left arrow, right
    // arrow and time picker apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_date_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_date_right, "field 'mImgRight'", ImageView.class);
    viewImgDateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'mLlOil'", LinearLayout.class);
    target.mLlOilMillage = Utils.findRequiredViewAsType(source, R.id.ll_oil_millage, "field 'mLlOilMillage'", LinearLayout.class);
    target.mLlMillage = Utils.findRequiredViewAsType(source, R.id.ll_millage, "field 'mLlMillage'", LinearLayout.class);
    // This view only gets a click listener and fills no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_time_pick, "method 'onViewClicked'");
    viewLlTimePick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarDataActivity target = this.target;
    // Stops a second unbind; at this point the click views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mTvTotalDistance = null;
    target.mTvTotalDistanceUnit = null;
    target.mTvOilConsumption = null;
    target.mTvOilConsumptionUnit = null;
    target.mTvScore = null;
    target.mTvAvageOilUnit = null;
    target.mChartMiliage = null;
    target.mChartOil = null;
    target.mMonthChart = null;
    target.mTvTo = null;
    target.mTvEndDate = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mLlOil = null;
    target.mLlOilMillage = null;
    target.mLlMillage = null;

    // Removing the listeners drops the views' reference to the anonymous listeners, which hold the
    // activity.
    viewImgDateLeft.setOnClickListener(null);
    viewImgDateLeft = null;
    viewImgDateRight.setOnClickListener(null);
    viewImgDateRight = null;
    viewLlTimePick.setOnClickListener(null);
    viewLlTimePick = null;
  }
}
