/*
 * The constructor looks up each view in the inflated layout, and unbind undoes every assignment
 * once.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

/**
 * ButterKnife binding for UserRouteActivity. It fills four view fields and routes option clicks to
 * showFeeRule, which shows the fee dialog.
 */
public class UserRouteActivity_ViewBinding<T extends UserRouteActivity> implements Unbinder {
  protected T target;

  private View view2131558591;

  @UiThread
  public UserRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the view is missing or has another type.
    target.routListView = Utils.findRequiredViewAsType(source, R.id.route_list, "field 'routListView'", FootListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the optionTv field and the click handler. castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.option, "field 'optionTv' and method 'showFeeRule'");
    target.optionTv = Utils.castView(view, R.id.option, "field 'optionTv'", TextView.class);
    // Kept so that unbind can remove the click listener.
    view2131558591 = view;
    // Clicks in quick succession are collapsed, so a double tap shows a single fee dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFeeRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.routListView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.optionTv = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;

    this.target = null;
  }
}
