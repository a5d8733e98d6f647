/*
 * Runs ManualUnlockPresenter's injected method, setupPresenter, on a presenter that is already
 * built. injectMembers rejects null with a NullPointerException; the static injectSetupPresenter
 * makes no check of its own.
 */
package com.cyvidor.wukongbike.route.contract;

import dagger.MembersInjector;

public final class ManualUnlockPresenter_MembersInjector
    implements MembersInjector<ManualUnlockPresenter> {

  public static MembersInjector<ManualUnlockPresenter> create() {
    return new ManualUnlockPresenter_MembersInjector();
    }

  @Override
  public void injectMembers(ManualUnlockPresenter instance) {
    if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupPresenter();
  }

  public static void injectSetupPresenter(ManualUnlockPresenter instance) {
    instance.setupPresenter();
  }
}
