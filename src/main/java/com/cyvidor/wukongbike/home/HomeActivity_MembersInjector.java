package com.cyvidor.wukongbike.home;

import com.amap.api.services.route.RouteSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills presenter and routeSearch on a HomeActivity. Each injection calls get() on both providers
 * anew; nothing is held between calls.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<RouteSearch> routeSearchProvider;

  public HomeActivity_MembersInjector(
      Provider<HomePresenter> presenterProvider, Provider<RouteSearch> routeSearchProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert routeSearchProvider != null;
    this.routeSearchProvider = routeSearchProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> presenterProvider, Provider<RouteSearch> routeSearchProvider) {
    return new HomeActivity_MembersInjector(presenterProvider, routeSearchProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.routeSearch = routeSearchProvider.get();
  }

  /**
   * Sets the presenter without touching routeSearch.
   */
  public static void injectPresenter(
      HomeActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRouteSearch(
      HomeActivity instance, Provider<RouteSearch> routeSearchProvider) {
    instance.routeSearch = routeSearchProvider.get();
  }
}
