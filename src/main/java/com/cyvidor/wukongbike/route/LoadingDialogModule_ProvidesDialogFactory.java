/*
 * Adapts LoadingDialogModule.providesDialog into a Factory, calling the module anew on every get()
 * and throwing if it returns null.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingDialogModule_ProvidesDialogFactory implements Factory<ProgressDialog> {
  private final LoadingDialogModule module;

  public LoadingDialogModule_ProvidesDialogFactory(LoadingDialogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressDialog get() {
    return Preconditions.checkNotNull(
        module.providesDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module; this is how DaggerRouteCompoent obtains its dialog provider.
   */
  public static Factory<ProgressDialog> create(LoadingDialogModule module) {
    return new LoadingDialogModule_ProvidesDialogFactory(module);
  }

  /** Proxies {@link LoadingDialogModule#providesDialog()}. */
  public static ProgressDialog proxyProvidesDialog(LoadingDialogModule instance) {
    // Unlike get(), passes the module's result through without a null check.
    return instance.providesDialog();
  }
}
