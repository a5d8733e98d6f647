/*
 * Links ManualUnlockFrag to its layout. The constructor finds the bike-number EditText and the
 * confirm button by id, throwing if either is missing, and wires the button to inputOkBtnEvent.
 * unbind reverses this, and it can run only once.
 */
package com.cyvidor.wukongbike.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class ManualUnlockFrag_ViewBinding<T extends ManualUnlockFrag> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this same button.
   */
  private View view2131558789;

  @UiThread
  public ManualUnlockFrag_ViewBinding(final T target, View source) {
    this.target = target;

    target.bikeNumEdit = Utils.findRequiredViewAsType(source, R.id.bike_num_edit, "field 'bikeNumEdit'", EditText.class);
    view2131558789 = Utils.findRequiredView(source, R.id.input_ok_btn, "method 'inputOkBtnEvent'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not
    // start two unlock attempts.
    view2131558789.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputOkBtnEvent();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bikeNumEdit = null;

    // Clearing the listener drops its hold on the fragment, which it captured as target.
    view2131558789.setOnClickListener(null);
    view2131558789 = null;

    this.target = null;
  }
}
