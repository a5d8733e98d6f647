/*
 * Builds a fresh TicklingPresenterModule on each get, using the view viewProvider returns at that
 * moment; create is a static shortcut for the constructor. The assert checks the provider only
 * when assertions are enabled.
 */
package com.cyvidor.wukongbike.home.fragment;

import com.cyvidor.wukongbike.home.TicklingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicklingPresenterModule_Factory implements Factory<TicklingPresenterModule> {
  private final Provider<TicklingContract.View> viewProvider;

  public TicklingPresenterModule_Factory(Provider<TicklingContract.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TicklingPresenterModule get() {
    return new TicklingPresenterModule(viewProvider.get());
  }

  public static Factory<TicklingPresenterModule> create(Provider<TicklingContract.View> viewProvider) {
    return new TicklingPresenterModule_Factory(viewProvider);
  }
}
