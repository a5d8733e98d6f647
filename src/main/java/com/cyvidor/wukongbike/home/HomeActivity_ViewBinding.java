package com.cyvidor.wukongbike.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

/**
 * Binds HomeActivity's views and click handlers. Each clickable view is kept in a private field so
 * unbind() can detach its listener later.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View myLocationView;

  private View homeTipView;

  private View hhrIconView;

  private View userInfoView;

  private View startUseView;

  private View callUsView;

  private View userIdAuthView;

  private View userRouteView;

  private View userWalletView;

  private View useGuideView;

  private View aboutUsView;

  private View navigationView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'mToolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer, "field 'drawerLayout'", DrawerLayout.class);
    // One lookup feeds both the btnMyLocation field and the gotoMyLocation handler. The message
    // names both, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.home_btn_mylocation, "field 'btnMyLocation' and method 'gotoMyLocation'");
    target.btnMyLocation = Utils.castView(view, R.id.home_btn_mylocation, "field 'btnMyLocation'", ImageView.class);
    myLocationView = view;
    // DebouncingOnClickListener drops extra clicks until the main thread re-enables it, so a
    // double tap runs gotoMyLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.gotoMyLocation();
      }
    });
    target.locationRoundDataView = Utils.findRequiredViewAsType(source, R.id.home_round_date, "field 'locationRoundDataView'", LinearLayout.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.home_round_left, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.home_round_right, "field 'rightView'", TextView.class);
    target.bikeNumView = Utils.findRequiredViewAsType(source, R.id.home_round_num, "field 'bikeNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tip, "field 'homeTipView' and method 'homeTipClick'");
    target.homeTipView = Utils.castView(view, R.id.home_tip, "field 'homeTipView'", TextView.class);
    homeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.homeTipClick();
      }
    });
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.leftmenu_number, "field 'numberTextView'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.leftmunu_avatar, "field 'avatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_hhr, "field 'hhrIcon' and method 'tohhr'");
    target.hhrIcon = Utils.castView(view, R.id.titlebar_hhr, "field 'hhrIcon'", ImageView.class);
    hhrIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // From here on the views are bound only for clicks. The activity has no field for them, so
    // these private references are the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.leftmenu_userinfo, "method 'exitUserStatus'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.exitUserStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_use, "method 'startUse'");
    startUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.startUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_call_us, "method 'callUs'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.callUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_idauth, "method 'toUserIdAuth'");
    userIdAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toUserIdAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_route, "method 'toUserRoute'");
    userRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toUserRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet, "method 'toUserWallet'");
    userWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toUserWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_guide, "method 'toUseGuide'");
    useGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toUseGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'toAboutUp'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toAboutUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_navigation, "method 'toNavigation'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toNavigation();
      }
    });
  }

  /**
   * Clears every view field on the activity and removes every listener. Each anonymous listener
   * captures target, so leaving one attached keeps the activity reachable. Subclasses that
   * override must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "bound" flag, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.drawerLayout = null;
    target.btnMyLocation = null;
    target.locationRoundDataView = null;
    target.leftView = null;
    target.rightView = null;
    target.bikeNumView = null;
    target.homeTipView = null;
    target.numberTextView = null;
    target.avatarIv = null;
    target.hhrIcon = null;
    target.homeLaunchPage = null;
    target.homePosition = null;
    target.routeDistance = null;
    target.routeDuration = null;
    target.endAddressName = null;
    target.routePlanPanel = null;

    myLocationView.setOnClickListener(null);
    myLocationView = null;
    homeTipView.setOnClickListener(null);
    homeTipView = null;
    hhrIconView.setOnClickListener(null);
    hhrIconView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    startUseView.setOnClickListener(null);
    startUseView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    userIdAuthView.setOnClickListener(null);
    userIdAuthView = null;
    userRouteView.setOnClickListener(null);
    userRouteView = null;
    userWalletView.setOnClickListener(null);
    userWalletView = null;
    useGuideView.setOnClickListener(null);
    useGuideView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;

    // Cleared last so that a repeated call fails at the check above, not partway through.
    this.target = null;
  }
}
