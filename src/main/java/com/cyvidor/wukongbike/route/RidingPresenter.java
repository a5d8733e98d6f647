/*
 * Ends a ride and turns server replies into view calls. overRoute forwards a location and a phone
 * number to the route model. manualUnlock shows a loading dialog and asks the home model for the
 * unended route. Replies arrive as EventBus events delivered on the main thread. isManualUnlock
 * picks which ApiBean handler acts; a RequestEvent with code -1 reports a failed request; a
 * PuterEvent with status 0 sends the user to payment whichever path started. Handlers receive
 * events only between regist and unregist, which the activity calls in initData and onDestroy.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.bean.PuterEvent;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.UnEndRouteResp;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.RouteModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RidingPresenter implements RidingContract.Presenter {

    private RidingContract.View view;
    private RouteModel model;
    private HomeModel homeModel;
    /**
     * Set by manualUnlock: the ride then ends on the unended-route reply (eventLockStatus), else on
     * the end-ride reply (overRouteEvent). EventBus hands every ApiBean to both.
     */
    private boolean isManualUnlock;

    /**
     * Built by RidingPresenter_Factory, with the view coming from RouteModule and the two models
     * from the component's providers.
     */
    @Inject
    RidingPresenter(RidingContract.View view, HomeModel homeModel, RouteModel routeModel){
        this.view = view;
        this.model = routeModel;
        this.homeModel = homeModel;
    }

    @Override
    public void regist() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void overRoute(LocationBean bean, String number) {
        model.overRoute(bean, number);
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void manualUnlock() {
        isManualUnlock = true;
        view.showLoading("正在结束行程...");
        homeModel.getUnEndRoute(MyAppliction.userBean.getUserPhoneNum());
    }

    //结束行程app解锁返回数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLockStatus(ApiBean<UnEndRouteResp> resp) {
        // The loading dialog is closed first in every handled case. Code 200 with a non-empty
        // money string goes to payment, while an empty string only shows the toast asking to lock
        // first. Any other code shows the unlock error.
        if (!isManualUnlock) {
            return;
        }
        view.loadingFinish();
        if (resp.code == 200) {
            if (!resp.data.money.equals("")) {
                view.toPayRoute(resp.data.money);
            } else {
                view.showToast("亲，上锁后才能结束行程额！");
            }
        } else {
              view.showToast("解锁异常！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequest(RequestEvent requestEvent) {
        // Only code -1 is handled: it closes the loading dialog and asks the user to retry. Other
        // codes are ignored.
        if (requestEvent.code == -1) {
            view.loadingFinish();
            view.showToast("结束行程失败，请重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overRouteEvent(ApiBean<String> apiBean) {
        // On the location path, a successful reply passes its data to toPayRoute only when that
        // data is a String; an unsuccessful reply shows the server's msg.
        if (isManualUnlock) {
            return;
        }
        if (apiBean.success) {
            if (apiBean.data instanceof String) {
                view.toPayRoute(apiBean.data);
            }
        } else {
            view.showToast(apiBean.msg);
        }
    }

    /**
     * 锁状态推送，状态为0时跳转支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUnbike(PuterEvent event) {
        // Status 0 goes to payment with the integer money as text, so 2 becomes "2"; other
        // statuses are ignored. Unlike the ApiBean handlers, this one does not look at
        // isManualUnlock.
        if (event != null) {
            int status = event.getStatus();
            int money = event.getMoney();
            if (status == 0) {
                view.toPayRoute(String.valueOf(money));
            }
        }
    }
}
