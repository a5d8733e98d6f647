/*
 * Dagger factory for UnlockWPresenter. Each get builds a new presenter from the current values of
 * three providers, while newUnlockWPresenter builds one from ready instances. create is the static
 * entry point that wraps the constructor.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.RouteModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockWPresenter_Factory implements Factory<UnlockWPresenter> {
    private final Provider<UnlockWContract.View> viewProvider;
    private final Provider<HomeModel> homeModelProvider;
    private final Provider<RouteModel> routeModelProvider;

    public UnlockWPresenter_Factory(Provider<UnlockWContract.View> viewProvider, Provider<HomeModel> homeModelProvider, Provider<RouteModel> routeModelProvider) {
        // These assertions run only when the JVM enables them; otherwise null providers pass
        // through.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert homeModelProvider != null;
        this.homeModelProvider = homeModelProvider;
        assert routeModelProvider != null;
        this.routeModelProvider = routeModelProvider;
    }

    @Override
    public UnlockWPresenter get() {
        // Providers are read at each call, not at construction, so each presenter gets whatever
        // they supply at that moment.
        return new UnlockWPresenter(viewProvider.get(), homeModelProvider.get(), routeModelProvider.get());
    }

    public static Factory<UnlockWPresenter> create(Provider<UnlockWContract.View> viewProvider, Provider<HomeModel> homeModelProvider, Provider<RouteModel> routeModelProvider){
        return new UnlockWPresenter_Factory(viewProvider, homeModelProvider, routeModelProvider);
    }

    public static UnlockWPresenter newUnlockWPresenter(UnlockWContract.View view,HomeModel homeModel,RouteModel routeModel){
        return new UnlockWPresenter(view, homeModel, routeModel);
    }
}
