/*
 * Factory that wraps a HomeModule so Dagger can obtain RouteSearch instances; get delegates to
 * provideRouteSearch and rejects null, while the static proxy calls the module method directly
 * without that check.
 */
package com.cyvidor.wukongbike.home;

import com.amap.api.services.route.RouteSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideRouteSearchFactory
    implements Factory<RouteSearch> {
  private final HomeModule module;

  public HomeModule_ProvideRouteSearchFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteSearch get() {
    // A null result throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideRouteSearch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSearch> create(HomeModule module) {
    return new HomeModule_ProvideRouteSearchFactory(module);
  }

  /** Proxies {@link HomeModule#provideRouteSearch()}. */
  public static RouteSearch proxyProvideRouteSearch(HomeModule instance) {
    return instance.provideRouteSearch();
  }
}
