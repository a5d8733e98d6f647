/*
 * Dagger component that injects AppHomeActivity, taking bindings from ApiModuleCompoent plus the
 * home modules.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;

import dagger.Component;

@Component(dependencies = ApiModuleCompoent.class, modules = {HomeModule.class, HomePresenterModule.class})
public interface HomeCompoent {

  void inject(AppHomeActivity appHomeActivity);

}
