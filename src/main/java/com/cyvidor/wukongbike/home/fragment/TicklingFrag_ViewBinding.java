/*
 * Connects a TicklingFrag to its inflated layout. The constructor looks up each required view in
 * source and stores the two EditText fields and two view arrays on the target. It also attaches
 * debounced click listeners that forward to the fragment's handlers, and keeps the clickable views
 * in private fields so unbind can detach them. The six type views and three upload views are each
 * looked up twice: once as click targets and once as array elements. unbind reverses all of this
 * and clears target, so a second call throws.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class TicklingFrag_ViewBinding<T extends TicklingFrag> implements Unbinder {
  /**
   * The bound fragment. It becomes null once unbind has run, which is how a repeat unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set in the constructor; the same holds for
   * every View field below.
   */
  private View type1View;

  private View type2View;

  private View type3View;

  private View type4View;

  private View type5View;

  private View type6View;

  private View scanView;

  private View upload1View;

  private View upload2View;

  private View upload3View;

  private View doPostView;

  @UiThread
  public TicklingFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bikeEdit = Utils.findRequiredViewAsType(source, R.id.tickling_bike_num, "field 'bikeEdit'", EditText.class);
    target.issuesEdit = Utils.findRequiredViewAsType(source, R.id.tickling_issues, "field 'issuesEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type1, "method 'typeViewOnClick'");
    type1View = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind clears it. The debounce flag is shared by all such listeners: after one click,
    // any further click is dropped until a posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six type views share typeViewOnClick and the handler tells them apart by the
        // instance passed in. For example, a click on R.id.type3 passes the same object stored at
        // textViews[2]. castParam throws if the clicked view is not a TextView.
        target.typeViewOnClick(Utils.<TextView>castParam(p0, "doClick", 0, "typeViewOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "method 'typeViewOnClick'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeViewOnClick(Utils.<TextView>castParam(p0, "doClick", 0, "typeViewOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "method 'typeViewOnClick'");
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeViewOnClick(Utils.<TextView>castParam(p0, "doClick", 0, "typeViewOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "method 'typeViewOnClick'");
    type4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeViewOnClick(Utils.<TextView>castParam(p0, "doClick", 0, "typeViewOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.type5, "method 'typeViewOnClick'");
    type5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeViewOnClick(Utils.<TextView>castParam(p0, "doClick", 0, "typeViewOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.type6, "method 'typeViewOnClick'");
    type6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeViewOnClick(Utils.<TextView>castParam(p0, "doClick", 0, "typeViewOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_icon, "method 'doScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doScan and upload take no argument, so the clicked view is discarded, unlike the type
        // and upload-image handlers.
        target.doScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tickling_upload1, "method 'uploadImgsOnClick'");
    upload1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three upload images share one handler and are told apart by the ImageView passed in,
        // the same instance as the matching uploadIvs entry.
        target.uploadImgsOnClick(Utils.<ImageView>castParam(p0, "doClick", 0, "uploadImgsOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tickling_upload2, "method 'uploadImgsOnClick'");
    upload2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImgsOnClick(Utils.<ImageView>castParam(p0, "doClick", 0, "uploadImgsOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tickling_upload3, "method 'uploadImgsOnClick'");
    upload3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImgsOnClick(Utils.<ImageView>castParam(p0, "doClick", 0, "uploadImgsOnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'upload'");
    doPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
    // Array order follows id order, with type1 at index 0 through type6 at index 5; both lookups
    // run against the same source.
    target.textViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.type1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type6, "field 'textViews'", TextView.class));
    // tickling_upload1 through tickling_upload3 land at indices 0 through 2.
    target.uploadIvs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tickling_upload1, "field 'uploadIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.tickling_upload2, "field 'uploadIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.tickling_upload3, "field 'uploadIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the fragment must not touch bikeEdit, issuesEdit, textViews or uploadIvs.
    target.bikeEdit = null;
    target.issuesEdit = null;
    target.textViews = null;
    target.uploadIvs = null;

    // Removing each listener breaks the link from view to fragment held by the anonymous listener.
    // The field is nulled after it because the field is the only path back to that view.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
    type4View.setOnClickListener(null);
    type4View = null;
    type5View.setOnClickListener(null);
    type5View = null;
    type6View.setOnClickListener(null);
    type6View = null;
    scanView.setOnClickListener(null);
    scanView = null;
    upload1View.setOnClickListener(null);
    upload1View = null;
    upload2View.setOnClickListener(null);
    upload2View = null;
    upload3View.setOnClickListener(null);
    upload3View = null;
    doPostView.setOnClickListener(null);
    doPostView = null;

    // Cleared last so the null check at the top rejects any later unbind.
    this.target = null;
  }
}
