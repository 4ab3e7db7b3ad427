/*
 * Connects MyCarFragment to its inflated layout. The constructor looks up eleven TextViews and a
 * TextureMapView and stores them straight into the fragment's fields. It then finds seven image
 * views and routes each of their clicks to the fragment's single onViewClicked method. Those click
 * views are kept in this object's own fields so that unbind can detach their listeners later. The
 * constructor must run after the layout is inflated. unbind may be called only once, and
 * afterwards the fragment's view fields are null again.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralbedor.selfdriving.R;

public class MyCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private MyCarFragment target;

  /**
   * The click views are held here rather than in the fragment so that unbind can remove their
   * listeners. The six fields below serve the same purpose.
   */
  private View viewImgData;

  private View viewImgTrouble;

  private View viewImgPath;

  private View viewImgLocation;

  private View viewImgSmall;

  private View viewImgLarge;

  private View viewImgCarDetail;

  public MyCarFragment_ViewBinding(final MyCarFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from source or the view has
    // another type. The quoted description is used only in that error message.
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
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    // The click views are found without a type cast because only setOnClickListener is needed.
    // target is final so the anonymous listeners can call back into it.
    view = Utils.findRequiredView(source, R.id.img_data, "method 'onViewClicked'");
    viewImgData = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished on the main thread, so rapid taps reach onViewClicked once. The fragment tells
    // the seven views apart by the p0 argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_trouble, "method 'onViewClicked'");
    viewImgTrouble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_path, "method 'onViewClicked'");
    viewImgPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    viewImgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "method 'onViewClicked'");
    viewImgSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_large, "method 'onViewClicked'");
    viewImgLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_detail, "method 'onViewClicked'");
    viewImgCarDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is cleared so the lines below can still reach
    // the fragment. A second call finds null and throws.
    MyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to the destroyed view
    // hierarchy.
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
    target.mMapView = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // anonymous listener captured.
    viewImgData.setOnClickListener(null);
    viewImgData = null;
    viewImgTrouble.setOnClickListener(null);
    viewImgTrouble = null;
    viewImgPath.setOnClickListener(null);
    viewImgPath = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;
    viewImgSmall.setOnClickListener(null);
    viewImgSmall = null;
    viewImgLarge.setOnClickListener(null);
    viewImgLarge = null;
    viewImgCarDetail.setOnClickListener(null);
    viewImgCarDetail = null;
  }
}
