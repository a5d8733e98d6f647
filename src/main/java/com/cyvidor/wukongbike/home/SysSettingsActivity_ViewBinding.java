/*
 * Looks up the title bar and title text in the given view and assigns them to SysSettingsActivity,
 * failing if either is missing or of the wrong type. unbind clears both fields and the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.cyvidor.wukongbike.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class SysSettingsActivity_ViewBinding<T extends SysSettingsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SysSettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titleView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.titleView = null;

    this.target = null;
  }
}
