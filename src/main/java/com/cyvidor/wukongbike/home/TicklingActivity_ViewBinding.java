/*
 * Assigns the toolbar and title text of TicklingActivity from the given view, failing if either is
 * missing or of the wrong type; unbind clears them and the target, so a second unbind throws
 * IllegalStateException.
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

public class TicklingActivity_ViewBinding<T extends TicklingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TicklingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titleView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.titleView = null;

    this.target = null;
  }
}
