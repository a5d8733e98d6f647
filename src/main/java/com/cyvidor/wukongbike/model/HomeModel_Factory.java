/*
 * Dagger factory that makes a new HomeModel, passing the HomeService its provider supplies at that
 * moment.
 */
package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final Provider<HomeService> homeServiceProvider;

  public HomeModel_Factory(Provider<HomeService> homeServiceProvider) {  
    // The null check only runs when Java assertions are enabled.
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public HomeModel get() {  
    // Nothing is cached here, so every get() constructs a new HomeModel.
    return new HomeModel(homeServiceProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it just wraps the given provider.
   */
  public static Factory<HomeModel> create(Provider<HomeService> homeServiceProvider) {  
    return new HomeModel_Factory(homeServiceProvider);
  }

  /** Proxies {@link HomeModel#HomeModel(HomeService)}. */
  public static HomeModel newHomeModel(HomeService homeService) {  
    return new HomeModel(homeService);
  }
}
