/*
 * Links a UserRouteViewHolder's four TextView fields to views under the row's root view and later
 * clears them. Each lookup in the constructor throws if the id is missing or the view has the
 * wrong type. unbind nulls the fields and the target, so it can run only once for each binding.
 */
package com.cyvidor.wukongbike.route.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserRouteViewHolder_ViewBinding<T extends UserRouteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserRouteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.route_datetime, "field 'datetimeTv'", TextView.class);
    target.bikeNumTv = Utils.findRequiredViewAsType(source, R.id.bike_num, "field 'bikeNumTv'", TextView.class);
    target.consumeMoneyTv = Utils.findRequiredViewAsType(source, R.id.consume_money, "field 'consumeMoneyTv'", TextView.class);
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTimeTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.datetimeTv = null;
    target.bikeNumTv = null;
    target.consumeMoneyTv = null;
    target.useTimeTv = null;

    this.target = null;
  }
}
