/*
 * Splits the verification screen from its logic: the view shows results, and the presenter
 * validates input and unregisters itself.
 */
package com.cyvidor.wukongbike.userauth;

public interface UserAuthContract {

    interface View {
        void toSucceed();

        void showToast(String str);
    }

    interface Presenter {
        void userAuth(String name,String id);

        void unregist();
    }
}
