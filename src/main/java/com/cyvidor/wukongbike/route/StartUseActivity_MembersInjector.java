/*
 * Sets the presenter field of StartUseActivity from a provider; injectMembers rejects a null
 * activity, while the static injectPresenter does the same write without that check.
 */
package com.cyvidor.wukongbike.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUseActivity_MembersInjector implements MembersInjector<StartUseActivity> {
  private final Provider<StartUsePresenter> presenterProvider;

  public StartUseActivity_MembersInjector(Provider<StartUsePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartUseActivity> create(
      Provider<StartUsePresenter> presenterProvider) {
    return new StartUseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartUseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns is stored, so injecting again replaces the presenter already
    // held.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StartUseActivity instance, Provider<StartUsePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
