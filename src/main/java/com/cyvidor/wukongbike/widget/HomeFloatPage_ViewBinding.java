/*
 * Connects HomeFloatPage's close button to its cloase method and undoes that connection on unbind.
 * The constructor finds float_close in the source view; unbind clears the listener and both
 * references.
 */
package com.cyvidor.wukongbike.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class HomeFloatPage_ViewBinding<T extends HomeFloatPage> implements Unbinder {

    protected T target;

    private View floatCloseView;

    @UiThread
    public HomeFloatPage_ViewBinding(final T target, View source) {

        this.target = target;
        View view;

        // Throws if the source view has no float_close, and names the bound method in the message.
        view = Utils.findRequiredView(source, R.id.float_close, "method 'cloase'");
        floatCloseView = view;
        // The debouncing listener ignores clicks that follow in quick succession, so one tap
        // closes the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cloase();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        floatCloseView.setOnClickListener(null);
        this.floatCloseView = null;
        this.target = null;
    }
}
