/*
 * Finds StartUseActivity's bike number field, title bar and unlock icon in the layout and stores
 * them in the activity; the icon also gets a debounced click listener that calls tounlock. unbind
 * clears those fields and detaches the listener, and it can run only once because it sets target
 * to null at the end.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class StartUseActivity_ViewBinding<T extends StartUseActivity> implements Unbinder {
    protected T target;

    private View view2131558606;

    @UiThread
    public StartUseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.bikeNumEdit = Utils.findRequiredViewAsType(source, R.id.bike_num_edit, "field 'bikeNumEdit'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.app_titlebar, "field 'titleBar'", Toolbar.class);
        // The icon is both the startUse field and the click target, so it is found once and then
        // cast to ImageView; a wrong view type in the layout fails here.
        view = Utils.findRequiredView(source, R.id.startuse_tounlock, "field 'startUse' and method 'tounlock'");
        target.startUse = Utils.castView(view, R.id.startuse_tounlock, "field 'startUse'", ImageView.class);
        view2131558606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tounlock();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bikeNumEdit = null;
        target.titleBar = null;
        target.startUse = null;

        // Removing the listener drops its reference to target, so after unbind the view no longer
        // keeps the activity alive.
        view2131558606.setOnClickListener(null);
        view2131558606 = null;

        this.target = null;
    }
}
