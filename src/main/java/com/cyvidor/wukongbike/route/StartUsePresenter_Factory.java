/*
 * Creates StartUsePresenter objects for injection, taking the view and the RouteModel from
 * providers on every get call; each presenter built this way registers itself on the event bus in
 * its constructor. create wraps the providers in this factory, and newStartUsePresenter builds a
 * presenter from values already at hand.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.model.RouteModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartUsePresenter_Factory implements Factory<StartUsePresenter> {
  private final Provider<StartUseContract.View> viewProvider;

  private final Provider<RouteModel> routeModelProvider;

  public StartUsePresenter_Factory(
      Provider<StartUseContract.View> viewProvider, Provider<RouteModel> routeModelProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider only fails
    // later, inside get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeModelProvider != null;
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public StartUsePresenter get() {
    return new StartUsePresenter(viewProvider.get(), routeModelProvider.get());
  }

  public static Factory<StartUsePresenter> create(
      Provider<StartUseContract.View> viewProvider, Provider<RouteModel> routeModelProvider) {
    return new StartUsePresenter_Factory(viewProvider, routeModelProvider);
  }

  /** Proxies {@link StartUsePresenter#StartUsePresenter(StartUseContract.View, RouteModel)}. */
  public static StartUsePresenter newStartUsePresenter(
      StartUseContract.View view, RouteModel routeModel) {
    return new StartUsePresenter(view, routeModel);
  }
}
