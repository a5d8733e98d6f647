/*
 * Connects UserWalletActivity's five display fields and four tap targets to views under the given
 * root, and releases them again. The constructor fills each field and throws if a view is missing
 * or has the wrong type. It then attaches debouncing listeners that call toDetails, returnPledge,
 * toRecharge and toCouponList. The clickable views are kept in fields so unbind can detach their
 * listeners, and unbind throws if it is called a second time.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserWalletActivity_ViewBinding<T extends UserWalletActivity> implements Unbinder {
  protected T target;

  private View view2131558678;

  private View view2131558686;

  private View view2131558680;

  private View view2131558682;

  @UiThread
  public UserWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each description string only names the field in the exception thrown when its view cannot be
    // found or cast.
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.user_wallet_balance, "field 'moneyTextView'", TextView.class);
    target.pledgeMoney = Utils.findRequiredViewAsType(source, R.id.pledge_money, "field 'pledgeMoney'", TextView.class);
    target.walletPledgeStatus = Utils.findRequiredViewAsType(source, R.id.wallet_pledge_status, "field 'walletPledgeStatus'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    target.couponsCount = Utils.findRequiredViewAsType(source, R.id.coupons_count, "field 'couponsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_details, "method 'toDetails'");
    view2131558678 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetails();
      }
    });
    // returnPledge takes no view argument, so the tapped view p0 is not passed on here.
    view = Utils.findRequiredView(source, R.id.pledge_money_item, "method 'returnPledge'");
    view2131558686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnPledge();
      }
    });
    view = Utils.findRequiredView(source, R.id.torecharge, "method 'toRecharge'");
    view2131558680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_item, "method 'toCouponList'");
    view2131558682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCouponList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, and touching them from the activity would
    // throw NullPointerException.
    target.moneyTextView = null;
    target.pledgeMoney = null;
    target.walletPledgeStatus = null;
    target.titleBar = null;
    target.couponsCount = null;

    // Detaching the listeners removes the views' references to target, since each anonymous
    // listener captured it.
    view2131558678.setOnClickListener(null);
    view2131558678 = null;
    view2131558686.setOnClickListener(null);
    view2131558686 = null;
    view2131558680.setOnClickListener(null);
    view2131558680 = null;
    view2131558682.setOnClickListener(null);
    view2131558682 = null;

    // Clearing target last is what makes a repeated unbind throw at the guard above.
    this.target = null;
  }
}
