/*
 * ButterKnife binding that sets UnlockWActivity.bikeRunView from the layout and clears it again in
 * unbind.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

import me.melrenor.widgetlib.BikeRunView;

public class UnlockWActivity_ViewBinding<T extends UnlockWActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnlockWActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a BikeRunView.
    target.bikeRunView = Utils.findRequiredViewAsType(source, R.id.bikerunview, "field 'bikeRunView'", BikeRunView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bikeRunView = null;

    this.target = null;
  }
}
