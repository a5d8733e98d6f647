/*
 * Builds RidingPresenter instances for injection. get asks each of its three providers for a value
 * and calls the package-private constructor, so the presenter's view and models come from whatever
 * providers were passed to create. newRidingPresenter calls the same constructor with ready values
 * instead of providers.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.RouteModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RidingPresenter_Factory implements Factory<RidingPresenter> {
  private final Provider<RidingContract.View> viewProvider;
  private final Provider<HomeModel> homeModelProvider;
  private final Provider<RouteModel> routeModelProvider;

  public RidingPresenter_Factory(
      Provider<RidingContract.View> viewProvider,
      Provider<HomeModel> homeModelProvider,
      Provider<RouteModel> routeModelProvider) {
    // Checked only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException in get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert homeModelProvider != null;
    this.homeModelProvider = homeModelProvider;
    assert routeModelProvider != null;
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public RidingPresenter get() {
    // Each call builds a new presenter; nothing here caches the result.
    return new RidingPresenter(viewProvider.get(), homeModelProvider.get(), routeModelProvider.get());
  }

  public static Factory<RidingPresenter> create(
      Provider<RidingContract.View> viewProvider,
      Provider<HomeModel> homeModelProvider,
      Provider<RouteModel> routeModelProvider) {
    return new RidingPresenter_Factory(viewProvider, homeModelProvider, routeModelProvider);
  }

  /** Proxies {@link RidingPresenter#RidingPresenter(RidingContract.View, HomeModel, RouteModel)}. */
  public static RidingPresenter newRidingPresenter(
      RidingContract.View view, HomeModel homeModel, RouteModel routeModel) {
    return new RidingPresenter(view, homeModel, routeModel);
  }
}
