/*
 * Wires TransactionDetailActivity's views to its fields and tap handlers, and later undoes that
 * wiring. The constructor finds the pager, toolbar, three tab labels and three dividers under the
 * given root view. Taps on the three tabs go to changeItem and the return button goes to toReturn,
 * each through a debouncing listener. Each tapped view is kept in a field so that unbind can
 * detach its listener. unbind must follow the constructor and run only once.
 */
package com.cyvidor.wukongbike.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class TransactionDetailActivity_ViewBinding<T extends TransactionDetailActivity> implements Unbinder {
  protected T target;

  private View view2131558644;

  private View view2131558645;

  private View view2131558646;

  private View view2131558591;

  @UiThread
  public TransactionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_pager, "field 'viewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.consume_detail, "method 'changeItem'");
    view2131558644 = view;
    // All three tabs share changeItem, which receives the tapped view so it can tell which tab was
    // hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_detail, "method 'changeItem'");
    view2131558645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pledge_detail, "method 'changeItem'");
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_return, "method 'toReturn'");
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReturn();
      }
    });
    // Array order pairs each divider with the tab at the same index: divide1 with consume, divide2
    // with recharge and divide3 with pledge.
    target.divides = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.divide1, "field 'divides'"), 
        Utils.findRequiredView(source, R.id.divide2, "field 'divides'"), 
        Utils.findRequiredView(source, R.id.divide3, "field 'divides'"));
    // The same three tab views found above are looked up again, so each is both a click source and
    // an entry in items.
    target.items = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.consume_detail, "field 'items'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recharge_detail, "field 'items'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pledge_detail, "field 'items'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.titleBar = null;
    target.divides = null;
    target.items = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131558644.setOnClickListener(null);
    view2131558644 = null;
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558591.setOnClickListener(null);
    view2131558591 = null;

    // Clearing target last marks the bindings as released, which is the state the guard above
    // checks.
    this.target = null;
  }
}
