/*
 * Fills CouponListActivity's three view fields from the source view, and sets them back to null on
 * unbind.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.footListView = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'footListView'", FootListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footListView = null;
    target.refreshLayout = null;
    target.titleBar = null;

    this.target = null;
  }
}
