/*
 * Carries a wallet recharge through EventBus events handled on the main thread. doRecharge stores
 * the amount and calls PayModel for the chosen channel. Subscribed events then move the flow on:
 * PayEvent carries WeChat order data and ApiBean<String> an Alipay order string, both passed to
 * the view to launch the SDK. A PaySDKEvent reports the SDK outcome, and success triggers a
 * user-info request. An AccountEvent with id 2 updates the balance and opens the success screen
 * with the stored amount. No handler runs unless regist was called first.
 */
package com.cyvidor.wukongbike.wallet;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.PayEvent;
import com.cyvidor.wukongbike.bean.PaySDKEvent;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;
import com.cyvidor.wukongbike.model.PayModel;
import com.cyvidor.wukongbike.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletRechargePresenter implements WalletRechargeContract.Presenter{
    private WalletRechargeContract.View view;
    private PayModel payModel;
    private UserInfoModel userInfoModel;
    /**
     * Amount of the most recent doRecharge call, shown by accountEvent; a later doRecharge
     * overwrites it before any earlier payment completes.
     */
    private float money;
    private boolean isRechargeEvent;

    public WalletRechargePresenter(WalletRechargeContract.View view) {
        this.view = view;
        this.payModel = new PayModel();
        this.userInfoModel = new UserInfoModel();
    }

    @Override
    public void regist() {
        // The isRegistered check makes repeated regist calls harmless, since EventBus throws when
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 调用微信支付sdk
     * @param payEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent payEvent){
        WechatSDKPayResp apiResp = payEvent.getWechatSDKPayResp();
        PayReq payReq = new PayReq();
        // A null response is dropped silently: no toast and no SDK call.
        if (apiResp != null){
            // Requires both the success flag and code 200; any other response shows the server's
            // msg instead.
            if (apiResp.success && apiResp.code == 200) {
                payReq.appId = apiResp.data.appid;
                payReq.partnerId = apiResp.data.partnerid;
                payReq.prepayId = apiResp.data.prepayid;
                payReq.nonceStr = apiResp.data.noncestr;
                payReq.timeStamp = apiResp.data.timestamp;
                payReq.sign = apiResp.data.sign;
                payReq.packageValue = apiResp.data.packageValue;
                view.callWechatPay(payReq);
            }else{
                view.showToast(apiResp.msg);
            }
        }
    }

    /***
     * 支付回调事件
     * @param paySDKEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySdkEvent(PaySDKEvent paySDKEvent){
        int sdkType = paySDKEvent.getSdkType();

        // Only WechatPay and AliPay are handled, and each branch checks only its listed results;
        // any other combination does nothing.
        if (sdkType == PaySDKEvent.SDK.WechatPay){
            int payResult = paySDKEvent.getResult();
            if (payResult == PaySDKEvent.Result.Succeed){// 支付成功
                view.showToast("支付成功");
                // 更新用户余额
                userInfoModel.getUserInfos(MyAppliction.userBean.getUserPhoneNum());

            }else if (payResult == PaySDKEvent.Result.Cancel){// 支付被取消
                view.showToast("取消支付");

            }else if (payResult == PaySDKEvent.Result.Failure){// 支付失败
               view.showToast("支付失败");
            }

        }else if (sdkType == PaySDKEvent.SDK.AliPay){
            int payResult = paySDKEvent.getResult();
            if (payResult == PaySDKEvent.Result.Succeed){// 支付成功
                // An Alipay success shows the loader instead of a toast. accountEvent hides it when
                // the balance refresh arrives.
                view.showLoading();
                // 更新用户余额
                userInfoModel.getUserInfos(MyAppliction.userBean.getUserPhoneNum());

            }else if (payResult == PaySDKEvent.Result.Other){// 支付结果待确认
                // A pending Alipay result only toasts; the balance is not refreshed.
                view.showToast("等待支付结果确认");

            }else if (payResult == PaySDKEvent.Result.Failure){// 支付失败
               view.showToast("支付失败");
            }
        }
    }

    /**
     * 支付宝sdk实体转化
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayEvent(ApiBean<String> resp){
        // EventBus matches events by class, so every ApiBean reaches this method whatever its type
        // argument. The instanceof check keeps non-String data away from callAlipay.
        if (resp.success){
            if (resp.data instanceof  String){
                view.callAlipay(resp.data);
            }
        }
    }

    /**
     * 执行充值
     * @param rechargeType
     * @param money
     */
    @Override
    public void doRecharge(int rechargeType, float money) {
        // Any other rechargeType leaves money unchanged and calls no model.
        if (rechargeType == RECHARGE_TYPE_WECAHT){// 微信充值
            this.money = money;
            payModel.wechatPay(MyAppliction.userBean.getUserPhoneNum(),money);

        }else if (rechargeType == RECHARGE_TYPE_ALIPAY){// 支付宝充值
            this.money = money;
            payModel.aliPay(MyAppliction.userBean.getUserPhoneNum(),money);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent){
        // Every AccountEvent hides the loader, even one not caused by a recharge. Only id 2 also
        // updates the balance and opens the success screen, for example with money 20.0 from the
        // last doRecharge.
        view.finishLoading();
        if (accountEvent.getEventId() == 2){// 更新用户余额
            view.updateUserWallet(accountEvent.getUserBean().getBlanceMoney());// 更新用户余额
            view.toRechargeSucceed(this.money);
        }
    }

    @Override
    public void unregist() {
        // Same guard as regist: unregistering twice is a no-op instead of a failure.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
