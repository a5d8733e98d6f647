/*
 * Pairs the presenter calls and view callbacks for the bike unlock screen: the view asks for a
 * key, and the presenter answers with either the key or a message.
 */
package com.cyvidor.wukongbike.route;

public interface StartUseContract {

    interface Presenter {
        /**
         * 获取车锁密钥
         */
        void getBikeKey(String userNumber, String bikeNumber);

        void unregist();
    }

    interface View {
        void startUnLock(String bikekey);
        void showToast(String msg);
    }
}
