/*
 * Fills UserMenuActivity's presenter field from a Provider, either through an instance made by
 * create or through the static injectPresenter helper.
 */
package com.cyvidor.wukongbike.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMenuActivity_MembersInjector implements MembersInjector<UserMenuActivity> {
  private final Provider<UserMenuPresenter> presenterProvider;

  public UserMenuActivity_MembersInjector(Provider<UserMenuPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMenuActivity> create(
      Provider<UserMenuPresenter> presenterProvider) {
    return new UserMenuActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMenuActivity instance) {
    // injectMembers rejects a null activity with NullPointerException before it touches the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether a new presenter is built depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      UserMenuActivity instance, Provider<UserMenuPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
