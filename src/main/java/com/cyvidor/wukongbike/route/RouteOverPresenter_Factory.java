/*
 * Builds RouteOverPresenter objects for injection by taking a view and a RouteModel from two
 * providers on every get call, so each call yields a new presenter. The static create method wraps
 * the providers in this factory, while newRouteOverPresenter builds a presenter directly from
 * values already at hand, with no provider involved.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.model.RouteModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOverPresenter_Factory implements Factory<RouteOverPresenter> {
  private final Provider<RouteOverContract.View> viewProvider;

  private final Provider<RouteModel> routeModelProvider;

  public RouteOverPresenter_Factory(
      Provider<RouteOverContract.View> viewProvider, Provider<RouteModel> routeModelProvider) {
    // These asserts check the providers only when assertions are enabled; otherwise a null
    // provider only fails later, inside get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeModelProvider != null;
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public RouteOverPresenter get() {
    return new RouteOverPresenter(viewProvider.get(), routeModelProvider.get());
  }

  public static Factory<RouteOverPresenter> create(
      Provider<RouteOverContract.View> viewProvider, Provider<RouteModel> routeModelProvider) {
    return new RouteOverPresenter_Factory(viewProvider, routeModelProvider);
  }

  /** Proxies {@link RouteOverPresenter#RouteOverPresenter(RouteOverContract.View, RouteModel)}. */
  public static RouteOverPresenter newRouteOverPresenter(
      RouteOverContract.View view, RouteModel routeModel) {
    return new RouteOverPresenter(view, routeModel);
  }
}
