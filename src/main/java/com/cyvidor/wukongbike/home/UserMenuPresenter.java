/*
 * Presenter for the user menu; it keeps the view it is built with and, once injected, registers
 * itself on that view through setPresenter.
 */
package com.cyvidor.wukongbike.home;

import javax.inject.Inject;

public class UserMenuPresenter implements UserMenuContract.Presenter{
    private UserMenuContract.View view;

    @Inject
    UserMenuPresenter(UserMenuContract.View view) {
        this.view = view;
    }
    @Inject
    void setupPresenter(){
        view.setPresenter(this);
    }
    @Override
    public void loadData() {

    }

    @Override
    public void start() {

    }

    @Override
    public void end() {

    }
}
