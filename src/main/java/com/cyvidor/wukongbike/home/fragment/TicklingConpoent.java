/*
 * Dagger component that draws on ApiModuleCompoent as a dependency and on the presenter and
 * loading-dialog modules, with one method that injects a TicklingActivity.
 */
package com.cyvidor.wukongbike.home.fragment;

import com.cyvidor.wukongbike.home.TicklingActivity;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.route.LoadingDialogModule;

import dagger.Component;

@Component(dependencies= ApiModuleCompoent.class,
        modules = {TicklingPresenterModule.class,LoadingDialogModule.class})
public interface TicklingConpoent {
    void  inject(TicklingActivity activity);
}
