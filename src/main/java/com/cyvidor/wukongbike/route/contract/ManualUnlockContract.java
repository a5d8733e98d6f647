/*
 * Pairs the manual bike-number unlock screen with its presenter. The presenter's one request is
 * doUnlock, and the view offers loading, toast and navigation hooks for handling the result.
 */
package com.cyvidor.wukongbike.route.contract;

import com.cyvidor.wukongbike.common.IPresenter;

public interface ManualUnlockContract {

    interface View {
        void setPresenter(Presenter presenter);
        void showToast(String msg);
        void showLoading();
        void showLoading(String tip);
        void finishLoading();
        void exit();
        void toUnlocking();
        void toBikeUnlockKey(String key);
    }

    interface Presenter extends IPresenter {
        void doUnlock(String bikeNum);
    }

}
