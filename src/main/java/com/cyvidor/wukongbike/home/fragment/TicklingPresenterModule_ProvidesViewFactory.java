/*
 * Supplies TicklingContract.View by asking the given module on every get.
 */
package com.cyvidor.wukongbike.home.fragment;

import com.cyvidor.wukongbike.home.TicklingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicklingPresenterModule_ProvidesViewFactory implements Factory<TicklingContract.View> {
  private final TicklingPresenterModule module;

  public TicklingPresenterModule_ProvidesViewFactory(TicklingPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TicklingContract.View get() {  
    // A null from providesView, for example from a module built with a null view, becomes a
    // NullPointerException here instead of reaching TicklingPresenter.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicklingContract.View> create(TicklingPresenterModule module) {  
    return new TicklingPresenterModule_ProvidesViewFactory(module);
  }
}
