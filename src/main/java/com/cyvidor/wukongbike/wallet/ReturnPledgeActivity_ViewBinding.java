/*
 * Attaches the look_detail and btn_ok clicks to ReturnPledgeActivity's lookDetail and ok and keeps
 * both views in fields. The activity has no bound fields, so unbind only detaches the listeners
 * and drops its references, and it throws if called twice.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class ReturnPledgeActivity_ViewBinding<T extends ReturnPledgeActivity> implements Unbinder {
  protected T target;

  private View view2131558589;

  private View view2131558590;

  @UiThread
  public ReturnPledgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout mismatch shows up at bind
    // time.
    view = Utils.findRequiredView(source, R.id.look_detail, "method 'lookDetail'");
    view2131558589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    view2131558590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners are removed before the references are dropped because each one holds target.
    view2131558589.setOnClickListener(null);
    view2131558589 = null;
    view2131558590.setOnClickListener(null);
    view2131558590 = null;

    this.target = null;
  }
}
