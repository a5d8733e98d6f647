/*
 * Connects a LoginActivity to its layout: the constructor looks up the required views by id,
 * stores the two edit fields, the send button and the toolbar on the activity, and attaches
 * debounced click listeners that call sendCode, toLableXieye and startLogin. The three clickable
 * views are kept in fields so that unbind can remove their listeners before dropping the target; a
 * second unbind throws IllegalStateException.
 */
package com.cyvidor.wukongbike.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131558528;

  private View view2131558531;

  private View view2131558532;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // sendCodeBtn is both a bound field and a click source, so its view is found once, cast for
    // the field, and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.login_send, "field 'sendCodeBtn' and method 'sendCode'");
    target.sendCodeBtn = Utils.castView(view, R.id.login_send, "field 'sendCodeBtn'", TextView.class);
    view2131558528 = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so a
    // rapid double tap does not call sendCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.login_user_number, "field 'numberEdit'", EditText.class);
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsEdit'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.lable_xieyi, "method 'toLableXieye'");
    view2131558531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLableXieye();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'startLogin'");
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendCodeBtn = null;
    target.numberEdit = null;
    target.smsEdit = null;
    target.titleBar = null;

    // Listeners are removed so the views stop referring to the activity through these anonymous
    // listeners.
    view2131558528.setOnClickListener(null);
    view2131558528 = null;
    view2131558531.setOnClickListener(null);
    view2131558531 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;

    this.target = null;
  }
}
