/*
 * Fills RechargeSucceedActivity's title bar and amount text fields from its layout and routes the
 * start_use and look_balance clicks to startUse and toLookBalance. Each clickable view is kept in
 * a field so unbind can remove its listener. unbind then nulls the target's fields and can succeed
 * only once.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class RechargeSucceedActivity_ViewBinding<T extends RechargeSucceedActivity> implements Unbinder {
  protected T target;

  private View view2131558508;

  private View view2131558581;

  @UiThread
  public RechargeSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    // A missing view, or one of another type, makes the lookup throw at bind time instead of
    // leaving a null field.
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_use, "method 'startUse'");
    view2131558508 = view;
    // The debouncing listener swallows further clicks until the first has been dispatched, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_balance, "method 'toLookBalance'");
    view2131558581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLookBalance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.moneyTextView = null;

    view2131558508.setOnClickListener(null);
    view2131558508 = null;
    view2131558581.setOnClickListener(null);
    view2131558581 = null;

    this.target = null;
  }
}
