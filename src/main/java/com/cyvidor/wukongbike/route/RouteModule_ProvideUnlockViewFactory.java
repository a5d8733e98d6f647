/*
 * Supplies UnlockWContract.View by calling provideUnlockView on the stored module. get turns a
 * null result into a NullPointerException, which happens for modules built from another view type,
 * and the static proxy skips that check.
 */
package com.cyvidor.wukongbike.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideUnlockViewFactory implements Factory<UnlockWContract.View> {
  private final RouteModule module;

  public RouteModule_ProvideUnlockViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UnlockWContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUnlockView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnlockWContract.View> create(RouteModule module) {
    return new RouteModule_ProvideUnlockViewFactory(module);
  }

  /** Proxies {@link RouteModule#provideUnlockView()}. */
  public static UnlockWContract.View proxyProvideUnlockView(RouteModule instance) {
    return instance.provideUnlockView();
  }
}
