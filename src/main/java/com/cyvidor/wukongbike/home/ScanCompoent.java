/*
 * Dagger component that builds ScanPresenter from ApiModuleCompoent and ScanPresenterModule and
 * injects it into ScanActivity.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;

import dagger.Component;

@Component(
        dependencies = ApiModuleCompoent.class,
        modules = ScanPresenterModule.class)
public interface ScanCompoent {
     void inject(ScanActivity scanActivity);
}
