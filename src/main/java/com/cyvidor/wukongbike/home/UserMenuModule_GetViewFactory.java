/*
 * Exposes UserMenuModule.getView as a Dagger Factory, so the presenter's view provider reads the
 * module's stored view on each get.
 */
package com.cyvidor.wukongbike.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMenuModule_GetViewFactory implements Factory<UserMenuContract.View> {
  private final UserMenuModule module;

  public UserMenuModule_GetViewFactory(UserMenuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserMenuContract.View get() {
    // getView is not marked nullable, so a module built with a null view fails here with
    // NullPointerException instead of giving the presenter null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMenuContract.View> create(UserMenuModule module) {
    return new UserMenuModule_GetViewFactory(module);
  }

  public static UserMenuContract.View proxyGetView(UserMenuModule instance) {
    return instance.getView();
  }
}
