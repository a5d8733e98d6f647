/*
 * Member injector for LoginActivity: each injectMembers call takes one value from each provider,
 * so whether the activity gets a shared or a new presenter and dialog depends on those providers.
 * The static inject methods each set one field and skip the null check that injectMembers makes.
 */
package com.cyvidor.wukongbike.login;

import android.app.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the loginPresenter and loadingDialog fields of a LoginActivity from their providers.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<ProgressDialog> loadingDialogProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<ProgressDialog> loadingDialogProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails only at
    // injection time.
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<ProgressDialog> loadingDialogProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider, loadingDialogProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the dialog, so if the presenter provider throws, the dialog
    // field stays unset.
    instance.loginPresenter = loginPresenterProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
  }

  public static void injectLoginPresenter(
      LoginActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoadingDialog(
      LoginActivity instance, Provider<ProgressDialog> loadingDialogProvider) {
    instance.loadingDialog = loadingDialogProvider.get();
  }
}
