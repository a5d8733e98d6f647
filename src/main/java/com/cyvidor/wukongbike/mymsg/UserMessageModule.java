/*
 * Holds the view given at construction and provides it for injection; a null view is accepted here
 * but rejected later by the factory's get.
 */
package com.cyvidor.wukongbike.mymsg;

import dagger.Module;
import dagger.Provides;

@Module
public class UserMessageModule {
    private UserMessageContract.View view;

    public UserMessageModule(UserMessageContract.View view) {
        this.view = view;
    }

    @Provides
    UserMessageContract.View getView() {
        return view;
    }
}
