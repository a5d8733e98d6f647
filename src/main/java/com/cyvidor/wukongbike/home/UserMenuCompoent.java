/*
 * Dagger component that builds its graph from UserMenuModule and fills UserMenuActivity's injected
 * fields.
 */
package com.cyvidor.wukongbike.home;

import dagger.Component;

@Component(modules = UserMenuModule.class)
public interface UserMenuCompoent {
    void inject(UserMenuActivity menuActivity);
}
