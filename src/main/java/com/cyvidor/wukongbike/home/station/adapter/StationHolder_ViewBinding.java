/*
 * Wires a StationHolder to its row view: the constructor looks up the four required TextViews by
 * id and assigns them to the holder's fields, and unbind clears those fields and the held target.
 * unbind can succeed only once per binding, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.cyvidor.wukongbike.home.station.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class StationHolder_ViewBinding<T extends StationHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StationHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted label names the holder field, so a missing id or a view of the wrong type is
    // reported against that field instead of yielding null.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_address, "field 'stationName'", TextView.class);
    target.pushCountTv = Utils.findRequiredViewAsType(source, R.id.station_pushcount, "field 'pushCountTv'", TextView.class);
    target.startPushCountTv = Utils.findRequiredViewAsType(source, R.id.station_startPushCount, "field 'startPushCountTv'", TextView.class);
    target.residueCountTv = Utils.findRequiredViewAsType(source, R.id.station_residueCount, "field 'residueCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stationName = null;
    target.pushCountTv = null;
    target.startPushCountTv = null;
    target.residueCountTv = null;

    this.target = null;
  }
}
