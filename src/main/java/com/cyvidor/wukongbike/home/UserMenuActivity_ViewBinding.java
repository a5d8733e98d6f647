/*
 * Binds the title bar to UserMenuActivity's titleBar field and fails if the view is absent. unbind
 * clears the field and the target, and a second unbind throws IllegalStateException.
 */
package com.cyvidor.wukongbike.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserMenuActivity_ViewBinding<T extends UserMenuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserMenuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
