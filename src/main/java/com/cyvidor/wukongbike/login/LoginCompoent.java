/*
 * Declares the login injection graph: LoginService comes from ApiModuleCompoent, and the view and
 * progress dialog come from the two listed modules. It exposes injection into LoginActivity plus
 * direct access to the presenter and the dialog.
 */
package com.cyvidor.wukongbike.login;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.route.LoadingDialogModule;

import dagger.Component;

@Component(
        dependencies = ApiModuleCompoent.class,
        modules = {LoginPresenterModule.class, LoadingDialogModule.class})
public interface LoginCompoent {
    LoginPresenter getPresenter();

    void inject(LoginActivity loginActivity);

    ProgressDialog loadingDialog();
}
