/*
 * Declares the contract between detail list screens and their presenter. Consumption and recharge
 * lists refresh without arguments and load further pages by index, while the pledge calls also
 * take the user's phone number. View receives each page tagged with a Method value that says
 * whether to replace or append it. It also has hooks for end-of-data, stopping indicators, toasts
 * and the empty layout. PledgeListView splits replacing and appending into refreshData and
 * loadData.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import com.cyvidor.wukongbike.bean.ConsumeDetailInfo;
import com.cyvidor.wukongbike.bean.PledgeDetailInfo;
import com.cyvidor.wukongbike.bean.RechargeDetailInfo;

import java.util.List;

public interface DetailContract {
    interface Presenter{

        void registEventBus();
        void unregist();
        void reflushConsumeDetail();
        void reflushRechargeDetail();
        void reflushPledgeDetailData(String userPhone);
        void loadMoreConsumeDetail(int pindex);
        void loadMoreRechargeDetail(int pindex);
        void loadMorePledgeDetailData(String userPhone, int pindex);
    }

    interface View{

        /**
         * ConsumeDetailFrag compares against these two values; any other value changes no data.
         */
        public interface Method{
            int REFLUSH = 1;// 刷新
            int LOADMORE = 2;// 加载更多
        }

        public void showConsumeDetail(List<ConsumeDetailInfo> consumeDetailInfos, int method);
        public void showRechargeDetail(List<RechargeDetailInfo> rechargeDetailInfos, int method);
        public void loadMoreNone();
        public void loadMoreFinish();
        public void reflushFinish();
        public void showToast(String msg);
        public void showDataNone(boolean isShow);
    }

    interface PledgeListView{
        public void refreshData(List<PledgeDetailInfo> pledgeDetailInfos);
        public void loadData(List<PledgeDetailInfo> pledgeDetailInfos);
    }
}
