/*
 * Dagger component over ApiModule and ServiceModule that hands out the four Retrofit service
 * interfaces the models use.
 */
package com.cyvidor.wukongbike.model;

import dagger.Component;

@Component(modules = {ApiModule.class, ServiceModule.class})
public interface ApiModuleCompoent {

    public LoginService service();

    public HomeService homeservice();

    public RouteService routeService();

    public UserInfoService userService();
}
