/*
 * Dagger factory for RouteModel. get() builds a new instance with the RouteService from its
 * provider, and newRouteModel calls the package-private constructor directly with a given service.
 */
package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteModel_Factory implements Factory<RouteModel> {
  private final Provider<RouteService> serviceProvider;

  public RouteModel_Factory(Provider<RouteService> serviceProvider) {  
    // The null check only runs when Java assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RouteModel get() {  
    return new RouteModel(serviceProvider.get());
  }

  public static Factory<RouteModel> create(Provider<RouteService> serviceProvider) {  
    return new RouteModel_Factory(serviceProvider);
  }

  /** Proxies {@link RouteModel#RouteModel(RouteService)}. */
  public static RouteModel newRouteModel(RouteService service) {  
    return new RouteModel(service);
  }
}
