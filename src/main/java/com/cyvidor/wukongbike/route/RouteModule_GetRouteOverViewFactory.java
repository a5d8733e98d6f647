/*
 * Supplies RouteOverContract.View by calling getRouteOverView on the stored module. get rejects a
 * null result with a NullPointerException, so it works only for a module built from a route-over
 * view; the static proxy returns whatever the module holds, null included.
 */
package com.cyvidor.wukongbike.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_GetRouteOverViewFactory implements Factory<RouteOverContract.View> {
  private final RouteModule module;

  public RouteModule_GetRouteOverViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteOverContract.View get() {
    return Preconditions.checkNotNull(
        module.getRouteOverView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteOverContract.View> create(RouteModule module) {
    return new RouteModule_GetRouteOverViewFactory(module);
  }

  /** Proxies {@link RouteModule#getRouteOverView()}. */
  public static RouteOverContract.View proxyGetRouteOverView(RouteModule instance) {
    return instance.getRouteOverView();
  }
}
