/*
 * Looks up views in an inflated layout, stores them in AppHomeActivity's fields and sends clicks
 * on six of them to the activity's handler methods; unbind undoes this. The constructor must run
 * after the layout is in place, because every lookup is required and throws on a missing id. Each
 * clickable view is also kept in a private field so that unbind can remove its listener. After
 * unbind the binding is spent and cannot be used again.
 */
package com.cyvidor.wukongbike.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

/**
 * The type parameter lets a subclass of AppHomeActivity use this binding.
 */
public class AppHomeActivity_ViewBinding<T extends AppHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the activity's btnMyLocation field is cleared
   * separately.
   */
  private View myLocationView;

  private View homeTipClickView;

  private View hhrView;

  private View startUseView;

  private View callUsView;

  private View navigationView;

  @UiThread
  public AppHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the description string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.home_btn_mylocation, "field 'btnMyLocation' and method 'gotoMyLocation'");
    target.btnMyLocation = Utils.castView(view, R.id.home_btn_mylocation, "field 'btnMyLocation'", ImageView.class);
    myLocationView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs gotoMyLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyLocation();
      }
    });
    target.homeRootLayout = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'homeRootLayout'", FrameLayout.class);
    target.locationRoundDataView = Utils.findRequiredViewAsType(source, R.id.home_round_date, "field 'locationRoundDataView'", LinearLayout.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.home_round_left, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.home_round_right, "field 'rightView'", TextView.class);
    target.bikeNumView = Utils.findRequiredViewAsType(source, R.id.home_round_num, "field 'bikeNumView'", TextView.class);
    // One lookup serves both the field and the click handler, so homeTipView is the same view that
    // triggers homeTipClick.
    view = Utils.findRequiredView(source, R.id.home_tip, "field 'homeTipView' and method 'homeTipClick'");
    target.homeTipView = Utils.castView(view, R.id.home_tip, "field 'homeTipView'", TextView.class);
    homeTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_hhr, "field 'hhrIcon' and method 'tohhr'");
    target.hhrIcon = Utils.castView(view, R.id.titlebar_hhr, "field 'hhrIcon'", ImageView.class);
    hhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tohhr();
      }
    });
    target.homeLaunchPage = Utils.findRequiredViewAsType(source, R.id.home_launch_page, "field 'homeLaunchPage'", ImageView.class);
    target.homePosition = Utils.findRequiredViewAsType(source, R.id.home_position, "field 'homePosition'", ImageView.class);
    target.routeDistance = Utils.findRequiredViewAsType(source, R.id.routeDistance, "field 'routeDistance'", TextView.class);
    target.routeDuration = Utils.findRequiredViewAsType(source, R.id.routeDuration, "field 'routeDuration'", TextView.class);
    target.endAddressName = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddressName'", TextView.class);
    target.routePlanPanel = Utils.findRequiredViewAsType(source, R.id.routePlanPanel, "field 'routePlanPanel'", LinearLayout.class);
    // shadeView is stored as a plain View, with no cast.
    target.shadeView = Utils.findRequiredView(source, R.id.home_shade, "field 'shadeView'");
    // These three views are bound only for clicks; the activity has no field for them, so only
    // this binding's private fields refer to them.
    view = Utils.findRequiredView(source, R.id.home_startuse, "method 'startUse'");
    startUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_telphone, "method 'callUs'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_navi, "method 'toNavigation'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because this.target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the views be collected with the layout even if the activity
    // outlives it.
    target.mToolbar = null;
    target.btnMyLocation = null;
    target.homeRootLayout = null;
    target.locationRoundDataView = null;
    target.leftView = null;
    target.rightView = null;
    target.bikeNumView = null;
    target.homeTipView = null;
    target.hhrIcon = null;
    target.homeLaunchPage = null;
    target.homePosition = null;
    target.routeDistance = null;
    target.routeDuration = null;
    target.endAddressName = null;
    target.routePlanPanel = null;
    target.shadeView = null;

    // The listeners are removed before the references are dropped. Each listener captures target,
    // so a listener left in place would keep the activity reachable from the view.
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    homeTipClickView.setOnClickListener(null);
    homeTipClickView = null;
    hhrView.setOnClickListener(null);
    hhrView = null;
    startUseView.setOnClickListener(null);
    startUseView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;

    // This is cleared last, so the null check above marks the binding as spent.
    this.target = null;
  }
}
