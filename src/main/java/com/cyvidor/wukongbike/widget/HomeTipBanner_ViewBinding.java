/*
 * Generated view binding for HomeTipBanner. It looks up the banner holder and the close button in
 * the inflated content and routes close clicks to closeBanner. unbind clears both, so a second
 * call throws.
 */
package com.cyvidor.wukongbike.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

import me.melrenor.widget.bannerholder.BannerHolderView;

public class HomeTipBanner_ViewBinding<T extends HomeTipBanner> implements Unbinder {
  protected T target;

  private View bannerCloseView;

  @UiThread
  public HomeTipBanner_ViewBinding(final T target, View source) {
    this.target = target;

    // Both lookups throw an exception naming the field or method when the layout lacks the id.
    target.holderView = Utils.findRequiredViewAsType(source, R.id.banner_holder, "field 'holderView'", BannerHolderView.class);
    View view = Utils.findRequiredView(source, R.id.banner_close, "method 'closeBanner'");
    bannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderView = null;

    // Removing the listener drops the button's reference to target.
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;

    this.target = null;
  }
}
