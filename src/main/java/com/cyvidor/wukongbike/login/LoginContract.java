/*
 * Pairs the login screen's callbacks with the presenter's actions: the presenter reports progress,
 * messages, countdown start and completion through View, and the screen forwards user input
 * through Presenter.
 */
package com.cyvidor.wukongbike.login;

import com.cyvidor.wukongbike.common.BasePresenter;
import com.cyvidor.wukongbike.common.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void showToast(String msg);

        void startCountDown();

        void showLoadingDialog(String s);

        void finishLoadingDialog();

        void exit();
    }

    interface Presenter extends BasePresenter {

        void sendCode(String phoneNumber);

        void doLogin(String phoneNumber, String verfCode);
        void unregist();
    }

}
