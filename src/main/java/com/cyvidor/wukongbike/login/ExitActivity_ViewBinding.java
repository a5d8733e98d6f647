/*
 * Binds the exit text view and the title bar of an ExitActivity, and routes clicks on the exit
 * view to its exit method through a debouncing listener. unbind undoes both by clearing the fields
 * and the listener, and a second unbind throws IllegalStateException.
 */
package com.cyvidor.wukongbike.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class ExitActivity_ViewBinding<T extends ExitActivity> implements Unbinder {
  protected T target;

  private View view2131558540;

  @UiThread
  public ExitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exit, "field 'exitTextView' and method 'exit'");
    target.exitTextView = Utils.castView(view, R.id.exit, "field 'exitTextView'", TextView.class);
    // The exit view is kept here so that unbind can remove its click listener later.
    view2131558540 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // double tap does not run exit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitTextView = null;
    target.toolbar = null;

    // Clearing the listener stops the view from calling exit on an unbound activity.
    view2131558540.setOnClickListener(null);
    view2131558540 = null;

    this.target = null;
  }
}
