/*
 * Wraps ScanPresenterModule.providesView as a Dagger Factory; get returns the module's view and
 * throws a NullPointerException with a message if it is null, since the provider is not marked
 * nullable.
 */
package com.cyvidor.wukongbike.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanPresenterModule_ProvidesViewFactory implements Factory<ScanContract.View> {
  private final ScanPresenterModule module;

  public ScanPresenterModule_ProvidesViewFactory(ScanPresenterModule module) {
    // The assert runs only with assertions enabled; without them a null module fails later, in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScanContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanContract.View> create(ScanPresenterModule module) {
    return new ScanPresenterModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link ScanPresenterModule#providesView()}. */
  public static ScanContract.View proxyProvidesView(ScanPresenterModule instance) {
    return instance.providesView();
  }
}
