/*
 * Defines saving and loading a UserBean against a Context; AccountManager implements it using
 * SharedPreferences.
 */
package com.cyvidor.wukongbike.util;

import android.content.Context;

import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.util.annotation.Echo;

public interface IAccountMannager {

    @Echo("存储用户信息")
    void saveAccountInfo(Context context, UserBean userBean);

    @Echo("获取用户信息")
    UserBean getAccountInfo(Context context);
}
