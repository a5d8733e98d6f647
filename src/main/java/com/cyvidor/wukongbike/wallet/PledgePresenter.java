/*
 * Turns pay-button taps into order requests through PayModel and turns the replies, which arrive
 * as EventBus events, into calls on the view. startWechatPay and startAlipay set a flag for their
 * channel before calling PayModel. The event handlers act only when the matching flag is set,
 * because any PayEvent or ApiBean<String> posted on the default bus reaches them. unregist
 * detaches from the bus and clears both flags.
 */
package com.cyvidor.wukongbike.wallet;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.PayEvent;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;
import com.cyvidor.wukongbike.model.PayModel;
import com.cyvidor.wukongbike.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PledgePresenter implements PledgeContract.Presenter {

    private PledgeContract.View view;
    private PayModel payModel;
    /**
     * Set by startWechatPay and cleared only by unregist, so once WeChat has been chosen, every
     * later PayEvent is acted on.
     */
    private boolean isWechatPay;
    private boolean isAliPay;
    private UserInfoModel model;

    /**
     * Registers on the default EventBus at construction, so the owner must call unregist when it
     * is done.
     */
    public PledgePresenter(PledgeContract.View view) {
        this.view = view;
        payModel = new PayModel();
        model = new UserInfoModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void startWechatPay(String userPhone) {
        isWechatPay = true;
        payModel.startWechatPay(userPhone);
    }



    @Override
    public void startAlipay(String userPhone) {
        isAliPay = true;
        payModel.startAlipay(userPhone);
    }


    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
        isAliPay = false;
        isWechatPay = false;
    }

    @Override
    public void reflushUserInfo(String userPhone) {
        model.getUserInfos(userPhone);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatEvent(PayEvent payEvent) {
        if (isWechatPay) {
            WechatSDKPayResp apiResp = payEvent.getWechatSDKPayResp();
            PayReq payReq = new PayReq();
            if (apiResp != null) {
                if (apiResp.success && apiResp.code == 200) {
                    payReq.appId = apiResp.data.appid;
                    payReq.partnerId = apiResp.data.partnerid;
                    payReq.prepayId = apiResp.data.prepayid;
                    payReq.nonceStr = apiResp.data.noncestr;
                    payReq.timeStamp = apiResp.data.timestamp;
                    payReq.sign = apiResp.data.sign;
                    payReq.packageValue = apiResp.data.packageValue;
                    view.callWechatPay(payReq);

                } else {
                    view.showToast(apiResp.msg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayEvent(ApiBean<String> apiBean) {
        if (isAliPay) {
            if (apiBean.success) {
                view.callAlipay(apiBean.data);
            }
        }
    }

}
