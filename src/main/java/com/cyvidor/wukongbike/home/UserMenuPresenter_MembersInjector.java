/*
 * Runs UserMenuPresenter's @Inject method setupPresenter on an already constructed presenter; it
 * injects no fields.
 */
package com.cyvidor.wukongbike.home;

import dagger.MembersInjector;

public final class UserMenuPresenter_MembersInjector implements MembersInjector<UserMenuPresenter> {
  @Override
  public void injectMembers(UserMenuPresenter instance) {
    // A null presenter throws NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupPresenter();
  }

  public static MembersInjector<UserMenuPresenter> create() {
    return new UserMenuPresenter_MembersInjector();
  }

  public static void injectSetupPresenter(UserMenuPresenter instance) {
    instance.setupPresenter();
  }
}
