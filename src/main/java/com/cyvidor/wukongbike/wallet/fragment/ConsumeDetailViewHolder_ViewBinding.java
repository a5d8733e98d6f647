/*
 * Binds ConsumeDetailViewHolder's name, time and amount TextViews from a row view and clears them
 * in unbind. Each lookup is required, so a row layout missing one of the three ids, or holding a
 * non-TextView there, makes the constructor throw. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class ConsumeDetailViewHolder_ViewBinding<T extends ConsumeDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.consume_name, "field 'nameTv'", TextView.class);
    target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.consume_datetime, "field 'datetimeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.consume_money, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.datetimeTv = null;
    target.moneyTv = null;

    this.target = null;
  }
}
