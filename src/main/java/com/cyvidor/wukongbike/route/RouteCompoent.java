/*
 * Wires the route screens. Models come from the ApiModuleCompoent dependency, the screen's view
 * from RouteModule, and the dialog from LoadingDialogModule; the component then injects one of
 * five activities. Each screen must build it with a RouteModule made from its own view, because
 * the providers for the other views return null.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.RouteModel;

import dagger.Component;

@Component(dependencies = ApiModuleCompoent.class,modules = {RouteModule.class,LoadingDialogModule.class})
public interface RouteCompoent {
    RouteModel getRouteModel();
    HomeModel getHomeModel();
    ProgressDialog getProgressDialog();

    void inject(UnlockWActivity activity);
    void inject(RidingActivity activity);
    void inject(ManualUnlockActivity activity);
    void inject(RouteoverActivity routeoverActivity);
    void inject(StartUseActivity startUseActivity);
}
