/*
 * Static helpers that save and load a ConfigBean in the same "userinfo" preferences file as
 * AccountManager, using the @Property key names declared on ConfigBean.
 */
package com.cyvidor.wukongbike.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvidor.wukongbike.bean.ConfigBean;

public class AppConfig {

    /**
     * This file is shared with AccountManager, so calling SharedPreferencesFactory.clear on it
     * also wipes the account keys.
     */
    private static final String FILE_NAME="userinfo";

    public static void saveAppConfig(Context context, ConfigBean configBean){
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferencesFactory.saveBean(sp,configBean);
    }

    public static ConfigBean getAppConfig(Context context){
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        return SharedPreferencesFactory.getBean(sp,ConfigBean.class);
    }
}
