/*
 * Creates a TicklingPresenter from the current view and HomeModel supplied by the providers, then
 * runs the members injector on it before returning it.
 */
package com.cyvidor.wukongbike.home.fragment;

import com.cyvidor.wukongbike.home.TicklingContract;
import com.cyvidor.wukongbike.model.HomeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TicklingPresenter_Factory implements Factory<TicklingPresenter> {
  private final MembersInjector<TicklingPresenter> ticklingPresenterMembersInjector;
  private final Provider<TicklingContract.View> viewProvider;
  private final Provider<HomeModel> homeModelProvider;

  public TicklingPresenter_Factory(
      MembersInjector<TicklingPresenter> ticklingPresenterMembersInjector,
      Provider<TicklingContract.View> viewProvider,
      Provider<HomeModel> homeModelProvider) {
    // These asserts run only when assertions are enabled, so a null provider otherwise surfaces
    // later inside get.
    assert ticklingPresenterMembersInjector != null;
    this.ticklingPresenterMembersInjector = ticklingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert homeModelProvider != null;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public TicklingPresenter get() {
    // Order matters: the constructor sets view, and the member injection that follows calls
    // setupView, which uses that view to attach the presenter and its ProgressDialog. A presenter
    // made with new alone never reaches the view.
    return MembersInjectors.injectMembers(
        ticklingPresenterMembersInjector,
        new TicklingPresenter(viewProvider.get(), homeModelProvider.get()));
  }

  public static Factory<TicklingPresenter> create(
      MembersInjector<TicklingPresenter> ticklingPresenterMembersInjector,
      Provider<TicklingContract.View> viewProvider,
      Provider<HomeModel> homeModelProvider) {
    return new TicklingPresenter_Factory(
        ticklingPresenterMembersInjector, viewProvider, homeModelProvider);
  }
}
