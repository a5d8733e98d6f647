/*
 * Connects RouteoverActivity's layout to its fields: the constructor finds the fare text view and
 * gives the pay button a debounced click listener that calls payRoute, and unbind undoes both
 * steps. The button is kept in view2131558595 so that unbind can detach its listener.
 */
package com.cyvidor.wukongbike.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class RouteoverActivity_ViewBinding<T extends RouteoverActivity> implements Unbinder {
    protected T target;
    private View view2131558595;

    @UiThread
    public RouteoverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout, rather than leaving the field null.
        target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.route_over_money, "field 'moneyTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_route, "method 'payRoute'");
        view2131558595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payRoute();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moneyTextView = null;

        view2131558595.setOnClickListener(null);
        view2131558595 = null;

        this.target = null;
    }
}
