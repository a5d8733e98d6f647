/*
 * Validates login input, asks LoginModel to send the SMS code or log in, and turns the EventBus
 * results into view updates. The constructor registers for events, so results come back to
 * loginSucceed, GetSmsCodeEvent and getUserInfoEvent on the main thread. A successful login
 * triggers a user-info request, and a successful user-info response posts an AccountEvent with id
 * 1 and closes the view. unregist must be called to stop delivery.
 */
package com.cyvidor.wukongbike.login;

import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.GetVerfCodeBean;
import com.cyvidor.wukongbike.bean.LoginEvent;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.bean.UserInfoEvent;
import com.cyvidor.wukongbike.model.LoginModel;
import com.cyvidor.wukongbike.model.LoginService;
import com.cyvidor.wukongbike.util.VerifyUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to user actions from the UI ({@link LoginActivity}), retrieves the data and updates the
 * UI as required.
 */
public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;

    /**
     * Set only by a successful code response and never reset here; doLogin refuses to proceed
     * while it is false.
     */
    private boolean isSendMsg = false;//是否请求了验证码

    private LoginModel model;

    @Inject
    LoginPresenter(LoginService loginService, LoginContract.View view) {
        this.view = view;
        model = new LoginModel(loginService);
        EventBus.getDefault().register(this);
    }

    @Override
    public void sendCode(String userNumber) {
        // The dialog is shown before validation, so the invalid-number branch must dismiss it
        // again.
        view.showLoadingDialog("正在请求...");
        if (VerifyUtil.verifyNumber(userNumber)) {
            model.doSendVerfCode(userNumber);
        } else {
            view.finishLoadingDialog();
            view.showToast("请输入正确的手机号码！");
        }
    }

    @Override
    public void doLogin(String userNumber, String verfCode) {
        // This check runs before the dialog is shown, so rejecting here needs no dismissal.
        if (!isSendMsg) {
            view.showToast("请获取验证码之后再登录");
            return;
        }
        view.showLoadingDialog("正在请求...");
        if (VerifyUtil.verifyNumber(userNumber)) {
            // Only null or empty codes are rejected here; any other text is passed to the model.
            if (verfCode != null && verfCode.length() != 0) {
                model.doLogin(userNumber, verfCode);
            } else {
                view.finishLoadingDialog();
                view.showToast("请输入正确的验证码！");
            }
        } else {
            view.finishLoadingDialog();
            view.showToast("请输入正确的手机号码！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginEvent loginEvent) {
        view.finishLoadingDialog();

        // A null ApiBean produces no message at all, and the dialog has already been dismissed.
        if (loginEvent.getApiBean() != null) {
            ApiBean apiBean = loginEvent.getApiBean();
            if (apiBean.success) {
                // A successful login does not close the screen yet; the user-info response decides
                // that.
                model.getUserInfos(loginEvent.getUserNumber());
            } else {
                view.showToast(apiBean.msg);
            }
        }
    }

    /**
     * 获取验证码结果
     *
     * @param getVerfCodeBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetSmsCodeEvent(GetVerfCodeBean getVerfCodeBean) {
        view.finishLoadingDialog();
        if (getVerfCodeBean.success) {
            view.startCountDown();
            isSendMsg = true;
        }
        view.showToast(getVerfCodeBean.msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfoEvent(UserInfoEvent userInfoEvent) {
        view.finishLoadingDialog();
        UserInfoBean userInfoBean = userInfoEvent.getUserInfoBean();
        // A null or unsuccessful user-info response leaves the screen open with only the dialog
        // dismissed.
        if (userInfoBean != null) {
            if (userInfoBean.success) {
                UserBean userBean = new UserBean();
                userBean.setUserPhoneNum(userInfoEvent.getUserNumber());
                // blance arrives as a string, so "12.5" becomes 12.5f, and text that is not a
                // number makes parseFloat throw.
                userBean.setBlanceMoney(Float.parseFloat(userInfoBean.data.blance));
                // Only 0 and 1 are mapped; any other deposit or real value leaves that flag as it
                // was when the UserBean was created.
                if (userInfoBean.data.deposit == 0) {
                    userBean.setHasPledge(false);
                } else if (userInfoBean.data.deposit == 1) {
                    userBean.setHasPledge(true);
                }
                if (userInfoBean.data.real == 0) {
                    userBean.setHasAuth(false);
                } else if (userInfoBean.data.real == 1) {
                    userBean.setHasAuth(true);
                }
                AccountEvent accountEvent = new AccountEvent();
                accountEvent.setEventId(1);
                accountEvent.setUserBean(userBean);
                EventBus.getDefault().post(accountEvent);
                view.exit();
            }
        }
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void start() {
    }
}
