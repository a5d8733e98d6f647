/*
 * Implements ApiModuleCompoent as a chain of providers. An OkHttpClient provider feeds a Retrofit
 * provider, and that Retrofit provider feeds one provider per service interface. The Builder
 * supplies the two module instances, and build() passes itself to the constructor, which runs
 * initialize to wire the providers. Each accessor returns its provider's get() result.
 */
package com.cyvidor.wukongbike.model;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApiModuleCompoent implements ApiModuleCompoent {
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginService> provideLoginServiceProvider;

  private Provider<HomeService> provideHomeServiceProvider;

  private Provider<RouteService> provideRouteServiceProvider;

  private Provider<UserInfoService> provideUserInfoServiceProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already filled both modules before
   * initialize reads them.
   */
  private DaggerApiModuleCompoent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Shorthand for builder().build(), so both modules take their default instances.
   */
  public static ApiModuleCompoent create() {  
    return builder().build();
  }

  private void initialize(final Builder builder) {  
    // Order matters here: the Retrofit provider takes the client provider, and every service
    // provider takes the Retrofit provider, so each must be assigned before the next one reads it.
    this.provideClientProvider = ApiModule_ProvideClientFactory.create(builder.apiModule);

    this.provideRetrofitProvider = ApiModule_ProvideRetrofitFactory.create(builder.apiModule, provideClientProvider);

    // All four service providers share the same Retrofit provider and serviceModule instance.
    this.provideLoginServiceProvider = ServiceModule_ProvideLoginServiceFactory.create(builder.serviceModule, provideRetrofitProvider);

    this.provideHomeServiceProvider = ServiceModule_ProvideHomeServiceFactory.create(builder.serviceModule, provideRetrofitProvider);

    this.provideRouteServiceProvider = ServiceModule_ProvideRouteServiceFactory.create(builder.serviceModule, provideRetrofitProvider);

    this.provideUserInfoServiceProvider = ServiceModule_ProvideUserInfoServiceFactory.create(builder.serviceModule, provideRetrofitProvider);
  }

  @Override
  public LoginService service() {  
    return provideLoginServiceProvider.get();
  }

  @Override
  public HomeService homeservice() {  
    return provideHomeServiceProvider.get();
  }

  @Override
  public RouteService routeService() {  
    return provideRouteServiceProvider.get();
  }

  @Override
  public UserInfoService userService() {  
    return provideUserInfoServiceProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private ServiceModule serviceModule;

    private Builder() {  
    }

    /**
     * A module that was never set is replaced with a no-argument instance, so build() with no
     * setters called is valid.
     */
    public ApiModuleCompoent build() {  
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerApiModuleCompoent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null, so a null module never reaches initialize.
     */
    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {  
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
