/*
 * Connects PushInfosActivity to its layout. The constructor looks up each view in source, stores
 * it in the activity's fields, and routes clicks on do_submit to doSubmit. unbind undoes this
 * exactly once.
 */
package com.cyvidor.wukongbike.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class PushInfosActivity_ViewBinding<T extends PushInfosActivity> implements Unbinder {
  protected T target;

  private View view2131558561;

  @UiThread
  public PushInfosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar, and the
    // quoted text only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.do_submit, "method 'doSubmit'");
    // Kept so unbind can remove the click listener later.
    view2131558561 = view;
    // The debouncing listener ignores a click that follows too closely after one already handled,
    // so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
    // Array positions must match the indices PushInfosActivity uses: name, ID number, user number,
    // amount, address.
    target.userInfoTvs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'userInfoTvs'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_userIdNum, "field 'userInfoTvs'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_userNumber, "field 'userInfoTvs'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_pushMoney, "field 'userInfoTvs'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'userInfoTvs'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.userInfoTvs = null;

    view2131558561.setOnClickListener(null);
    view2131558561 = null;

    this.target = null;
  }
}
