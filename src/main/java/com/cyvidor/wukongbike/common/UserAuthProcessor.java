/*
 * Answers each auth name against the current user held in MyAppliction.userBean: login needs a
 * non-empty phone number, deposit needs a pledge, and realname needs the auth flag.
 */
package com.cyvidor.wukongbike.common;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.UserBean;

public class UserAuthProcessor extends AuthProcessor {

    private static final String Auth_LOGIN = "login";
    private static final String Auth_DEPOSIT = "deposit";
    private static final String Auth_REALNAME = "realname";

    @Override
    protected boolean processor(String authStr) {
        // Starts false, so a missing user or any unknown auth name fails the check.
        boolean pass = false;
        if(authStr.equals(Auth_LOGIN)){
            if(MyAppliction.userBean != null && !MyAppliction.userBean.getUserPhoneNum().equals(""))
                pass = true;
        }else if(authStr.equals(Auth_DEPOSIT)){
            UserBean userBean = MyAppliction.userBean;
            if(userBean != null && userBean.isHasPledge())
                pass = true;
        }else if(authStr.equals(Auth_REALNAME)){
            UserBean userBean = MyAppliction.userBean;
            if(userBean != null && userBean.isHasAuth())
                pass = true;
        }
        return pass;
    }

}
