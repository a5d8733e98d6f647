/*
 * Binds SubmitSucceedActivity's payMoneyTv and routes clicks on do_back to doBack; the clicked
 * view is kept so unbind can detach its listener.
 */
package com.cyvidor.wukongbike.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class SubmitSucceedActivity_ViewBinding<T extends SubmitSucceedActivity> implements Unbinder {
  protected T target;

  private View doBackView;

  @UiThread
  public SubmitSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.do_back, "method 'doBack'");
    doBackView = view;
    // The listener is debounced, so rapid repeat taps call doBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  /**
   * May run only once: a second call throws because target is already null; otherwise the field
   * and the listener are cleared and the target is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMoneyTv = null;

    doBackView.setOnClickListener(null);
    doBackView = null;

    this.target = null;
  }
}
