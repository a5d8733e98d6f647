/*
 * Provides LoginContract.View by calling the module's provideView on every get. A null result
 * becomes a NullPointerException with an explanatory message.
 */
package com.cyvidor.wukongbike.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterModule_ProvideViewFactory implements Factory<LoginContract.View> {
  private final LoginPresenterModule module;

  public LoginPresenterModule_ProvideViewFactory(LoginPresenterModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginPresenterModule module) {
    return new LoginPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link LoginPresenterModule#provideView()}. */
  public static LoginContract.View proxyProvideView(LoginPresenterModule instance) {
    // This path skips the null check that get makes.
    return instance.provideView();
  }
}
