/*
 * Pairs the calls ScanPresenter makes back into ScanActivity with the single key request the
 * activity makes of the presenter.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.common.IPresenter;

public interface ScanContract {
    interface View {

        void toBikeUnlockKey(String str);

        void showToast(String str);

        void toRecharge();

        void showTipDialog();

    }

    interface Presenter extends IPresenter{
        void requestCode(String imei);
    }
}
