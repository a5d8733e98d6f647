/*
 * Binds ConsumeDetailFrag's list, swipe layout and empty-state layout from source with
 * ButterKnife, and clears them in unbind. Each lookup is required: a missing id or a view of
 * another type makes the constructor throw with the field named in the message. unbind can run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

public class ConsumeDetailFrag_ViewBinding<T extends ConsumeDetailFrag> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeDetailFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'listView'", FootListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.data_none, "field 'noneLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.noneLayout = null;

    this.target = null;
  }
}
