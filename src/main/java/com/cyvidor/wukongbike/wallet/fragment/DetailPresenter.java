/*
 * Turns list replies for the wallet's ride, recharge and pledge lists into rows a view can show.
 * Each fragment builds its own presenter, registers it on the default EventBus while resumed, and
 * calls a refresh or load-more method. That method records the mode and asks UserInfoModel for a
 * page. The reply then reaches one of the subscriber methods, which converts each response item to
 * a display bean and hands the list to the view with the recorded mode, so the view can either
 * replace or append its rows.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.ConsumeDetailInfo;
import com.cyvidor.wukongbike.bean.PledgeDetailInfo;
import com.cyvidor.wukongbike.bean.PledgeDetailResp;
import com.cyvidor.wukongbike.bean.RechargeDetailInfo;
import com.cyvidor.wukongbike.bean.RechargeDetailResp;
import com.cyvidor.wukongbike.bean.UserRouteResp;
import com.cyvidor.wukongbike.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one view. The two-argument constructor is for the ride or recharge tab, and
 * the one-argument constructor is for the pledge list; the other view field stays null.
 */
public class DetailPresenter implements DetailContract.Presenter {

    /**
     * The views compare the method they are given against DetailContract.View.Method, so these
     * values must stay 1 and 2.
     */
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;

    /**
     * The number is sent with every ride and recharge request, while the pledge requests take
     * theirs as a parameter instead.
     */
    public DetailPresenter(DetailContract.View view,String number){
        this.view = view;
        this.userNumber = number;
        this.userInfoModel = new UserInfoModel();
    }

    public DetailPresenter(DetailContract.PledgeListView view){
        this.pledgeListView = view;
        this.userInfoModel = new UserInfoModel();
    }

    private UserInfoModel userInfoModel;
    private DetailContract.View view;

    private DetailContract.PledgeListView pledgeListView;

    private String userNumber;

    /**
     * Holds only the mode of the latest ride or recharge request. If a refresh and a load-more
     * overlap, both replies are handled with whichever mode was set last.
     */
    private int loadMethod;
    /**
     * Plays the same role for the pledge list only. It stays 0 until the first pledge request, and
     * 0 matches neither branch in pledgeResp.
     */
    private int loadType;

