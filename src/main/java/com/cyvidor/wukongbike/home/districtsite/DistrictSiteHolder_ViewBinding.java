/*
 * Looks up the six row views of a DistrictSiteHolder by id in the source view and assigns them to
 * the holder's fields. unbind clears those fields and the stored target, so it can run only once.
 */
package com.cyvidor.wukongbike.home.districtsite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class DistrictSiteHolder_ViewBinding<T extends DistrictSiteHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DistrictSiteHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field, so a mismatch with item_station shows up when the holder is built.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_address, "field 'stationName'", TextView.class);
    target.pushCountTv = Utils.findRequiredViewAsType(source, R.id.station_pushcount, "field 'pushCountTv'", TextView.class);
    target.startPushCountTv = Utils.findRequiredViewAsType(source, R.id.station_startPushCount, "field 'startPushCountTv'", TextView.class);
    target.residueCountTv = Utils.findRequiredViewAsType(source, R.id.station_residueCount, "field 'residueCountTv'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable2, "field 'lable2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stationName = null;
    target.pushCountTv = null;
    target.startPushCountTv = null;
    target.residueCountTv = null;
    target.lable1 = null;
    target.lable2 = null;

    this.target = null;
  }
}
