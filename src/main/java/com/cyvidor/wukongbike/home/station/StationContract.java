/*
 * Groups the interfaces between the station screens and their presenter. Presenter holds requests
 * for payments, user info and paged station data by area code, plus event-bus registration. View,
 * PayView and UserInfoSubmitView are the callbacks the screens implement to receive results,
 * toasts and completion.
 */
package com.cyvidor.wukongbike.home.station;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.cyvidor.wukongbike.bean.StationInfo;

import java.util.List;

public interface StationContract {
    interface Presenter {

        void requestWechatpay(int siteId, int bikeCount, String userNumber);

        void requestAlipay(int siteId, int bikeCount, String userNumber);

        void getUserAuthInfo(String userNumber);

        void putUserInfo(String userNumber, int pushMoney, String userAddress);

        void loadMoreCszs(int currentPage, int addCode);

        void reloadCszs(int addCode);

        void loadLocationDatas(int currentPage, int addCode);

        void reloadLocationDatas(int addCode);

        void loadDatas(int currentPage, int addCode);

        void registEventBus();

        void unregistEventBus();

        void reloadDatas(int addCode);

        void reloadAdCszs(int addCode);
    }

    /**
     * As StationActivity implements it, reflushDatas replaces the list, loadMoreDatas appends to
     * it, and the two close methods end the refresh and load-more indicators.
     */
    interface View {
        void reflushDatas(List<StationInfo> infos);

        void loadMoreDatas(List<StationInfo> infos);

        void closeLoadMore();

        void showToast(String toast);

        void closeRefresh();
    }

    interface PayView{
        public void callWechatPay(PayReq req);
        public void callAliPay(String result);
        public void callBankPay(String userName, String userIdNum, String userNum);
        public void showToast(String toast);
    }

    interface UserInfoSubmitView{
        public void showToast(String toast);

        void toInfoSubmitOk();
    }
}
