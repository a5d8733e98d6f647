/*
 * Builds a UserMenuPresenter for Dagger in two steps: it constructs the presenter with the view
 * from viewProvider, then runs the members injector, which calls setupPresenter.
 */
package com.cyvidor.wukongbike.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMenuPresenter_Factory implements Factory<UserMenuPresenter> {
  private final MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector;

  private final Provider<UserMenuContract.View> viewProvider;

  public UserMenuPresenter_Factory(
      MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector,
      Provider<UserMenuContract.View> viewProvider) {
    assert userMenuPresenterMembersInjector != null;
    this.userMenuPresenterMembersInjector = userMenuPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserMenuPresenter get() {
    // Order matters: setupPresenter reads the view field, so the constructor must run first, and
    // the presenter returned is already registered on its view.
    return MembersInjectors.injectMembers(
        userMenuPresenterMembersInjector, new UserMenuPresenter(viewProvider.get()));
  }

  public static Factory<UserMenuPresenter> create(
      MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector,
      Provider<UserMenuContract.View> viewProvider) {
    return new UserMenuPresenter_Factory(userMenuPresenterMembersInjector, viewProvider);
  }
}