    /**
     * ThreadMode.MAIN lets this touch views directly. EventBus matches on the erased class
     * ApiBean, so every ApiBean posted arrives here: only a plain ApiBean is a ride list (the
     * recharge and pledge lists are their own subclasses), and only the consume tab takes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRouteEvent(ApiBean<List<UserRouteResp>> datas){
        if (datas.getClass() != ApiBean.class || !(view instanceof ConsumeDetailFrag)) return;
        // Lets through a successful reply or any reply whose code is not 200. A reply with code
        // 200 and success false falls through with no view update.
        if (datas.success || datas.code != 200){
            if (datas.code == 200){
                // A null data field fails this instanceof test, so a 200 reply without data leaves
                // the view untouched.
                if (datas.data instanceof List) {
                    List<UserRouteResp> userRouteResps = datas.data;
                    List<ConsumeDetailInfo> routeBeenList = new ArrayList<>();
                    for (UserRouteResp routeResp:userRouteResps)
                        routeBeenList.add(routeResp.bean2ConsumeInfo());
                    view.showConsumeDetail(routeBeenList,loadMethod);
                    // This runs even when the list is empty, so a 200 reply with no rows still
                    // hides the empty layout.
                    view.showDataNone(false);
                }
            }else {
                // Any non-200 code, a failed reply's among them, ends the pending spinner or footer
                // and shows the empty layout.
                if (loadMethod == TYPE_LOADMORE) {
                    view.loadMoreNone();
                }else if (loadMethod == TYPE_REFRESH){
                    view.reflushFinish();
                }
                view.showDataNone(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeDetail(RechargeDetailResp datas){
        // No class check is needed here, because only RechargeDetailResp events or their
        // subclasses arrive. The view check keeps presenters built for other views from acting;
        // the success and code filter is the same as in userRouteEvent.
        if (!(view instanceof RechargeDetailFrag)) return;
        if (datas.success || datas.code != 200){
            if (datas.code == 200){
                if (datas.data instanceof List) {
                    // The response type doubles as its item type: data holds RechargeDetailResp
                    // items, and bean2RechargeDetail converts each one.
                    List<RechargeDetailResp> list = datas.data;
                    List<RechargeDetailInfo> infos = new ArrayList<>();
                    for (RechargeDetailResp rechargeDetailResp:list)
                        infos.add(rechargeDetailResp.bean2RechargeDetail());
                    view.showRechargeDetail(infos,loadMethod);
                    view.showDataNone(false);
                }
            }else {
                // Stops the pending indicator for the recorded mode, then shows the empty layout,
                // just as the ride-list failure path does.
                if (loadMethod == TYPE_LOADMORE){
                    view.loadMoreNone();
                }else if (loadMethod == TYPE_REFRESH){
                    view.reflushFinish();
                }
                view.showDataNone(true);
            }
        }

    }

    @Override
    public void registEventBus() {
        // EventBus rejects a second registration of the same subscriber, so this must pair with
        // unregist. The fragments call it in onResume and call unregist in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void reflushConsumeDetail() {
        loadMethod = TYPE_REFRESH;
        // Page 0 is the first page, and the reply replaces the view's rows.
        userInfoModel.getUserRouteDatas(userNumber,0);
    }

    @Override
    public void loadMoreConsumeDetail(int pindex) {
        loadMethod = TYPE_LOADMORE;
        // pindex comes from the view, which tracks the page to ask for next.
        userInfoModel.getUserRouteDatas(userNumber,pindex);
    }

    @Override
    public void reflushRechargeDetail() {
        loadMethod = TYPE_REFRESH;
        userInfoModel.getRechargeDetail(userNumber,0);
    }

    @Override
    public void loadMoreRechargeDetail(int pindex) {
        loadMethod = TYPE_LOADMORE;
        userInfoModel.getRechargeDetail(userNumber,pindex);
    }

    @Override
    public void unregist() {
        // Replies posted without the sticky flag while this presenter is unregistered are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaves every field at its default, the model included.
     */
    public DetailPresenter(){}

    @Override
    public void reflushPledgeDetailData(String userNum) {
        this.loadType = TYPE_REFRESH;
        // The user number is passed with each call here rather than stored by the constructor.
        userInfoModel.getUserPledgeDetailList(userNum,0);
    }

    @Override
    public void loadMorePledgeDetailData(String userNum, int pageIndex) {
        this.loadType = TYPE_LOADMORE;
        userInfoModel.getUserPledgeDetailList(userNum,pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pledgeResp(PledgeDetailResp pledgeDetailResp){
        // Both flags must hold here, unlike in the other subscribers. Any other reply gives the
        // pledge view an empty list in the recorded mode.
        if (pledgeDetailResp.success && pledgeDetailResp.code == 200){
            // Each response item is copied field by field into a new PledgeDetailInfo.
            List<PledgeDetailResp> resps = pledgeDetailResp.data;
            List<PledgeDetailInfo> pledgeDetailInfos = new ArrayList<>();
            for (int i = 0 ; i < resps.size();i++) {
                PledgeDetailInfo pledgeDetailInfo = new PledgeDetailInfo();
                pledgeDetailInfo.setMoney(resps.get(i).getMoney());
                pledgeDetailInfo.setName(resps.get(i).getName());
                pledgeDetailInfo.setChanerl(resps.get(i).getChannel());
                pledgeDetailInfo.setDate(resps.get(i).getDate());
                pledgeDetailInfos.add(pledgeDetailInfo);
            }
            // A presenter built with the two-argument constructor has no pledge view, so it builds
            // the list and then drops it.
            if (pledgeListView != null) {
                if (loadType == TYPE_REFRESH) {
                    pledgeListView.refreshData(pledgeDetailInfos);
                } else if (loadType == TYPE_LOADMORE) {
                    pledgeListView.loadData(pledgeDetailInfos);
                }
            }
        }else if (pledgeListView != null){
            if (loadType == TYPE_REFRESH) {
                pledgeListView.refreshData(new ArrayList<PledgeDetailInfo>());
            } else if (loadType == TYPE_LOADMORE) {
                pledgeListView.loadData(new ArrayList<PledgeDetailInfo>());
            }
        }
    }
}
