/*
 * Binds the activity's toolbar and title fields and clears them again. The constructor looks both
 * views up in source by id and fails if one is missing or has another type. unbind sets the fields
 * back to null.
 */
package com.cyvidor.wukongbike.mymsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserMessageActivity_ViewBinding<T extends UserMessageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserMessageActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'toolbar'", Toolbar.class);
        target.titileTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titileTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.titileTv = null;
        this.target = null;
    }
}
