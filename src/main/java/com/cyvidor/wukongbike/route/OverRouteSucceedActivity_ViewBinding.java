/*
 * ButterKnife binding for OverRouteSucceedActivity: the constructor looks up five views under
 * source, assigns them to the activity's fields and hooks the share and home buttons to gotoShre
 * and gotoHome; unbind reverses all of it.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class OverRouteSucceedActivity_ViewBinding<T extends OverRouteSucceedActivity> implements Unbinder {
  protected T target;

  /**
   * view2131558539 and view2131558540 keep the share and home button views, so unbind can detach
   * their listeners after the target's fields are cleared.
   */
  private View view2131558539;

  private View view2131558540;

  @UiThread
  public OverRouteSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.overMoneyTv = Utils.findRequiredViewAsType(source, R.id.over_money, "field 'overMoneyTv'", TextView.class);
    // The view is fetched once, then cast and given a listener, so one lookup serves both the
    // field and the click method; a missing id fails with an error naming both.
    view = Utils.findRequiredView(source, R.id.goto_share, "field 'shareTv' and method 'gotoShre'");
    target.shareTv = Utils.castView(view, R.id.goto_share, "field 'shareTv'", TextView.class);
    view2131558539 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers gotoShre once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShre();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_home, "field 'gotoHome' and method 'gotoHome'");
    target.gotoHome = Utils.castView(view, R.id.goto_home, "field 'gotoHome'", TextView.class);
    view2131558540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHome();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
    target.dikouTip = Utils.findRequiredViewAsType(source, R.id.yongchejuan, "field 'dikouTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.overMoneyTv = null;
    target.shareTv = null;
    target.gotoHome = null;
    target.toolbar = null;
    target.dikouTip = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    view2131558539.setOnClickListener(null);
    view2131558539 = null;
    view2131558540.setOnClickListener(null);
    view2131558540 = null;

    this.target = null;
  }
}
