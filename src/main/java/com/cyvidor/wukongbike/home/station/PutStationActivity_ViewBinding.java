/*
 * Binds PutStationActivity to its layout. The constructor finds each view in source, fills the
 * activity's view fields and checkbox array, and wires seven clickable views to their handler
 * methods through debouncing listeners. Each clicked view is kept in its own field so that unbind
 * can remove its listener. unbind then sets the activity's fields and the target to null, and a
 * second call throws.
 */
package com.cyvidor.wukongbike.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class PutStationActivity_ViewBinding<T extends PutStationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the dopay view, which is both the doPayBtn field and the doPay click target.
   */
  private View view2131558580;

  private View view2131558577;

  private View view2131558576;

  private View view2131558566;

  private View view2131558550;

  private View view2131558571;

  private View view2131558578;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of later in
   * the activity.
   */
  @UiThread
  public PutStationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    // One lookup serves both roles, and castView then checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.dopay, "field 'doPayBtn' and method 'doPay'");
    target.doPayBtn = Utils.castView(view, R.id.dopay, "field 'doPayBtn'", TextView.class);
    view2131558580 = view;
    // Debouncing means a rapid double tap starts only one payment request and one loading dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", CheckBox.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    // protocol_run and protocol_buy are bound only for clicks, so no activity field keeps them.
    view = Utils.findRequiredView(source, R.id.protocol_run, "method 'toRunProtocol'");
    view2131558577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRunProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_buy, "method 'toBuyProtocol'");
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuyProtocol();
      }
    });
    // The three payment rows share rechargeWay and pass the clicked view, whose id picks the
    // method.
    view = Utils.findRequiredView(source, R.id.recharge_way_alipay, "method 'rechargeWay'");
    view2131558566 = view;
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
    view = Utils.findRequiredView(source, R.id.recharge_way_yh, "method 'rechargeWay'");
    view2131558571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeWay(p0);
      }
    });
    // Tapping the agreement row toggles the tongyi box through tongyixieyi, not only taps on the
    // box itself.
    view = Utils.findRequiredView(source, R.id.tongyibar, "method 'tongyixieyi'");
    view2131558578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tongyixieyi();
      }
    });
    // Array order sets the indices that rechargeWay relies on: Alipay, WeChat, bank.
    target.checkBoxes = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.recharge_way_btn1, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.recharge_way_btn2, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.recharge_way_btn3, "field 'checkBoxes'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the activity no longer holds views after unbinding.
    target.moneyTv = null;
    target.doPayBtn = null;
    target.tongyi = null;
    target.titleBar = null;
    target.checkBoxes = null;

    // Each listener is removed before its field is dropped, so the views no longer hold a
    // reference back to the activity.
    view2131558580.setOnClickListener(null);
    view2131558580 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558576.setOnClickListener(null);
    view2131558576 = null;
    view2131558566.setOnClickListener(null);
    view2131558566 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;
    view2131558571.setOnClickListener(null);
    view2131558571 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;

    // Cleared last, so a later unbind hits the check above.
    this.target = null;
  }
}
