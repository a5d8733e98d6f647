package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRouteServiceFactory implements Factory<RouteService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideRouteServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RouteService get() {
    return Preconditions.checkNotNull(
        module.provideRouteService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideRouteServiceFactory(module, retrofitProvider);
  }

  /**
   * This method simply returns the proxied argument of a proxy method annotated by
   * {@literal @Provides} in {@link ServiceModule}. It is intended for use by Dagger's internal code
   * and should not be called directly.
   */
  public static RouteService proxyProvideRouteService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideRouteService(retrofit);
  }
}
