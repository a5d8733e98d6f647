/*
 * Factory exposing HomePresenterModule's view binding to Dagger; get returns the module's stored
 * view and throws NullPointerException if it is null, whereas proxyProvideView returns it
 * unchecked.
 */
package com.cyvidor.wukongbike.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterModule_ProvideViewFactory
    implements Factory<HomeContract.View> {
  private final HomePresenterModule module;

  /**
   * The assert only runs when the JVM enables assertions; otherwise a null module fails later, on
   * the first get.
   */
  public HomePresenterModule_ProvideViewFactory(HomePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomePresenterModule module) {
    return new HomePresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link HomePresenterModule#provideView()}. */
  public static HomeContract.View proxyProvideView(HomePresenterModule instance) {
    return instance.provideView();
  }
}
