/*
 * Wires a HomePresenter and a RouteSearch into AppHomeActivity from three inputs supplied through
 * Builder. build checks that all three are set before construction. initialize then chains the
 * providers: the services come from the ApiModuleCompoent, the models wrap those services, and the
 * presenter combines the home model, the view from HomePresenterModule and the user info model.
 * inject does nothing more than delegate to the members injector built at the end of that chain.
 */
package com.cyvidor.wukongbike.home;

import com.amap.api.services.route.RouteSearch;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.HomeModel_Factory;
import com.cyvidor.wukongbike.model.HomeService;
import com.cyvidor.wukongbike.model.UserInfoModel;
import com.cyvidor.wukongbike.model.UserInfoModel_Factory;
import com.cyvidor.wukongbike.model.UserInfoService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves AppHomeActivity. Its injector uses the HomePresenter and RouteSearch providers, which are
 * built once in initialize().
 */
public final class DaggerHomeCompoent implements HomeCompoent {
  /**
   * Every provider field is assigned once in initialize and never changed afterwards.
   */
  private Provider<HomeService> homeserviceProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.View> provideViewProvider;

  private Provider<UserInfoService> userServiceProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<RouteSearch> provideRouteSearchProvider;

  private MembersInjector<AppHomeActivity> appHomeActivityMembersInjector;

  private DaggerHomeCompoent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get() calls the ApiModuleCompoent again, and whether it returns a shared service is up
    // to that component. The null check turns a null service into an immediate
    // NullPointerException with the message shown.
    this.homeserviceProvider = new Factory<HomeService>() {
      // The component reference is copied when the anonymous class is created, so later calls on
      // the Builder do not reach it.
      private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

      @Override
      public HomeService get() {
        return Preconditions.checkNotNull(
            apiModuleCompoent.homeservice(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The order matters here: each create call receives the current value of a field, so every
    // provider must be assigned before a later factory is handed it.
    this.homeModelProvider = HomeModel_Factory.create(homeserviceProvider);

    this.provideViewProvider =
        HomePresenterModule_ProvideViewFactory.create(builder.homePresenterModule);

    this.userServiceProvider = new Factory<UserInfoService>() {
      private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

      @Override
      public UserInfoService get() {
        return Preconditions.checkNotNull(
            apiModuleCompoent.userService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userInfoModelProvider = UserInfoModel_Factory.create(userServiceProvider);

    this.homePresenterProvider =
        HomePresenter_Factory.create(
            homeModelProvider, provideViewProvider, userInfoModelProvider);

    this.provideRouteSearchProvider =
        HomeModule_ProvideRouteSearchFactory.create(builder.homeModule);

    // This is built last, because it needs both providers it draws from to exist already.
    this.appHomeActivityMembersInjector =
        AppHomeActivity_MembersInjector.create(homePresenterProvider, provideRouteSearchProvider);
  }

  @Override
  public void inject(AppHomeActivity appHomeActivity) {
    appHomeActivityMembersInjector.injectMembers(appHomeActivity);
  }

  public static final class Builder {
    private HomePresenterModule homePresenterModule;

    private HomeModule homeModule;

    private ApiModuleCompoent apiModuleCompoent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checked in the order presenter
     * module, home module, API component. For example, with only homeModule set, the message names
     * HomePresenterModule.
     */
    public HomeCompoent build() {
      if (homePresenterModule == null) {
        throw new IllegalStateException(
            HomePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (apiModuleCompoent == null) {
        throw new IllegalStateException(
            ApiModuleCompoent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCompoent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Null is rejected here with a NullPointerException, so the checks in build only catch
      // setters that were never called.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder homePresenterModule(HomePresenterModule homePresenterModule) {
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      return this;
    }

    public Builder apiModuleCompoent(ApiModuleCompoent apiModuleCompoent) {
      this.apiModuleCompoent = Preconditions.checkNotNull(apiModuleCompoent);
      return this;
    }
  }
}
