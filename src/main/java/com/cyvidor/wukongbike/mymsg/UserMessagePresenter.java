/*
 * Requests pages of the user's messages through UserInfoModel and passes the results to the view.
 * Starting a request only records its kind and calls the model; the reply arrives later as a
 * UserMessageResp event. respEvent therefore runs only between regist and unregist. setupPresenter
 * runs during member injection, after construction, and hands this presenter to the view.
 */
package com.cyvidor.wukongbike.mymsg;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.UserMessageResp;
import com.cyvidor.wukongbike.model.UserInfoModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMessagePresenter implements UserMessageContract.Presenter {

    private UserMessageContract.View view;
    private UserInfoModel userInfoModel;
    /**
     * Kind of the latest request, used to label whatever reply arrives next. If a refresh and a
     * load-more overlap, both replies are handled as the later kind.
     */
    private int method;

    @Inject
    UserMessagePresenter(UserMessageContract.View view, UserInfoModel userInfoModel) {
        this.view = view;
        this.userInfoModel = userInfoModel;
    }

    @Inject
    void setupPresenter() {
        view.setPresenter(this);
    }

    @Override
    public void reflushLoadData() {
        method = METHOD_REFRESH;
        // A refresh always asks for page 1, whatever page the view had reached.
        userInfoModel.getUserMessageData(MyAppliction.userBean.getUserPhoneNum(), 1);
    }

    @Override
    public void loadData(int pid) {
        method = METHOD_LOADMORE;
        // pid is the page number counted by the view, for example 2 on the first load-more after a
        // refresh.
        userInfoModel.getUserMessageData(MyAppliction.userBean.getUserPhoneNum(), pid);
    }

    @Override
    public void regist() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Responses with err other than 0, or with no json or list, go
     * to the view as a failure of the last request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void respEvent(UserMessageResp resp) {
        if (resp != null) {
            if (0 == resp.err) {
                if (resp.json != null) {
                    if (resp.json.list != null) {
                        view.loadDatas(resp.json.list, method);
                        return;
                    }
                }
            }
        }
        view.loadFail(method);
    }
}
