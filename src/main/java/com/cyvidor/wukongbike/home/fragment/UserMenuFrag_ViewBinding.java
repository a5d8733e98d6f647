/*
 * Connects a UserMenuFrag to its layout. The constructor sets three view fields on the target and
 * gives each of nine menu views a debounced click listener that calls one fragment method with no
 * argument. unbind clears those fields, removes every listener and nulls target, so it can succeed
 * only once; a second call throws IllegalStateException.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserMenuFrag_ViewBinding<T extends UserMenuFrag> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  protected T target;

  /**
   * These nine private View fields exist only so unbind can reach the views whose listeners it
   * must clear.
   */
  private View menuAuthView;

  private View menuUserRouteView;

  private View menuUserWalletView;

  private View menuMyMessageView;

  private View menuUseGuideView;

  private View sysSettingView;

  private View hotActionView;

  private View stationHzjhView;

  private View stationCszsjhView;

  @UiThread
  public UserMenuFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.menu_scroll, "field 'scrollView'", ScrollView.class);
    target.menuTop = Utils.findRequiredViewAsType(source, R.id.menu_top, "field 'menuTop'", FrameLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_auth, "method 'menuAuth'");
    menuAuthView = view;
    // The listener captures the final target, which is why unbind must remove it. The debounce
    // flag is shared across all such listeners, so a quick double tap on menu_auth calls menuAuth
    // once; the next click is accepted only after the posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_user_route, "method 'menuUserRoute'");
    menuUserRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuUserRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_user_wallet, "method 'menuUserWallet'");
    menuUserWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuUserWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_message, "method 'menuMyMessage'");
    menuMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_use_guide, "method 'menuUseGuide'");
    menuUseGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuUseGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_setting, "method 'menuSysSettings'");
    sysSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSysSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_action, "method 'toHotAction'");
    hotActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHotAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.station_hzjh, "method 'toHzjh'");
    stationHzjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHzjh();
      }
    });
    view = Utils.findRequiredView(source, R.id.station_cszsjh, "method 'toCszsjh'");
    stationCszsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCszsjh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // UserMenuFrag must not use scrollView, menuTop or userName after this.
    target.scrollView = null;
    target.menuTop = null;
    target.userName = null;

    // Each listener is removed before its field is nulled, since the field is the only path back
    // to the view. Removing the listener drops the view's reference to the fragment.
    menuAuthView.setOnClickListener(null);
    menuAuthView = null;
    menuUserRouteView.setOnClickListener(null);
    menuUserRouteView = null;
    menuUserWalletView.setOnClickListener(null);
    menuUserWalletView = null;
    menuMyMessageView.setOnClickListener(null);
    menuMyMessageView = null;
    menuUseGuideView.setOnClickListener(null);
    menuUseGuideView = null;
    sysSettingView.setOnClickListener(null);
    sysSettingView = null;
    hotActionView.setOnClickListener(null);
    hotActionView = null;
    stationHzjhView.setOnClickListener(null);
    stationHzjhView = null;
    stationCszsjhView.setOnClickListener(null);
    stationCszsjhView = null;

    this.target = null;
  }
}
