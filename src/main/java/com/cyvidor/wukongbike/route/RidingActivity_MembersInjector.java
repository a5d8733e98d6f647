/*
 * Fills RidingActivity's two injected fields from providers. injectMembers takes a presenter and a
 * progress dialog and assigns them directly, which is why those fields are package-visible rather
 * than private. The static inject methods each assign one field from a given provider, and create
 * builds the injector from the same two providers.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidingActivity_MembersInjector implements MembersInjector<RidingActivity> {
  private final Provider<RidingPresenter> presenterProvider;
  private final Provider<ProgressDialog> loadingDialogProvider;

  public RidingActivity_MembersInjector(
      Provider<RidingPresenter> presenterProvider,
      Provider<ProgressDialog> loadingDialogProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider fails later, when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  @Override
  public void injectMembers(RidingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
  }

  public static MembersInjector<RidingActivity> create(
      Provider<RidingPresenter> presenterProvider,
      Provider<ProgressDialog> loadingDialogProvider) {
    return new RidingActivity_MembersInjector(presenterProvider, loadingDialogProvider);
  }

  public static void injectPresenter(
      RidingActivity instance, Provider<RidingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoadingDialog(
      RidingActivity instance, Provider<ProgressDialog> loadingDialogProvider) {
    instance.loadingDialog = loadingDialogProvider.get();
  }
}
