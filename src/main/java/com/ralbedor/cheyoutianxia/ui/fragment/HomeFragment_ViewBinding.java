/*
 * Binds the views of a HomeFragment layout to its fields and routes clicks to its onClickItem
 * method, in the form Butter Knife generates. The constructor looks each id up in the source view
 * and stores nine views in fields of the target. It gives ten views a debouncing click listener
 * and keeps those ten in fields of its own. unbind undoes both steps, nulling the target's fields
 * and removing the listeners, and it may be called only once.
 */
package com.ralbedor.cheyoutianxia.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ralbedor.cheyoutianxia.view.ScrollRecyclerView;
import com.ralbedor.selfdriving.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Views that got click listeners, kept only so unbind can remove those listeners.
   */
  private View viewTvLpno;
  private View viewHeaderInputSearchLayout;
  private View viewLlCityName;
  private View viewLlLpno;
  private View viewRlMessage;
  private View viewIvLimousine;
  private View viewIvFeatureMall;
  private View viewIvVehicleOil;
  private View viewIvShareGift;
  private View viewIvBecomeMember;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tvHomeCityName = Utils.findRequiredViewAsType(source, R.id.tv_homeCityName, "field 'tvHomeCityName'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_activities, "field 'recyclerView'", ScrollRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    View view;
    // tv_lpno is both a field and a click source, so it is fetched once untyped, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_lpno, "field 'tvLpno' and method 'onClickItem'");
    target.tvLpno = Utils.castView(view, R.id.tv_lpno, "field 'tvLpno'", TextView.class);
    viewTvLpno = view;
    // The debouncing listener blocks further clicks on any debounced view until the main thread
    // has posted back after the first, so a double tap calls onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    target.tvMoreActivities = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_recommend, "field 'tvMoreActivities'", TextView.class);
    // The remaining nine views are click sources only. All forward to the same onClickItem, which
    // receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.header_input_searchLayout, "method 'onClickItem'");
    viewHeaderInputSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cityName, "method 'onClickItem'");
    viewLlCityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lpno, "method 'onClickItem'");
    viewLlLpno = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClickItem'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_limousine, "method 'onClickItem'");
    viewIvLimousine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feature_mall, "method 'onClickItem'");
    viewIvFeatureMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_oil, "method 'onClickItem'");
    viewIvVehicleOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_gift, "method 'onClickItem'");
    viewIvShareGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_become_member, "method 'onClickItem'");
    viewIvBecomeMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer hold the layout's views.
    target.tvHomeCityName = null;
    target.mNestedScrollView = null;
    target.bannerGuideContent = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.viewPager = null;
    target.llPoint = null;
    target.tvLpno = null;
    target.tvMoreActivities = null;

    // Each listener is removed and its reference dropped, so these views no longer call into the
    // fragment.
    viewTvLpno.setOnClickListener(null);
    viewTvLpno = null;
    viewHeaderInputSearchLayout.setOnClickListener(null);
    viewHeaderInputSearchLayout = null;
    viewLlCityName.setOnClickListener(null);
    viewLlCityName = null;
    viewLlLpno.setOnClickListener(null);
    viewLlLpno = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewIvLimousine.setOnClickListener(null);
    viewIvLimousine = null;
    viewIvFeatureMall.setOnClickListener(null);
    viewIvFeatureMall = null;
    viewIvVehicleOil.setOnClickListener(null);
    viewIvVehicleOil = null;
    viewIvShareGift.setOnClickListener(null);
    viewIvShareGift = null;
    viewIvBecomeMember.setOnClickListener(null);
    viewIvBecomeMember = null;
  }
}
