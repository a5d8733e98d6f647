/*
 * Connects PledgeActivity's toolbar and two checkboxes to its fields. It routes clicks on the pay
 * button to startUppay and clicks on the two payment-way rows to rechargeWay. The three clicked
 * views are kept in fields so that unbind can remove their listeners and release them along with
 * the activity's view fields.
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

public class PledgeActivity_ViewBinding<T extends PledgeActivity> implements Unbinder {
  protected T target;

  private View view2131558554;

  private View view2131558546;

  private View view2131558550;

  @UiThread
  public PledgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pay, "method 'startUppay'");
    view2131558554 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap on pay calls startUppay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.startUppay();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_way_zfb, "method 'rechargeWay'");
    view2131558546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // The tapped view is passed on so that rechargeWay can tell the two rows apart by id.
        target.rechargeWay(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_way_wx, "method 'rechargeWay'");
    view2131558550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.rechargeWay(p1);
      }
    });
    // The array order is zfb first, then wx, which PledgeActivity relies on when it reads
    // checkBoxs[0] and checkBoxs[1].
    target.checkBoxs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.zfb_checkout, "field 'checkBoxs'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.wx_checkout, "field 'checkBoxs'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.checkBoxs = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    view2131558554.setOnClickListener(null);
    view2131558554 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;

    this.target = null;
  }
}
