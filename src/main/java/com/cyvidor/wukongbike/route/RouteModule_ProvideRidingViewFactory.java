/*
 * Supplies RidingContract.View, the ride activity passed to RouteModule, to
 * RidingPresenter_Factory. get throws a NullPointerException if the module was built from any
 * other screen's view; proxyProvideRidingView returns the stored field without checking it.
 */
package com.cyvidor.wukongbike.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideRidingViewFactory implements Factory<RidingContract.View> {
  private final RouteModule module;

  public RouteModule_ProvideRidingViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RidingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRidingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RidingContract.View> create(RouteModule module) {
    return new RouteModule_ProvideRidingViewFactory(module);
  }

  /** Proxies {@link RouteModule#provideRidingView()}. */
  public static RidingContract.View proxyProvideRidingView(RouteModule instance) {
    return instance.provideRidingView();
  }
}
