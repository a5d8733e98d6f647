/*
 * Pairs the user menu presenter's lifecycle and loading calls with a view that receives its
 * presenter.
 */
package com.cyvidor.wukongbike.home;

public interface UserMenuContract {
    interface Presenter {
        void end();

        void loadData();

        void start();
    }

    interface View {
        void setPresenter(Presenter presenter);
    }
}
