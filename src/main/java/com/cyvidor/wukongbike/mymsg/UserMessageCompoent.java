/*
 * Declares the message screen's injection component: it needs ApiModuleCompoent for the user
 * service and UserMessageModule for the view, and DaggerUserMessageCompoent implements it.
 */
package com.cyvidor.wukongbike.mymsg;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.UserInfoModel;

import dagger.Component;

@Component(dependencies = {ApiModuleCompoent.class}, modules = {UserMessageModule.class})
public interface UserMessageCompoent {
    UserInfoModel getUserInfoModel();

    UserMessageContract.View getView();

    void inject(UserMessageActivity userMessageActivity);
}
