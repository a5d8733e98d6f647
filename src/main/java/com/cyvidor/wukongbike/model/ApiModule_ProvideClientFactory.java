package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideClientFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module) {
    return new ApiModule_ProvideClientFactory(module);
  }

  /**
   * This method simply returns the proxied argument of a proxy method annotated by
   * {@literal @Provides} in {@link ApiModule}. It is intended for use by Dagger's internal code
   * and should not be called directly.
   */
  public static OkHttpClient proxyProvideClient(ApiModule instance) {
    return instance.provideClient();
  }
}
