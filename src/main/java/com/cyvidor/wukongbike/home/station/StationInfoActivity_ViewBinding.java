/*
 * Wires a StationInfoActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches click listeners that call the
 * activity's putter, addCount and subtractCount methods. The three clicked views are kept in this
 * object so unbind can detach their listeners later. unbind nulls every field it set and clears
 * the target, so the order is: construct, then unbind exactly once.
 */
package com.cyvidor.wukongbike.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class StationInfoActivity_ViewBinding<T extends StationInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners; the other
   * views are reached through the target's fields.
   */
  private View putterView;

  private View addCountView;

  private View subtractCountView;

  /**
   * Must run on the UI thread after the activity's content view exists; if an id is missing, the
   * required-view lookup fails and names the quoted field or method in its message.
   */
  @UiThread
  public StationInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.station_webview, "field 'webView'", WebView.class);
    target.stationInfoLayout = Utils.findRequiredViewAsType(source, R.id.station_infos, "field 'stationInfoLayout'", LinearLayout.class);
    target.predictLayout = Utils.findRequiredViewAsType(source, R.id.predict_item, "field 'predictLayout'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.station_infos_select, "field 'radioGroup'", RadioGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.station_plate, "field 'scrollView'", ScrollView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingBar'", ProgressBar.class);
    target.countEdit = Utils.findRequiredViewAsType(source, R.id.count_edit, "field 'countEdit'", EditText.class);
    // The putter button is both a field and a click target, so it is looked up once as a plain
    // View, cast to TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.putter_btn, "field 'putterBtn' and method 'putter'");
    target.putterBtn = Utils.castView(view, R.id.putter_btn, "field 'putterBtn'", TextView.class);
    putterView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers
    // putter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putter();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titleTv'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'addCount'");
    addCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.subtract_btn, "method 'subtractCount'");
    subtractCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtractCount();
      }
    });
    // The argument order fixes the array order: index 0 is radio_jieshao1 and index 3 is
    // radio_more, so any code that indexes radioButtons depends on this sequence.
    target.radioButtons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.radio_jieshao1, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_bike, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_shuju, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_more, "field 'radioButtons'", RadioButton.class));
    // stationInfos likewise holds six TextViews in this order, with push_count at index 0 through
    // predict_rate at index 5.
    target.stationInfos = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.push_count, "field 'stationInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.start_count, "field 'stationInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.residue_count, "field 'stationInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bike_money, "field 'stationInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.predict_date, "field 'stationInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.predict_rate, "field 'stationInfos'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.stationInfoLayout = null;
    target.predictLayout = null;
    target.radioGroup = null;
    target.scrollView = null;
    target.loadingBar = null;
    target.countEdit = null;
    target.putterBtn = null;
    target.titleTv = null;
    target.titleBar = null;
    target.radioButtons = null;
    target.stationInfos = null;

    // Listeners are removed from the retained views so the anonymous listeners no longer hold the
    // target.
    putterView.setOnClickListener(null);
    putterView = null;
    addCountView.setOnClickListener(null);
    addCountView = null;
    subtractCountView.setOnClickListener(null);
    subtractCountView = null;

    this.target = null;
  }
}
