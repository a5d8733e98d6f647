/*
 * Points UserAuthActivity's toolbar and two text fields at views in its layout, and routes taps on
 * the auth button to doUserAuth. unbind reverses this and may run only once per binding.
 */
package com.cyvidor.wukongbike.userauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserAuthActivity_ViewBinding<T extends UserAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view2131558672;

  @UiThread
  public UserAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or belongs to a view of another
    // type, so layout ids and field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_doauth, "method 'doUserAuth'");
    view2131558672 = view;
    // The debouncing listener drops further taps until the main thread next processes its queue. A
    // quick double tap therefore starts one verification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUserAuth();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.nameEdit = null;
    target.idEdit = null;

    view2131558672.setOnClickListener(null);
    view2131558672 = null;

    this.target = null;
  }
}
