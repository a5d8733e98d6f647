/*
 * Sets the activity's presenter field from a provider. In DaggerUserMessageCompoent that provider
 * is the presenter factory, so each injection gets a newly built presenter.
 */
package com.cyvidor.wukongbike.mymsg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMessageActivity_MembersInjector implements MembersInjector<UserMessageActivity> {
    private final Provider<UserMessagePresenter> presenterProvider;

    public UserMessageActivity_MembersInjector(Provider<UserMessagePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserMessageActivity> create(Provider<UserMessagePresenter> presenterProvider) {
        return new UserMessageActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserMessageActivity instance) {
        // A null activity throws NullPointerException instead of being skipped.
        if (instance != null) {
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Static form of the same assignment, with no null check on instance.
     */
    public static void injectPresenter(UserMessageActivity instance, Provider<UserMessagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
