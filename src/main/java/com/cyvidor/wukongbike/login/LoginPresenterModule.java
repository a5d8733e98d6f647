package com.cyvidor.wukongbike.login;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link LoginPresenter}.
 */
@dagger.Module
final class LoginPresenterModule {

    /**
     * Every provideView call returns the same view passed in here, so the presenter holds on to
     * that activity.
     */
    private LoginContract.View view;

    LoginPresenterModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return view;
    }
}
