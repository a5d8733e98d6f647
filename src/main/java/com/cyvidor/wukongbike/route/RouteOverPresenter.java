/*
 * Pays for a finished ride and routes the result. The constructor registers with EventBus at once,
 * so the owning view must call unregist when done. payRoute sets isRoutePay and asks the route
 * model to pay. payRouteResult, run on the main thread, acts on RouteOverResp events only after
 * that.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.RouteOverResp;
import com.cyvidor.wukongbike.model.RouteModel;
import com.cyvidor.wukongbike.model.UserInfoModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteOverPresenter implements RouteOverContract.Presenter {

    private RouteOverContract.View view;
    private RouteModel routeModel;
    private UserInfoModel userInfoModel;
    private boolean isRoutePay;

    @Inject
    RouteOverPresenter(RouteOverContract.View view, RouteModel routeModel){
        this.view = view;
        this.routeModel = routeModel;
        // Created directly rather than injected; it is used only to refresh the user's info after
        // a successful payment.
        userInfoModel = new UserInfoModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void payRoute(String userNumber) {
        isRoutePay = true;
        this.routeModel.payRoute(userNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payRouteResult(RouteOverResp resp) {
        // isRoutePay is never cleared, so once payRoute has run, every later RouteOverResp is
        // handled.
        if (isRoutePay) {
            if (resp.success) {
                // Code 200 with data refreshes user info and opens the success screen with the
                // ticket flag, and 603 opens recharge. Any other code on a successful reply, or
                // 200 without data, does nothing.
                if (resp.code == 200) {
                    if (resp.data != null) {
                        userInfoModel.getUserInfos(MyAppliction.userBean.getUserPhoneNum());
                        view.toOverSucceedActivity(resp.data.isTicket());
                    }
                } else if (resp.code == 603) {
                    view.toRechargeActivity();
                }
            } else {
                view.showToast(resp.msg);
            }
        }
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

}
