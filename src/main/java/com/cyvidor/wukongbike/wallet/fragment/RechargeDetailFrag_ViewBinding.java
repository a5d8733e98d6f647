/*
 * Attaches RechargeDetailFrag's three annotated view fields (the list, the refresh layout and the
 * empty-state layout) to views found by id in its inflated layout. unbind nulls the fields and
 * forgets the target.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

public class RechargeDetailFrag_ViewBinding<T extends RechargeDetailFrag> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeDetailFrag_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field being bound.
    target.listView = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'listView'", FootListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.data_none, "field 'noneLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.noneLayout = null;

    this.target = null;
  }
}
