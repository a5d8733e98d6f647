/*
 * Sets TicklingActivity.presenter from a provider. injectMembers rejects a null activity with a
 * NullPointerException, while the static injectPresenter does the same assignment without that
 * check. Each call asks the provider again.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.home.fragment.TicklingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicklingActivity_MembersInjector implements MembersInjector<TicklingActivity> {
  private final Provider<TicklingPresenter> presenterProvider;

  public TicklingActivity_MembersInjector(Provider<TicklingPresenter> presenterProvider) {
    // The assert runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicklingActivity> create(
      Provider<TicklingPresenter> presenterProvider) {
    return new TicklingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicklingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TicklingActivity instance, Provider<TicklingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
