/*
 * Supplies ManualUnlockContract.View from a RouteModule. get calls getManualUnlockView and throws
 * a NullPointerException with the given message when the result is null, which is the case when
 * the module was built for another screen's view. proxyGetManualUnlockView calls the same method
 * without that null check.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.route.contract.ManualUnlockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_GetManualUnlockViewFactory implements Factory<ManualUnlockContract.View> {
  private final RouteModule module;

  public RouteModule_GetManualUnlockViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManualUnlockContract.View get() {return Preconditions.checkNotNull(
        module.getManualUnlockView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualUnlockContract.View> create(RouteModule module) {
    return new RouteModule_GetManualUnlockViewFactory(module);
  }

  /** Proxies {@link RouteModule#getManualUnlockView()}. */
  public static ManualUnlockContract.View proxyGetManualUnlockView(RouteModule instance) {
    return instance.getManualUnlockView();
  }
}
