/*
 * Sets up the process and holds the shared account state. attachBaseContext installs MultiDex and
 * Tinker before onCreate runs. onCreate builds the Dagger API component, loads the saved user and
 * config into static fields and registers itself on EventBus. It then starts the statistics, push
 * and scanner libraries and reads two WeChat app ids from manifest meta-data. Finally it sets the
 * push alias to the saved user's phone number, or to empty when no user is saved. After that,
 * AccountEvent posts keep the static userBean, the stored account and the push alias in step.
 */
package com.cyvidor.wukongbike;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mobstat.StatService;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.ConfigBean;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.DaggerApiModuleCompoent;
import com.cyvidor.wukongbike.model.ServiceModule;
import com.cyvidor.wukongbike.util.AccountManager;
import com.cyvidor.wukongbike.util.AppConfig;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAppliction extends Application {
    private ApiModuleCompoent loginApiModuleCompoent;
    private AccountManager accountManager;

    /**
     * Shared current user; null when nothing was stored or after an exit event, so readers must
     * check it.
     */
    public static UserBean userBean;
    public static ConfigBean configBean;
    public static String WECHAT_PAY_APPID="";
    public static String WECHAT_SHARE_APPID="";

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here so that classes outside the main dex can load once onCreate
        // runs.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(base);
        //热更新
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        initInject();
        //腾讯bugely异常上报
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        //初始化用户信息
        accountManager = new AccountManager();
        userBean = accountManager.getAccountInfo(this);
        //初始化app配置
        configBean = AppConfig.getAppConfig(this);

        EventBus.getDefault().register(this);
        //初始化百度统计
        StatService.start(this);
        //初始化极光推送
        JPushInterface.init(this);

        ZXingLibrary.initDisplayOpinion(this);

        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key, which replaces the empty defaults
            // of these static fields.
            this.WECHAT_PAY_APPID=appInfo.metaData.getString("WECHATPAY_APPID");
            this.WECHAT_SHARE_APPID=appInfo.metaData.getString("WECHAT_SHARE_APPID");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The alias follows the stored user: their phone number when one is present, otherwise
        // empty.
        if(userBean!=null){
            resetJpushAlias(userBean.getUserPhoneNum());
        }else{
            resetJpushAlias("");
        }

    }

    private void resetJpushAlias(String alias){
        JPushInterface.setAlias(MyAppliction.this,alias,new TagAliasCallback(){
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }

    /**
     * Copies the reply's balance and flags into the existing user and saves it. userBean must be
     * non-null, and blance must parse as a float: "12.5" gives 12.5f, while non-numeric text
     * throws NumberFormatException. Any nonzero real or deposit counts as true.
     */
    public void saveUserBean(UserInfoBean userInfoBean){
        userBean.setBlanceMoney(Float.parseFloat(userInfoBean.data.blance));
        userBean.setHasAuth(userInfoBean.data.real!=0);
        userBean.setHasPledge(userInfoBean.data.deposit!=0);
        userBean.setUserPhoneNum(userBean.getUserPhoneNum());
        accountManager.saveAccountInfo(this,userBean);
    }

    //账号更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent) {
        // Ids 1 and 2 take the same path, replacing, saving and re-aliasing the user. Id 3 clears
        // storage, the user and the alias. Other ids do nothing.
        int eventId = accountEvent.getEventId();
        if (eventId == 1) {
            userBean = accountEvent.getUserBean();
            accountManager.saveAccountInfo(this, accountEvent.getUserBean());
            resetJpushAlias(userBean.getUserPhoneNum());
        } else if (eventId == 2) {
            userBean = accountEvent.getUserBean();
            accountManager.saveAccountInfo(this, accountEvent.getUserBean());
            resetJpushAlias(userBean.getUserPhoneNum());
        } else if (eventId == 3) {
            accountManager.exit(this);
            userBean = null;
            resetJpushAlias("");
        }
    }

    private void initInject() {
        loginApiModuleCompoent = DaggerApiModuleCompoent.builder()
                .serviceModule(new ServiceModule())
                .build();
    }

    public ApiModuleCompoent getLoginApiModuleCompoent() {
        return loginApiModuleCompoent;
    }
}
