/*
 * Builds a presenter on every get. It takes the view and model from their providers and calls the
 * constructor. It then runs the members injector, which calls setupPresenter, so the view already
 * holds the new presenter when get returns. create takes the injector, view and model providers in
 * that order, matching the constructor.
 */
package com.cyvidor.wukongbike.mymsg;

import com.cyvidor.wukongbike.model.UserInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMessagePresenter_Factory implements Factory<UserMessagePresenter> {
    private final MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector;
    private final Provider<UserInfoModel> userInfoModelProvider;
    private final Provider<UserMessageContract.View> viewProvider;

    /**
     * The asserts reject null providers only when assertions are enabled; otherwise a null shows
     * up later as a failure in get.
     */
    public UserMessagePresenter_Factory(MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector, Provider<UserMessageContract.View> viewProvider, Provider<UserInfoModel> userInfoModelProvider) {
        assert userMessagePresenterMembersInjector != null;
        this.userMessagePresenterMembersInjector = userMessagePresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userInfoModelProvider != null;
        this.userInfoModelProvider = userInfoModelProvider;
    }

    @Override
    public UserMessagePresenter get() {
        // Member injection must follow construction, because setupPresenter uses the view field
        // the constructor sets.
        return MembersInjectors.injectMembers(this.userMessagePresenterMembersInjector, new UserMessagePresenter(this.viewProvider.get(), this.userInfoModelProvider.get()));
    }

    public static Factory<UserMessagePresenter> create(MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector, Provider<UserMessageContract.View> viewProvider, Provider<UserInfoModel> userInfoModelProvider) {
        return new UserMessagePresenter_Factory(userMessagePresenterMembersInjector, viewProvider, userInfoModelProvider);
    }
}
