package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideHomeServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    return Preconditions.checkNotNull(
        module.provideHomeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideHomeServiceFactory(module, retrofitProvider);
  }

  /**
   * This method simply returns the proxied argument of a proxy method annotated by
   * {@literal @Provides} in {@link ServiceModule}. It is intended for use by Dagger's internal code
   * and should not be called directly.
   */
  public static HomeService proxyProvideHomeService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideHomeService(retrofit);
  }
}
