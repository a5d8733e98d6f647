/*
 * Provides ProgressDialogs built on the context passed to the constructor. Because the method has
 * no scope, a new dialog is created every time one is requested.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * 提供加载对话框
 */
@Module
public class LoadingDialogModule {

    private Context context;

    public LoadingDialogModule(Context context) {
        this.context = context;
    }

    @Provides
    public ProgressDialog providesDialog() {
        return new ProgressDialog(context);
    }
}
