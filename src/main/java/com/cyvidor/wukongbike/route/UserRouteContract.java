package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.bean.RouteBean;

import java.util.List;

/**
 * Contract between UserRouteActivity and its presenter.
 */
public interface UserRouteContract {
    interface View{
        void refreshFinish();
        void showDatas(List<RouteBean> datas);
        void addDatas(List<RouteBean> datas);
        /**
         * Signals that the requested page brought no rows (empty or failed). The view then steps its
         * page index back.
         */
        void loadMoreNone();
        void showToast(String message);
        void loadMoreFinish();
    }
    interface Presenter {
        /**
         * index is the page number, 1 for the first load-more after a refresh.
         */
        void getDatas(String phoneNum,int index);
        void refreshDatas(String phoneNum);
        void unregist();
    }
}
