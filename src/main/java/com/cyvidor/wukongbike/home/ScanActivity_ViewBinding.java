/*
 * Connects ScanActivity's layout to its fields and click handlers. The constructor looks up each
 * required view, fails if one is missing or of the wrong type, keeps the three clickable views and
 * gives them debounced listeners that call toHelp, openFlashLight and manualUnlock. unbind clears
 * the fields and listeners, then drops target, so a second call throws IllegalStateException.
 */
package com.cyvidor.wukongbike.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewToHelp;

  private View viewOpenFlashLight;

  private View viewManualUnlock;

  @UiThread
  public ScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view serves as the scanHelpView field and as the toHelp trigger.
    view = Utils.findRequiredView(source, R.id.scan_help, "field 'scanHelpView' and method 'toHelp'");
    target.scanHelpView = Utils.castView(view, R.id.scan_help, "field 'scanHelpView'", TextView.class);
    viewToHelp = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelp();
      }
    });
    target.scanMoneyView = Utils.findRequiredViewAsType(source, R.id.scan_money, "field 'scanMoneyView'", TextView.class);
    target.scanRoot = Utils.findRequiredViewAsType(source, R.id.scan_root, "field 'scanRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_openflashlight, "method 'openFlashLight'");
    viewOpenFlashLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFlashLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manualunlock, "method 'manualUnlock'");
    viewManualUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualUnlock();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanHelpView = null;
    target.scanMoneyView = null;
    target.scanRoot = null;

    viewToHelp.setOnClickListener(null);
    viewToHelp = null;
    viewOpenFlashLight.setOnClickListener(null);
    viewOpenFlashLight = null;
    viewManualUnlock.setOnClickListener(null);
    viewManualUnlock = null;

    this.target = null;
  }
}
