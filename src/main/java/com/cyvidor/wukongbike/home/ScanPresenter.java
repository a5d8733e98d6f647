/*
 * Requests an unlock key for a scanned code and routes the reply back to the view. requestCode
 * only starts the call through RouteModel; the answer arrives later as a RequestEvent on EventBus,
 * delivered on the main thread to eventUnbike while the presenter is registered.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.model.RouteModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanPresenter implements ScanContract.Presenter{

    @Inject
    ScanPresenter(ScanContract.View view, RouteModel routeModel) {
        this.view = view;
        this.routeModel = routeModel;
    }

    private ScanContract.View view;
    private RouteModel routeModel;

    @Override
    public void requestCode(String imei) {
        //请求开锁接口
        routeModel.getBikeKey(MyAppliction.userBean.getUserPhoneNum(),imei);
    }

    @Override
    public void regitstEventBus() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUnbike(RequestEvent rqe) {
        // Every RequestEvent posted while registered lands here, not only replies to this
        // presenter's request. Only event code 255 is read as an ApiBean<String>; inside it, 200
        // passes data on as the key, 603 shows the tip dialog and any other code shows the server
        // message.
        if (rqe.code == 255) {
            ApiBean<String> resp = (ApiBean<String>) rqe.getObject();
            if (resp.code == 200) {//获取钥匙成功
                view.toBikeUnlockKey(resp.data);
            } else if (resp.code == 603) {
                view.showTipDialog();
            } else {
                view.showToast(resp.msg);
            }
        } else {
            view.showToast("请求失败，请重试！");
        }
    }

    @Override
    public void unregistEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
