/*
 * Holds the view given at construction and supplies it to the graph through providesView, where
 * TicklingPresenter's constructor receives it.
 */
package com.cyvidor.wukongbike.home.fragment;

import com.cyvidor.wukongbike.home.TicklingContract;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class TicklingPresenterModule {

    private TicklingContract.View view;

    @Inject
    public TicklingPresenterModule(TicklingContract.View view) {
        this.view = view;
    }

    @Provides
    public TicklingContract.View providesView() {
        return view;
    }
}
