/*
 * Dagger factory that makes a new LoginModel on every get() call, using the LoginService its
 * provider returns at that moment.
 */
package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginModel_Factory(Provider<LoginService> loginServiceProvider) {  
    // The null check only runs when Java assertions are enabled.
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginModel get() {  
    return new LoginModel(loginServiceProvider.get());
  }

  public static Factory<LoginModel> create(Provider<LoginService> loginServiceProvider) {  
    return new LoginModel_Factory(loginServiceProvider);
  }
}
