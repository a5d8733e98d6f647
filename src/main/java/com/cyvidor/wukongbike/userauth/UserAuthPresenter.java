/*
 * Checks that a name and an ID number were entered, then asks UserInfoModel to verify them against
 * the phone number of MyAppliction.userBean. It listens on EventBus for the ApiBean reply. A
 * successful reply triggers a reload of the user's info, and a failed one shows the reply's
 * message.
 */
package com.cyvidor.wukongbike.userauth;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAuthPresenter implements UserAuthContract.Presenter {

    private UserAuthContract.View view;
    /**
     * Set to true by the first userAuth call, even when validation then fails, and never reset.
     * Until then, every ApiBean received here is ignored. EventBus dispatches by class, so ApiBean
     * posts made by other code also arrive here.
     */
    private boolean               isUserAuth;
    private UserInfoModel         model;

    public UserAuthPresenter(UserAuthContract.View view) {
        this.view = view;
        model = new UserInfoModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void userAuth(String name, String id) {
        isUserAuth = true;
        if (name == null || name.length() == 0) {
            view.showToast("请输入正确的姓名");
            return;
        }
        if (id == null || id.length() == 0) {
            view.showToast("请输入正确的身份证号码");
            return;
        }
        model.checkoutUserAuth(MyAppliction.userBean.getUserPhoneNum(), name, id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutUserInfoEvent(ApiBean<Void> apiBean) {
        if (isUserAuth) {
            if (apiBean.success) {
                model.getUserInfos(MyAppliction.userBean.getUserPhoneNum());
            } else {
                view.showToast(apiBean.msg);
            }
        }
    }


    private void postAccountEvent() {
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }
}
