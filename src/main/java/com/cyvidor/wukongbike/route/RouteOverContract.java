/*
 * Connects the route-over screen to its presenter: the presenter pays for the route and leaves the
 * event bus, and the view shows progress and moves on to success, recharge or home.
 */
package com.cyvidor.wukongbike.route;

public interface RouteOverContract {
    interface View {
        void toOverSucceedActivity(boolean isTicket);

        void showToast(String message);

        void showLoading(String message);

        void finishLoading();

        void toRechargeActivity();

        void restartHome();
    }

    interface Presenter {
        void payRoute(String userNumber);

        void unregist();
    }
}
