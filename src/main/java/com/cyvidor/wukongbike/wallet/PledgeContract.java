package com.cyvidor.wukongbike.wallet;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Presenter and view pair for the pledge payment screen. Callers pass the user's phone number as
 * token.
 */
public interface PledgeContract {
    interface Presenter {

        void startWechatPay(String token);

        void startAlipay(String token);


        void unregist();

        void reflushUserInfo(String token);
    }

    interface View {

        void showToast(String msg);

        void callWechatPay(PayReq payReq);

        void callAlipay(String alipaystr);


    }
}
