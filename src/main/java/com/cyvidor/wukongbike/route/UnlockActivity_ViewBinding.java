/*
 * ButterKnife binding that fills UnlockActivity's view fields from the inflated layout and routes
 * clicks on the option view to howToUnlock. The constructor does every lookup, and unbind reverses
 * them once.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UnlockActivity_ViewBinding<T extends UnlockActivity> implements Unbinder {
  protected T target;

  private View view2131558591;

  @UiThread
  public UnlockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the view is missing or is not a TextView, rather than leaving the
    // field null.
    target.countTimeNumTextView = Utils.findRequiredViewAsType(source, R.id.countTimeDownNum, "field 'countTimeNumTextView'", TextView.class);
    target.bikeNumTv = Utils.findRequiredViewAsType(source, R.id.bike_num, "field 'bikeNumTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.option, "method 'howToUnlock'");
    // Kept so that unbind can detach the click listener.
    view2131558591 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the tutorial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.howToUnlock();
      }
    });
    // The array order, key1 to key4, is the order in which setupKey writes the key characters.
    target.keys = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.key1, "field 'keys'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.key2, "field 'keys'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.key3, "field 'keys'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.key4, "field 'keys'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countTimeNumTextView = null;
    target.bikeNumTv = null;
    target.toolbar = null;
    target.keys = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;

    this.target = null;
  }
}
