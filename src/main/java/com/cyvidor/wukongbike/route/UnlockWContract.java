package com.cyvidor.wukongbike.route;

/**
 * Contract between UnlockWActivity and UnlockWPresenter.
 */
public interface UnlockWContract {
    interface View{
        void showLoadingDialog();
        void showLoadingDialog(String message);
        void finishLoadingDialog();
        void startRunning();
        void exit();
        void showToast(String message);
    }
    interface Presenter{
        /**
         * userNumber is the user's phone number, as UnlockWActivity passes it.
         */
        void unlock(String userNumber,String bikeCode);
        /**
         * Call before unlock so the key reply is not missed.
         */
        void regist();
        void unregist();
    }
}
