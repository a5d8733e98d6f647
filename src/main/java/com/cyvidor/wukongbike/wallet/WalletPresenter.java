/*
 * Sits between the wallet screens and UserInfoModel, with EventBus carrying the answers. Each
 * constructor takes either the wallet view or the coupon-list view, leaves the other one null and
 * registers on the bus; unregist removes it again. Requests go out through the model, and replies
 * return as bus events on the main thread: RebackEvent for a deposit return, UserInfoBean for
 * refreshed user data and CouponInfosResp for coupons. loadType remembers whether the last coupon
 * request was a refresh or a load-more, so the reply reaches the matching list callbacks.
 */
package com.cyvidor.wukongbike.wallet;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.CouponInfo;
import com.cyvidor.wukongbike.bean.CouponInfosResp;
import com.cyvidor.wukongbike.bean.RebackEvent;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletPresenter implements WalletContract.Presenter {

    private static final int TYPE_LOADMORE = 1;
    private static final int TYPE_REFRESH = 2;

    /**
     * Null in a coupon-list presenter, which is why the handlers that use it check it first.
     */
    private WalletContract.View view;
    /**
     * Set only by the coupon-list constructor.
     */
    private WalletContract.CouponListView couponListView;
    private UserInfoModel model;
    /**
     * Saved by rebackPledge, so that a successful return can fetch that same user's info again.
     */
    private String userNum;
    /**
     * Stays 0 until the first coupon request, and then requestResp calls neither branch for a
     * reply.
     */
    private int loadType;

    public WalletPresenter(WalletContract.View view) {
        this.view = view;
        this.model = new UserInfoModel();
        EventBus.getDefault().register(this);

    }

    public WalletPresenter(WalletContract.CouponListView view) {
        this.couponListView = view;
        this.model = new UserInfoModel();
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(AccountEvent accountEvent) {
        // event id 2: user info updated. A coupon-list presenter has no view for it.
        if (accountEvent.getEventId()==2 && view != null){
            view.changeUserStatus(accountEvent.getUserBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rebackPledgeEvent(RebackEvent rebackEvent) {
        // A coupon-list presenter also receives every RebackEvent and ignores it.
        if (view == null) return;
        ApiBean<String> apiBean = rebackEvent.getApiBean();
        // Success needs both the success flag and code 200; any other reply shows the server's msg
        // as a toast.
        if (apiBean.success) {
            if (apiBean.code == 200) {
                view.toRebackSucced();
                // Asks for fresh user info, which comes back as a UserInfoBean handled by
                // userEvent.
                model.getUserInfos(userNum);
            } else view.showToast(apiBean.msg);
        } else view.showToast(apiBean.msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserInfoBean userInfoBean) {
        if (userInfoBean.success && userInfoBean.code == 200) {
            // A deposit of 0 clears the shared flag and 1 sets it; any other value, or a failed
            // reply, leaves it unchanged. UserWalletActivity reads the flag later in onResume.
            if (userInfoBean.data.deposit == 0) MyAppliction.userBean.setHasPledge(false);
            else if (userInfoBean.data.deposit == 1) MyAppliction.userBean.setHasPledge(true);
        }
    }

    @Override
    public void rebackPledge() {
        // The phone number is saved before the request so that rebackPledgeEvent can reuse it.
        userNum = MyAppliction.userBean.getUserPhoneNum();
        model.rebackPledge(MyAppliction.userBean.getUserPhoneNum());
    }

    @Override
    public void refreshCouponList(String userNumber) {
        loadType = TYPE_REFRESH;
        // A refresh always asks for page 0; later pages come only through loadMoreCouponList.
        model.getUserCouponList(userNumber,0);
    }

    @Override
    public void loadMoreCouponList(String userNumber, int pageCount) {
        loadType = TYPE_LOADMORE;
        model.getUserCouponList(userNumber,pageCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestResp(CouponInfosResp couponInfosResp) {
        if (couponInfosResp.success&&couponInfosResp.code==200){
            List<String> couponDates = couponInfosResp.data;
            List<CouponInfo> couponInfos = new ArrayList<>();
            // Each string in data becomes one CouponInfo holding that date, in the same order;
            // three strings give three coupons.
            for (int i = 0;i<couponDates.size();i++){
                String date = couponDates.get(i);
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.setDate(date);
                couponInfos.add(couponInfo);
            }
            if (loadType == TYPE_LOADMORE){
                couponListView.loadMoreCouponList(couponInfos);
                couponListView.loadMoreFinish();

            }else if (loadType==TYPE_REFRESH){
                couponListView.refreshCouponList(couponInfos);
                couponListView.refreshFinish();
            }
        }else {
            if (loadType == TYPE_LOADMORE){
                couponListView.loadMoreCouponList(new ArrayList<CouponInfo>());
                couponListView.loadMoreFinish();

            }else if (loadType==TYPE_REFRESH){
                couponListView.refreshCouponList(new ArrayList<CouponInfo>());
                couponListView.refreshFinish();
            }
        }
    }

    @Override
    public void unregist() {
        // Needed because each constructor registered this instance on the default bus.
        EventBus.getDefault().unregister(this);
    }
}
