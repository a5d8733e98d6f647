/*
 * Dagger module keeping a constructor-supplied Context and creating a new RouteSearch from it on
 * every provision.
 */
package com.cyvidor.wukongbike.home;

import android.content.Context;

import com.amap.api.services.route.RouteSearch;

import dagger.Provides;

@dagger.Module
public class HomeModule {
  private Context context;

  HomeModule(Context context) {
    this.context = context;
  }
    @Provides
    RouteSearch provideRouteSearch() {
        return new RouteSearch(context);
    }

}
