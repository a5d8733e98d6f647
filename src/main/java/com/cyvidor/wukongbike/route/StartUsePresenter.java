/*
 * Asks RouteModel for a bike key and passes the answer to the view on the main thread; the answer
 * arrives later as a BikeKeyEvent on the event bus. The presenter registers itself when
 * constructed and must be released with unregist when its screen ends.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.BikeKeyEvent;
import com.cyvidor.wukongbike.model.RouteModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开始用车
 */
public class StartUsePresenter implements StartUseContract.Presenter {

    private StartUseContract.View view;
    private RouteModel routeModel;
    /**
     * Set to true once getBikeKey runs, so key events posted before the user asked for a key are
     * ignored.
     */
    private boolean isStartUse;

    @Inject
    StartUsePresenter(StartUseContract.View view, RouteModel routeModel) {
        this.view = view;
        this.routeModel = routeModel;
        EventBus.getDefault().register(this);
    }

    /**
     * 获取车锁密钥
     */
    @Override
    public void getBikeKey(String userNumber, String bikeNumber) {
        isStartUse = true;
        routeModel.getBikeKey(userNumber, bikeNumber);
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBikeKeyEvent(BikeKeyEvent event) {
        if (isStartUse) {
            ApiBean<String> apiBean = event.getApiResp();
            // On success the key string in data goes to startUnLock; otherwise the response's msg
            // is shown as a toast.
            if (apiBean.success) {
                view.startUnLock(apiBean.data);
            } else {
                view.showToast(apiBean.msg);
            }
        }
    }
}
