/*
 * Fills two injected fields of RouteoverActivity, the presenter and the progress dialog, by
 * calling each provider once per injection. injectMembers sets both fields and rejects a null
 * activity, while each static inject method sets one field and skips the null check.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteoverActivity_MembersInjector implements MembersInjector<RouteoverActivity> {
  private final Provider<RouteOverPresenter> presenterProvider;

  private final Provider<ProgressDialog> loadingDialogProvider;

  public RouteoverActivity_MembersInjector(
      Provider<RouteOverPresenter> presenterProvider,
      Provider<ProgressDialog> loadingDialogProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public static MembersInjector<RouteoverActivity> create(
      Provider<RouteOverPresenter> presenterProvider,
      Provider<ProgressDialog> loadingDialogProvider) {
    return new RouteoverActivity_MembersInjector(presenterProvider, loadingDialogProvider);
  }

  @Override
  public void injectMembers(RouteoverActivity instance) {
    // Failing here gives a clear message; the static helpers below would instead throw a plain
    // NullPointerException when they write the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns is stored, so injecting a second time replaces the presenter
    // the activity already holds.
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
  }

  public static void injectPresenter(
      RouteoverActivity instance, Provider<RouteOverPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoadingDialog(
      RouteoverActivity instance, Provider<ProgressDialog> loadingDialogProvider) {
    instance.loadingDialog = loadingDialogProvider.get();
  }
}
