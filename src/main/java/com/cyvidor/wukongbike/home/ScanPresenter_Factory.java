/*
 * Creates ScanPresenter by drawing a view and a RouteModel from their providers on each get call,
 * so every call yields a new presenter. create and newScanPresenter offer the same construction,
 * one from providers and one from ready values.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.model.RouteModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  private final Provider<ScanContract.View> viewProvider;

  private final Provider<RouteModel> routeModelProvider;

  public ScanPresenter_Factory(
      Provider<ScanContract.View> viewProvider, Provider<RouteModel> routeModelProvider) {
    // These asserts run only with assertions enabled; without them a null provider fails at the
    // first get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeModelProvider != null;
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public ScanPresenter get() {
    return new ScanPresenter(viewProvider.get(), routeModelProvider.get());
  }

  public static Factory<ScanPresenter> create(
      Provider<ScanContract.View> viewProvider, Provider<RouteModel> routeModelProvider) {
    return new ScanPresenter_Factory(viewProvider, routeModelProvider);
  }

  /** Proxies {@link ScanPresenter#ScanPresenter(ScanContract.View, RouteModel)}. */
  public static ScanPresenter newScanPresenter(ScanContract.View view, RouteModel routeModel) {
    return new ScanPresenter(view, routeModel);
  }
}
