/*
 * Sends a feedback bean through HomeModel and reports the outcome to the view. uploadDatas shows
 * loading and starts the upload. requestEvent hides the loading and picks a toast by event code;
 * it only receives events while the presenter is registered between start and stop.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.TicklingBean;
import com.cyvidor.wukongbike.home.TicklingContract;
import com.cyvidor.wukongbike.model.HomeModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicklingPresenter implements TicklingContract.Presenter {
    private TicklingContract.View view;
    private HomeModel homeModel;

    @Inject
    TicklingPresenter(TicklingContract.View view, HomeModel homeModel) {
        this.view = view;
        this.homeModel = homeModel;
    }

    /**
     * Runs after the constructor, so view is already set when the presenter hands itself and the
     * dialog to it.
     */
    @Inject
    void setupView(ProgressDialog progressDialog) {
        view.setPresenter(this);
        view.setLoading(progressDialog);
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void uploadDatas(TicklingBean datas) {
        view.showLoading("正在上传中...");
        homeModel.uploadTickling(datas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestEvent(RequestEvent event){
        view.finishLoading();
        switch (event.getCode()){
            case -1:
                view.showToast("错误，请重试");
                break;
            case 238:
                view.showToast("上传失败。");
                break;
            case 255:
                view.showToast("反馈成功。");
                view.exit();
                break;
        }
    }
}
