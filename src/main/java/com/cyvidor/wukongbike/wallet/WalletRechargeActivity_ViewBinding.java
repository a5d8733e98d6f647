/*
 * Wires a WalletRechargeActivity to its layout with ButterKnife. The constructor looks up each
 * required view under source and fills the activity's widget fields and arrays. It also attaches
 * click listeners that forward to the activity's rechargeWay or recharge. unbind undoes this: it
 * nulls the activity fields and removes the listeners from the three clickable views kept here. A
 * second unbind throws because target is already null.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class WalletRechargeActivity_ViewBinding<T extends WalletRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the activity never holds this view.
   */
  private View viewRechargeWayAlipay;

  private View viewRechargeWayWx;

  private View viewRecharge;

  @UiThread
  public WalletRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTextView'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    // findRequiredView throws if source lacks the id, so a layout without recharge_way_alipay
    // fails when binding, not when clicked.
    view = Utils.findRequiredView(source, R.id.recharge_way_alipay, "method 'rechargeWay'");
    viewRechargeWayAlipay = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both payment-way views call the same rechargeWay with the clicked view, so the activity
        // tells them apart by the view passed in.
        target.rechargeWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_way_wx, "method 'rechargeWay'");
    viewRechargeWayWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'recharge'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    // The array order is fifty, twenty, ten, so radioButtons[0] is money_fifty; any code indexing
    // this array depends on that order.
    target.radioButtons = Utils.arrayOf(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.money_fifty, "field 'radioButtons'", RadioButton.class), Utils.<RadioButton>findRequiredViewAsType(source, R.id.money_twenty, "field 'radioButtons'", RadioButton.class), Utils.<RadioButton>findRequiredViewAsType(source, R.id.money_ten, "field 'radioButtons'", RadioButton.class));
    // recharge_way_btn1 lands at index 0 and recharge_way_btn2 at index 1.
    target.checkBoxes = Utils.arrayOf(
        Utils.<CheckBox>findRequiredViewAsType(source, R.id.recharge_way_btn1, "field 'checkBoxes'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.recharge_way_btn2, "field 'checkBoxes'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyTextView = null;
    target.titleBar = null;
    target.radioButtons = null;
    target.checkBoxes = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    viewRechargeWayAlipay.setOnClickListener(null);
    viewRechargeWayAlipay = null;
    viewRechargeWayWx.setOnClickListener(null);
    viewRechargeWayWx = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;

    this.target = null;
  }
}
