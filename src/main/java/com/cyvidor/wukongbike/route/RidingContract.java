/*
 * Splits the ride screen into a view that shows toasts, loading state and the hand-off to payment,
 * and a presenter that ends the ride and manages its event registration.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.bean.LocationBean;

public interface RidingContract {
    interface View {
        void showToast(String message);

        void toPayRoute(String money);

        void showLoading(String message);

        void loadingFinish();
    }

    interface Presenter {
        void overRoute(LocationBean locationBean, String userPhoneNum);

        void unregist();

        void regist();

        void manualUnlock();
    }
}
