/*
 * Binds a CouponHolder's validDateLable to the coupon_valid_date text view and fails if that view
 * is absent. unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cyvidor.wukongbike.wallet.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class CouponHolder_ViewBinding<T extends CouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponHolder_ViewBinding(T target, View source) {
    // source is the row view that is searched for the label.
    this.target = target;

    target.validDateLable = Utils.findRequiredViewAsType(source, R.id.coupon_valid_date, "field 'validDateLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.validDateLable = null;

    this.target = null;
  }
}
