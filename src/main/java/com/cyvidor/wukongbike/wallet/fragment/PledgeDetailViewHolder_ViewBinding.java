/*
 * Attaches the four text-view fields of PledgeDetailViewHolder to views found by id in one row
 * view, and clears them again on unbind. Binding happens once per holder, when its constructor
 * calls ButterKnife.bind.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class PledgeDetailViewHolder_ViewBinding<T extends PledgeDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PledgeDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, and the
    // message names the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.recharge_name_lable, "field 'nameTv'", TextView.class);
    target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.recharge_datetime, "field 'datetimeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'moneyTv'", TextView.class);
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.recharge_way, "field 'wayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.datetimeTv = null;
    target.moneyTv = null;
    target.wayTv = null;

    this.target = null;
  }
}
