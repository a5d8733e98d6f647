/*
 * Sets a ScanActivity's presenter field from a Provider. injectMembers takes a value from the
 * provider on each call and rejects a null activity.
 */
package com.cyvidor.wukongbike.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScanPresenter> presenterProvider;

  public ScanActivity_MembersInjector(Provider<ScanPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider fails later,
    // when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<ScanPresenter> presenterProvider) {
    return new ScanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check instance for null.
   */
  public static void injectPresenter(
      ScanActivity instance, Provider<ScanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
