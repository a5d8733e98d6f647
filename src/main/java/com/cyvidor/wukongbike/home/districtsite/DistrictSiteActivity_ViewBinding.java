/*
 * Connects DistrictSiteActivity's annotated fields and click methods to views in the source view.
 * Each required view is found and cast by id, the district-site button and the select-address view
 * get debounced listeners that call toFinish and selectAddress, and locationTv is filled in
 * province, city, district order. unbind undoes this once.
 */
package com.cyvidor.wukongbike.home.districtsite;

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

public class DistrictSiteActivity_ViewBinding<T extends DistrictSiteActivity> implements Unbinder {
  protected T target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View view2131558608;

  private View view2131558610;

  @UiThread
  public DistrictSiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout change fails at bind time.
    target.footListView = Utils.findRequiredViewAsType(source, R.id.station_list, "field 'footListView'", FootListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.station_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // This view backs both a field and a click method, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_district_site, "field 'disSiteBtn' and method 'toFinish'");
    target.disSiteBtn = Utils.castView(view, R.id.btn_district_site, "field 'disSiteBtn'", TextView.class);
    view2131558608 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap runs
    // toFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    target.bannerHolderView = Utils.findRequiredViewAsType(source, R.id.banner_holder, "field 'bannerHolderView'", BannerHolderView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "method 'selectAddress'");
    view2131558610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // The array follows the order of the ids listed, which setAddressNames relies on: index 0 is
    // province, 1 is city and 2 is district.
    target.locationTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'locationTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'locationTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'locationTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footListView = null;
    target.refreshLayout = null;
    target.location = null;
    target.disSiteBtn = null;
    target.titleBar = null;
    target.bannerHolderView = null;
    target.locationTv = null;

    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131558610.setOnClickListener(null);
    view2131558610 = null;

    this.target = null;
  }
}
