package com.cyvidor.wukongbike.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public UserInfoModel_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    assert userInfoServiceProvider != null;
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public UserInfoModel get() {
    return new UserInfoModel(userInfoServiceProvider.get());
  }

  public static Factory<UserInfoModel> create(Provider<UserInfoService> userInfoServiceProvider) {
    return new UserInfoModel_Factory(userInfoServiceProvider);
  }

  /**
   * This method simply returns the proxied argument that was provided to construct the target via
   * {@literal @}Inject constructor/method. It is intended for use by Dagger's internal code and
   * should not be called directly.
   */
  public static UserInfoModel newUserInfoModel(UserInfoService userInfoService) {
    return new UserInfoModel(userInfoService);
  }
}
