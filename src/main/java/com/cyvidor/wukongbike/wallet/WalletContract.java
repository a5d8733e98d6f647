package com.cyvidor.wukongbike.wallet;

import com.cyvidor.wukongbike.bean.CouponInfo;
import com.cyvidor.wukongbike.bean.UserBean;

import java.util.List;

/**
 * Ties the wallet screens to WalletPresenter. One Presenter serves either a View or a
 * CouponListView.
 */
public interface WalletContract {

	/**
	 * In loadMoreCouponList, pageCount goes straight to the model as the page number.
	 * refreshCouponList passes 0 instead.
	 */
	interface Presenter{
		void rebackPledge();

		//刷新优惠劵数据
		void refreshCouponList(String userNumber);

		//加载更多优惠劵数据
		void loadMoreCouponList(String userNumber,int pageCount);

		void unregist();
	}

	interface CouponListView{
		void refreshCouponList(List<CouponInfo> infoList);

		void loadMoreCouponList(List<CouponInfo> insertList);

		void refreshFinish();
		void loadMoreFinish();
	}

	interface View{
		void toRebackSucced();

		void setUserMoney(String money);

		void showToast(String toast);

		//前往充值页面
		void toDoRecharge();

		void changeUserStatus(UserBean userBean);
	}
}
