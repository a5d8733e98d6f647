/*
 * Creates LoginPresenter instances on demand from a service provider and a view provider, pulling
 * both afresh on every get. create is the static way to build the factory, and newLoginPresenter
 * constructs a presenter directly from ready values.
 */
package com.cyvidor.wukongbike.login;

import com.cyvidor.wukongbike.model.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(
      Provider<LoginService> loginServiceProvider, Provider<LoginContract.View> viewProvider) {
    // Asserts fire only when assertions are enabled; otherwise a null provider surfaces later, at
    // get.
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get builds a new presenter, and that presenter registers itself with EventBus in its
    // constructor.
    return new LoginPresenter(loginServiceProvider.get(), viewProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginService> loginServiceProvider, Provider<LoginContract.View> viewProvider) {
    return new LoginPresenter_Factory(loginServiceProvider, viewProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter(LoginService, LoginContract.View)}. */
  public static LoginPresenter newLoginPresenter(LoginService loginService, LoginContract.View view) {
    return new LoginPresenter(loginService, view);
  }
}
