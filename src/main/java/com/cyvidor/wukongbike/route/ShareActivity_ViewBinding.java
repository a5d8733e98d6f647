/*
 * Connects ShareActivity's toolbar and its two share rows to their fields, and gives each row a
 * debounced click listener that calls the matching share method. The row views are also kept in
 * view2131558602 and view2131558604 so that unbind can remove their listeners before it clears
 * every reference.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  private View view2131558602;

  private View view2131558604;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click listener: the row is found once and then cast
    // to LinearLayout, and a wrong view type in the layout fails at this step.
    view = Utils.findRequiredView(source, R.id.share_hy, "field 'shareHy' and method 'shareHy'");
    target.shareHy = Utils.castView(view, R.id.share_hy, "field 'shareHy'", LinearLayout.class);
    view2131558602 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap sends one share request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareHy();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq, "field 'sharePyq' and method 'sharePyq'");
    target.sharePyq = Utils.castView(view, R.id.share_pyq, "field 'sharePyq'", LinearLayout.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePyq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of writing
    // to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shareHy = null;
    target.sharePyq = null;

    // Detaching the listeners drops their references to target, so the views no longer keep the
    // activity alive.
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;

    this.target = null;
  }
}
