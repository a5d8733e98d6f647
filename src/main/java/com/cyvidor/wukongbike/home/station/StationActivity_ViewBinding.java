/*
 * Binds StationActivity's views and click handlers by id, and clears them again in unbind. The
 * constructor looks up each required view in source and assigns it to the target's fields. It also
 * wraps the select-address and district-site views in debouncing listeners that call the matching
 * activity methods. Those two views are kept so unbind can detach their listeners.
 */
package com.cyvidor.wukongbike.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

import me.melrenor.widget.bannerholder.BannerHolderView;

public class StationActivity_ViewBinding<T extends StationActivity> implements Unbinder {
  protected T target;

  private View selectAddressView;

  private View districtSiteView;

  @UiThread
  public StationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.footListView = Utils.findRequiredViewAsType(source, R.id.station_list, "field 'footListView'", FootListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.station_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    target.bannerHolderView = Utils.findRequiredViewAsType(source, R.id.banner_holder, "field 'bannerHolderView'", BannerHolderView.class);
    // The clickable views are stored in fields only so unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.select_address, "method 'selectAddress'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_district_site, "method 'toDistrictSite'");
    districtSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDistrictSite();
      }
    });
    // The array order province, city, district sets the indexes that setAddressNames writes to.
    target.locationTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'locationTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'locationTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'locationTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footListView = null;
    target.refreshLayout = null;
    target.location = null;
    target.titleBar = null;
    target.bannerHolderView = null;
    target.locationTv = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    districtSiteView.setOnClickListener(null);
    districtSiteView = null;

    this.target = null;
  }
}
