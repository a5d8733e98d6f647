/*
 * Sets ManualUnlockActivity.presenter from a provider, either through an instance made with
 * create() or through the static injectPresenter helper.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.route.contract.ManualUnlockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualUnlockActivity_MembersInjector
    implements MembersInjector<ManualUnlockActivity> {
  private final Provider<ManualUnlockPresenter> presenterProvider;

  public ManualUnlockActivity_MembersInjector(Provider<ManualUnlockPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManualUnlockActivity> create(
      Provider<ManualUnlockPresenter> presenterProvider) {
    return new ManualUnlockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManualUnlockActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check, so a null instance fails
   * on the field write instead.
   */
  public static void injectPresenter(
      ManualUnlockActivity instance, Provider<ManualUnlockPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
