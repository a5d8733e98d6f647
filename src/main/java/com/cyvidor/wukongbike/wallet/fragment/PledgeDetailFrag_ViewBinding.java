/*
 * Attaches PledgeDetailFrag's two annotated view fields to views in its inflated layout, and later
 * detaches them. The constructor looks up each field by id, and unbind nulls the fields and
 * forgets the target.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

public class PledgeDetailFrag_ViewBinding<T extends PledgeDetailFrag> implements Unbinder {
  protected T target;

  @UiThread
  public PledgeDetailFrag_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.footListView = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'footListView'", FootListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.footListView = null;

    this.target = null;
  }
}
