/*
 * Declares how the feedback screen and its presenter talk: the view shows and ends loading, shows
 * toasts, exits, and receives both its presenter and a ProgressDialog, while the presenter starts,
 * stops and uploads a TicklingBean.
 */
package com.cyvidor.wukongbike.home;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.bean.TicklingBean;

public interface TicklingContract {
    interface View {
        void showLoading(String msg);//弹出等待dialog

        void setPresenter(Presenter presenter);

        void exit();

        void finishLoading();

        void showToast(String str);

        void setLoading(ProgressDialog progressDialog);
    }

    interface Presenter {

        void start();

        void stop();

        void uploadDatas(TicklingBean ticklingBean);
    }
}
