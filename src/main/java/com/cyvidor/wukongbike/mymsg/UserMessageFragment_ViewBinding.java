/*
 * Binds the fragment's list, refresh layout and empty-state stub from the inflated root, and
 * clears them in unbind. Each lookup fails at construction if its id is missing or the view has
 * another type, so the inflated layout must contain all three.
 */
package com.cyvidor.wukongbike.mymsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

public class UserMessageFragment_ViewBinding<T extends UserMessageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UserMessageFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'listView'", FootListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.listView = null;
        target.refreshLayout = null;
        target.viewStub = null;
        this.target = null;
    }
}
