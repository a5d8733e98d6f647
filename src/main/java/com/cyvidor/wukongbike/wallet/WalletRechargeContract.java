/*
 * Pairs the recharge screen with its presenter. The view asks for a recharge with a type constant
 * and an amount, and the presenter calls back to launch a payment SDK, show progress and toasts,
 * and refresh the balance.
 */
package com.cyvidor.wukongbike.wallet;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface WalletRechargeContract {
    interface Presenter{
        /**
         * doRecharge only acts on these two values; any other type sends nothing.
         */
        int RECHARGE_TYPE_WECAHT = 0x01;
        int RECHARGE_TYPE_ALIPAY = 0x02;

        void regist();
        void unregist();
        void doRecharge(int rechargeType,float money);// 执行充值
    }

    interface View{
        void updateUserWallet(float moneyBalance); //当用户充值后，更新用户界面的钱包余额
        void toRechargeSucceed(float rechargeMoney);// 成功跳转到充值成功界面
        void callAlipay(String orderInfo);// 调用阿里支付
        void callWechatPay(PayReq req);// 调用wx支付
        void showLoading();
        void finishLoading();
        void showToast(String msg);
    }
}
