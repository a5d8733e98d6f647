/*
 * Connects RidingActivity to its layout. The constructor looks up the timer and fare TextViews by
 * id, stores them in the activity, and attaches debounced click listeners that call howToLock and
 * overRoute. unbind reverses each step by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class RidingActivity_ViewBinding<T extends RidingActivity> implements Unbinder {
  protected T target;

  private View view2131558591;

  private View view2131558593;

  @UiThread
  public RidingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing from the layout or the view found is not a
    // TextView.
    target.timekeepingTv = Utils.findRequiredViewAsType(source, R.id.timekeeping_tv, "field 'timekeepingTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.option, "method 'howToLock'");
    view2131558591 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a fast double tap on a button reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.howToLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.route_over, "method 'overRoute'");
    view2131558593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overRoute();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timekeepingTv = null;
    target.moneyTv = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558593.setOnClickListener(null);
    view2131558593 = null;

    this.target = null;
  }
}
