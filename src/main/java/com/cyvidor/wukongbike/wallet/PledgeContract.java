package com.cyvidor.wukongbike.wallet;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Presenter and view pair for the pledge payment screen. Callers pass the user's phone number as
 * userPhone.
 */
public interface PledgeContract {
    interface Presenter {

        void startWechatPay(String userPhone);

        void startAlipay(String userPhone);


        void unregist();

        void reflushUserInfo(String userPhone);
    }

    interface View {

        void showToast(String msg);

        void callWechatPay(PayReq payReq);

        void callAlipay(String alipaystr);


    }
}
