/*
 * Requests an unlock key for a typed bike number and sends the answer back to the view. doUnlock
 * asks RouteModel for the key using the signed-in user's phone number, so MyAppliction.userBean
 * must be set first. The reply arrives as a RequestEvent on the main thread, and it reaches this
 * presenter only between regitstEventBus and unregistEventBus.
 */
package com.cyvidor.wukongbike.route.contract;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.model.RouteModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManualUnlockPresenter implements ManualUnlockContract.Presenter {
    private ManualUnlockContract.View view;
    private RouteModel routeModel;

    @Inject
    ManualUnlockPresenter(ManualUnlockContract.View view, RouteModel routeModel) {
        this.view = view;
        this.routeModel = routeModel;
    }

    /**
     * Dagger calls this right after construction, which hands the presenter to the view.
     */
    @Inject
    void setupPresenter() {
        view.setPresenter(this);
    }

    @Override
    public void doUnlock(String bikeNum) {
        routeModel.getBikeKey(MyAppliction.userBean.getUserPhoneNum(),bikeNum);
    }

    @Override
    public void regitstEventBus() {
        EventBus.getDefault().register(this);
    }
    @Override
    public void unregistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUnbike(RequestEvent event){
        view.finishLoading();
        // Only event code 0xff carries an ApiBean<String>. An inner code of 200 passes the key on;
        // any other inner code shows a toast. Code -1 also shows a toast, and any other event code
        // only closes the loading dialog.
        if (event.code == 0xff){
            ApiBean<String> bikeKeyResp = ((ApiBean<String>) event.getObject());
            if (bikeKeyResp.code==200){
                view.toBikeUnlockKey(bikeKeyResp.data);
            }else{
                view.showToast("请求失败，请重试！");
            }
        }else if(event.code == -1){
            view.showToast("请求失败，请重试！");
        }
    }
}
