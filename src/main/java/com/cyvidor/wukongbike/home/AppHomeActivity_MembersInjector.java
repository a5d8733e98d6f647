/*
 * Supplies an AppHomeActivity with its presenter and route search by taking one value from each
 * Provider and writing it straight into the activity's fields. create builds an injector that
 * holds both providers. injectMembers fills both fields on every call, while the two static inject
 * methods each fill one field from a provider passed in.
 */
package com.cyvidor.wukongbike.home;

import com.amap.api.services.route.RouteSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHomeActivity_MembersInjector implements MembersInjector<AppHomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<RouteSearch> routeSearchProvider;

  public AppHomeActivity_MembersInjector(
      Provider<HomePresenter> presenterProvider, Provider<RouteSearch> routeSearchProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert routeSearchProvider != null;
    this.routeSearchProvider = routeSearchProvider;
  }

  public static MembersInjector<AppHomeActivity> create(
      Provider<HomePresenter> presenterProvider, Provider<RouteSearch> routeSearchProvider) {
    return new AppHomeActivity_MembersInjector(presenterProvider, routeSearchProvider);
  }

  @Override
  public void injectMembers(AppHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether activities share one presenter depends
    // on how the provider itself scopes its values.
    instance.presenter = presenterProvider.get();
    instance.routeSearch = routeSearchProvider.get();
  }

  public static void injectPresenter(
      AppHomeActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRouteSearch(
      AppHomeActivity instance, Provider<RouteSearch> routeSearchProvider) {
    instance.routeSearch = routeSearchProvider.get();
  }
}
