/*
 * Wraps UserMessageModule.getView as a provider. get asks the module each time and throws
 * NullPointerException if the view is null. proxyGetView calls the same method without that check.
 */
package com.cyvidor.wukongbike.mymsg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMessageModule_GetViewFactory implements Factory<UserMessageContract.View> {
    private final UserMessageModule module;

    public UserMessageModule_GetViewFactory(UserMessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserMessageContract.View get() {
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserMessageContract.View> create(UserMessageModule module) {
        return new UserMessageModule_GetViewFactory(module);
    }

    public static UserMessageContract.View proxyGetView(UserMessageModule instance) {
        return instance.getView();
    }
}
