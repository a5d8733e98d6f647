/*
 * Attaches UserAuthSucceedActivity's toolbar field and sends taps on the start button to startUse.
 * unbind clears both and throws if called twice.
 */
package com.cyvidor.wukongbike.userauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserAuthSucceedActivity_ViewBinding<T extends UserAuthSucceedActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View view2131558508;

  @UiThread
  public UserAuthSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    // Both lookups throw when the id is absent from the layout, or, for the toolbar, when the id
    // names a view of another type.
    view = Utils.findRequiredView(source, R.id.start_use, "method 'startUse'");
    view2131558508 = view;
    // Rapid repeat taps are collapsed, so one double tap does not run startUse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUse();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    view2131558508.setOnClickListener(null);
    view2131558508 = null;

    this.target = null;
  }
}
