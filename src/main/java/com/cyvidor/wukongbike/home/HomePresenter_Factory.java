/*
 * Factory that builds HomePresenter from three providers for the model, view and user-info model.
 * Each get pulls values from the providers and constructs a new presenter, and since the
 * constructor registers with EventBus, every presenter made here stays subscribed until its
 * unregist is called. newHomePresenter does the same from direct arguments.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.UserInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeModel> homeModelProvider;
  private final Provider<HomeContract.View> viewProvider;
  private final Provider<UserInfoModel> userInfoModelProvider;

  public HomePresenter_Factory(
      Provider<HomeModel> homeModelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    assert homeModelProvider != null;
    this.homeModelProvider = homeModelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userInfoModelProvider != null;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  @Override
  public HomePresenter get() {
    // Argument order must match the constructor: model, view, then user-info model.
    return new HomePresenter(
        homeModelProvider.get(), viewProvider.get(), userInfoModelProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HomeModel> homeModelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new HomePresenter_Factory(homeModelProvider, viewProvider, userInfoModelProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(HomeModel, HomeContract.View, UserInfoModel)}. */
  public static HomePresenter newHomePresenter(
      HomeModel homeModel, HomeContract.View view, UserInfoModel userInfoModel) {
    return new HomePresenter(homeModel, view, userInfoModel);
  }
}
