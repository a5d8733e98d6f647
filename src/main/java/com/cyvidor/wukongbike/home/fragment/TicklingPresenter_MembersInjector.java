/*
 * Completes an already constructed TicklingPresenter by calling setupView with a ProgressDialog
 * from the provider, which gives the view its presenter and loading dialog.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.app.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicklingPresenter_MembersInjector implements MembersInjector<TicklingPresenter> {
  private final Provider<ProgressDialog> progressDialogProvider;

  public TicklingPresenter_MembersInjector(Provider<ProgressDialog> progressDialogProvider) {
    assert progressDialogProvider != null;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<TicklingPresenter> create(
      Provider<ProgressDialog> progressDialogProvider) {
    return new TicklingPresenter_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(TicklingPresenter instance) {
    // A null instance fails here with an explicit message; injectSetupView below calls straight
    // into the instance without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupView(progressDialogProvider.get());
  }

  public static void injectSetupView(
      TicklingPresenter instance, Provider<ProgressDialog> progressDialogProvider) {
    instance.setupView(progressDialogProvider.get());
  }
}
