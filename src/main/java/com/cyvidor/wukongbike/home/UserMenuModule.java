/*
 * Hands the view given to its constructor to Dagger, which passes it to the presenter it builds.
 */
package com.cyvidor.wukongbike.home;

import dagger.Provides;

@dagger.Module
public class UserMenuModule {
    private UserMenuContract.View view;

    public UserMenuModule(UserMenuContract.View view) {
        this.view = view;
    }

    @Provides
    UserMenuContract.View getView() {
        return view;
    }
}
