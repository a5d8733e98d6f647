/*
 * Wires two clicks in a SysSettingsFrag's view tree to its doExit and toAboutUs methods, and
 * undoes that in unbind. The constructor looks up both views as required, so it fails if either id
 * is absent from source. It keeps both views so that unbind can remove their listeners and drop
 * the references; unbind works once only.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class SysSettingsFrag_ViewBinding<T extends SysSettingsFrag> implements Unbinder {
  protected T target;

  private View doExitView;

  private View aboutUsView;

  @UiThread
  public SysSettingsFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.do_exit, "method 'doExit'");
    doExitView = view;
    // DebouncingOnClickListener folds taps that come in quick succession into a single doClick, so
    // doExit is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'toAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAboutUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listeners stops later taps on views that are still alive from calling into a
    // target that is no longer bound.
    doExitView.setOnClickListener(null);
    doExitView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;

    this.target = null;
  }
}
