/*
 * Performs the presenter's method injection by calling setupPresenter, which gives the view its
 * presenter. The class holds no providers because nothing else is injected.
 */
package com.cyvidor.wukongbike.mymsg;

import dagger.MembersInjector;

public final class UserMessagePresenter_MembersInjector implements MembersInjector<UserMessagePresenter> {

    public static MembersInjector<UserMessagePresenter> create() {
        return new UserMessagePresenter_MembersInjector();
    }

    @Override
    public void injectMembers(UserMessagePresenter instance) {
        // A null presenter throws NullPointerException; injectSetupPresenter makes the same call
        // without this check.
        if (instance != null) {
            instance.setupPresenter();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectSetupPresenter(UserMessagePresenter instance) {
        instance.setupPresenter();
    }
}
