/*
 * Supplies StartUseContract.View from the stored module's getStartuseView. get fails with a
 * NullPointerException unless the module was built from a start-use view, while
 * proxyGetStartuseView returns the field unchecked, so it may return null.
 */
package com.cyvidor.wukongbike.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_GetStartuseViewFactory implements Factory<StartUseContract.View> {
  private final RouteModule module;

  public RouteModule_GetStartuseViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StartUseContract.View get() {
    return Preconditions.checkNotNull(
        module.getStartuseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartUseContract.View> create(RouteModule module) {
    return new RouteModule_GetStartuseViewFactory(module);
  }

  /** Proxies {@link RouteModule#getStartuseView()}. */
  public static StartUseContract.View proxyGetStartuseView(RouteModule instance) {
    return instance.getStartuseView();
  }
}
