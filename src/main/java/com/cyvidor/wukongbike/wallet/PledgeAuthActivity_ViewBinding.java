/*
 * Connects PledgeAuthActivity's fields and click handlers to the views of its layout and removes
 * those connections on unbind. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type. It sets titleBar and checkBoxs on the target and keeps the three
 * clickable views so unbind can detach their listeners. unbind clears everything and can succeed
 * only once.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class PledgeAuthActivity_ViewBinding<T extends PledgeAuthActivity> implements Unbinder {
  protected T target;

  private View view2131558554;

  private View view2131558546;

  private View view2131558550;

  @UiThread
  public PledgeAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pay, "method 'startUppay'");
    view2131558554 = view;
    // The debouncing listener drops further clicks until the first one has been dispatched, so a
    // fast double tap calls startUppay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUppay();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_way_zfb, "method 'rechargeWay'");
    view2131558546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_way_wx, "method 'rechargeWay'");
    view2131558550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeWay(p0);
      }
    });
    // The array order, zfb_checkout then wx_checkout, gives checkBoxs[0] and checkBoxs[1] their
    // meaning in the activity.
    target.checkBoxs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.zfb_checkout, "field 'checkBoxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.wx_checkout, "field 'checkBoxs'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.checkBoxs = null;

    // Each listener holds target, so it is removed before the view reference is dropped.
    view2131558554.setOnClickListener(null);
    view2131558554 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;

    this.target = null;
  }
}
