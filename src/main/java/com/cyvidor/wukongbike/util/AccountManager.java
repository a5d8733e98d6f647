/*
 * Saves and loads the signed-in user's UserBean in the private "userinfo" preferences file through
 * SharedPreferencesFactory. exit overwrites the stored values with those of a fresh UserBean.
 * AppConfig uses the same file name, so both classes' keys live side by side.
 */
package com.cyvidor.wukongbike.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvidor.wukongbike.bean.UserBean;

public class AccountManager implements IAccountMannager {
    private static final String FILE_NAME="userinfo";


    @Override
    public void saveAccountInfo(Context context, UserBean userBean) {
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferencesFactory.saveBean(sp,userBean);
    }

    @Override
    public UserBean getAccountInfo(Context context) {
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        // Builds a new bean on each call, and returns null if UserBean cannot be instantiated.
        return SharedPreferencesFactory.getBean(sp,UserBean.class);
    }
    public void exit(Context context){
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        // Only the account's keys go back to their defaults; AppConfig's keys in this file stay.
        SharedPreferencesFactory.saveBean(sp,new UserBean());

    }
}
