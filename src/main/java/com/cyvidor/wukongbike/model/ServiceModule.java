/*
 * Dagger module that turns the shared Retrofit instance into the four service interfaces through
 * retrofit.create, so each one uses that Retrofit's base URL, client and converters.
 */
package com.cyvidor.wukongbike.model;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ServiceModule {

    /**
     * These provider methods have no scope annotation, so each request for a service calls create
     * again.
     */
    @Provides
    LoginService provideLoginService(Retrofit retrofit) {
        return retrofit.create(LoginService.class);
    }

    @Provides
    HomeService provideHomeService(Retrofit retrofit) {
        return retrofit.create(HomeService.class);
    }

    @Provides
    RouteService provideRouteService(Retrofit retrofit) {
        return retrofit.create(RouteService.class);
    }

    @Provides
    UserInfoService provideUserInfoService(Retrofit retrofit) {
        return retrofit.create(UserInfoService.class);
    }
}
