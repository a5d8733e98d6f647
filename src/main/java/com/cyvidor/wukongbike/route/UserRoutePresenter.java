/*
 * Pages a user's ride history into the route list screen. Both kinds of load go through
 * UserInfoModel.getUserRouteDatas, and the reply comes back later as an EventBus event on the main
 * thread. The request and its reply are linked only by loadMethod, which is set just before each
 * request. userRouteEvent reads loadMethod to decide whether to replace the rows (refresh) or
 * append them (load more). The constructor registers on the default bus, and unregist must be
 * called to remove it.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.RouteBean;
import com.cyvidor.wukongbike.bean.UserRouteResp;
import com.cyvidor.wukongbike.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRoutePresenter implements UserRouteContract.Presenter {
    private UserRouteContract.View view;
    private UserInfoModel userInfoModel;
    /**
     * Holds the kind of the most recent request, REFRESH or LOADMORE. It starts at 0, which
     * matches neither, so a reply that arrives before any request changes no list state; a failure
     * toast still shows. With overlapping requests, the later kind applies to both replies.
     */
    private int loadMethod;

    public UserRoutePresenter(UserRouteContract.View view) {
        this.view = view;
        userInfoModel = new UserInfoModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void getDatas(String userNumber, int pager) {
        this.loadMethod = Method.LOADMORE;
        userInfoModel.getUserRouteDatas(userNumber, pager);
    }

    @Override
    public void refreshDatas(String userNumber) {
        this.loadMethod = Method.REFRESH;
        // Page 0 is the first page, so a refresh always restarts the list from the top.
        userInfoModel.getUserRouteDatas(userNumber, 0);
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRouteEvent(ApiBean<List<UserRouteResp>> datas) {
        if (datas.success) {
            List<UserRouteResp> userRouteResps = datas.data;
            // An empty page makes load-more report the end of data. A refresh clears the rows.
            if(userRouteResps.size()==0){
                if (loadMethod == Method.LOADMORE) {
                    view.loadMoreNone();
                    view.showToast("没有更多的数据");
                }else if (loadMethod == Method.REFRESH) {
                    view.showDatas(new ArrayList<RouteBean>());
                    view.refreshFinish();
                    view.showToast("暂时没有数据");
                }
            }else{
                // Each reply item is converted through bean2RouteBean, and server order is kept.
                List<RouteBean> routeBeenList = new ArrayList<>();
                for (UserRouteResp routeResp : userRouteResps){
                    routeBeenList.add(routeResp.bean2RouteBean());
                }

                if (loadMethod == Method.REFRESH) {
                    view.showDatas(routeBeenList);
                    view.refreshFinish();
                } else if (loadMethod == Method.LOADMORE) {
                    view.addDatas(routeBeenList);
                    view.loadMoreFinish();
                }
            }


        } else {
            // A failed reply ends the spinner or the footer; a failed page is asked for again.
            if (loadMethod == Method.LOADMORE) {
                view.loadMoreNone();
            } else if (loadMethod == Method.REFRESH) {
                view.refreshFinish();
            }
            view.showToast(datas.msg);
        }
    }

    private interface Method {
        int REFRESH = 1;
        int LOADMORE = 2;
    }
}
