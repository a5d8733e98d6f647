/*
 * Presenter for the home screen: requests go to HomeModel or UserInfoModel, and results return
 * asynchronously as EventBus events handled on the main thread, which then drive the view. The
 * constructor registers on the default EventBus, so unregist must be called when the screen ends
 * or the presenter keeps receiving events. The getRestart flag ties getUnendRoute to
 * unendRouteEvent so only replies to that query act on the view.
 */
package com.cyvidor.wukongbike.home;

import android.util.Log;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.bean.UnEndRouteResp;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.UserInfoModel;
import com.cyvidor.wukongbike.util.BikeNumUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View view;
    private HomeModel homeModel;
    private UserInfoModel userInfoModel;
    private int num = 0;
    /**
     * Set by getUnendRoute and cleared once an unfinished ride or payment is handed to the view.
     */
    private boolean getRestart;

    @Inject
    HomePresenter(HomeModel homeModel, HomeContract.View view, UserInfoModel userInfoModel) {
        this.view = view;
        this.homeModel = homeModel;
        this.userInfoModel = userInfoModel;
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getUserInfo(String usernum) {
        userInfoModel.getUserInfos(usernum);
    }

    @Override
    public void getBikeLocation(LocationBean locationBean) {
        Log.e("-----", "---当前位置----" + locationBean.getLatitude() + "----" + locationBean.getLongitude());
        homeModel.getBikePositions4Location(locationBean);
    }

    @Override
    public void startUseBike(String numbers, String bikenum) {

    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void unlockBikeCode(String code) {

    }

    @Override
    public void getUnendRoute(String userCode) {
        getRestart = true;
        homeModel.getUnEndRoute(userCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBikesWhithMap(List<LocationBean> datas) {
        view.showSomeBikesLocation(datas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(UserInfoBean userInfoBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unendRouteEvent(ApiBean<UnEndRouteResp> respApiBean) {
        if (respApiBean.success) {
            //必须判断为未结束骑行抓发送的消息
            if (respApiBean.data instanceof UnEndRouteResp && getRestart) {
                UnEndRouteResp unEndRouteResp = respApiBean.data;
                String money = unEndRouteResp.money;
                String time = unEndRouteResp.time;
                // Empty time means a payment is outstanding: money "2.5" becomes 2.5f; a
                // non-numeric money string throws NumberFormatException.
                if (time.equals("")) {
                    view.restartPay(Float.parseFloat(unEndRouteResp.money));
                    getRestart = false;
                } else if (money.equals("")) {
                    // A style other than 1 or 2 calls no view method yet still clears the flag; if
                    // both time and money are non-empty the flag stays set.
                    if (unEndRouteResp.style == 1) {
                        view.restartRiding(unEndRouteResp.time,BikeNumUtil.TYPE_JX);
                    } else if (unEndRouteResp.style == 2) {
                        view.restartRiding(unEndRouteResp.time,BikeNumUtil.TYPE_ZN);
                    }
                    getRestart = false;
                }
            }
        }
    }

}
