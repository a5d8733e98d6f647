/*
 * Builds ManualUnlockPresenter instances for Dagger. Each get call takes a fresh view and
 * RouteModel from the providers and runs the constructor. It then passes the new object through
 * the members injector before returning it; with ManualUnlockPresenter_MembersInjector, that step
 * calls setupPresenter. create is the static entry point that wires in the three dependencies.
 */
package com.cyvidor.wukongbike.route.contract;

import com.cyvidor.wukongbike.model.RouteModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManualUnlockPresenter_Factory implements Factory<ManualUnlockPresenter> {
  private final MembersInjector<ManualUnlockPresenter> manualUnlockPresenterMembersInjector;

  private final Provider<ManualUnlockContract.View> viewProvider;

  private final Provider<RouteModel> routeModelProvider;

  public ManualUnlockPresenter_Factory(
      MembersInjector<ManualUnlockPresenter> manualUnlockPresenterMembersInjector,
      Provider<ManualUnlockContract.View> viewProvider,
      Provider<RouteModel> routeModelProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a null provider
    // fails later, inside get.
    assert manualUnlockPresenterMembersInjector != null;
    this.manualUnlockPresenterMembersInjector = manualUnlockPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeModelProvider != null;
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public ManualUnlockPresenter get() {
    return MembersInjectors.injectMembers(
        manualUnlockPresenterMembersInjector,
        new ManualUnlockPresenter(viewProvider.get(), routeModelProvider.get()));
  }

  public static Factory<ManualUnlockPresenter> create(
      MembersInjector<ManualUnlockPresenter> manualUnlockPresenterMembersInjector,
      Provider<ManualUnlockContract.View> viewProvider,
      Provider<RouteModel> routeModelProvider) {
    return new ManualUnlockPresenter_Factory(
        manualUnlockPresenterMembersInjector, viewProvider, routeModelProvider);
  }
}
