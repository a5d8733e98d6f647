package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUserInfoServiceFactory
    implements Factory<UserInfoService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserInfoServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoService get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserInfoServiceFactory(module, retrofitProvider);
  }

  /**
   * This method simply returns the proxied argument of a proxy method annotated by
   * {@literal @Provides} in {@link ServiceModule}. It is intended for use by Dagger's internal code
   * and should not be called directly.
   */
  public static UserInfoService proxyProvideUserInfoService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideUserInfoService(retrofit);
  }
}
