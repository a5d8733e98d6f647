/*
 * Assembles what a TicklingActivity needs injected: the Builder collects two modules and an
 * ApiModuleCompoent dependency, build rejects any that is unset, and initialize wires the
 * providers in dependency order. The dialog provider feeds the presenter's members injector. That
 * injector, the view provider and a HomeModel provider built on the dependency's HomeService
 * together feed the presenter factory. The activity's members injector draws its presenter from
 * that factory, and inject hands each activity to this last injector.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.home.TicklingActivity;
import com.cyvidor.wukongbike.home.TicklingActivity_MembersInjector;
import com.cyvidor.wukongbike.home.TicklingContract;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.HomeModel_Factory;
import com.cyvidor.wukongbike.model.HomeService;
import com.cyvidor.wukongbike.route.LoadingDialogModule;
import com.cyvidor.wukongbike.route.LoadingDialogModule_ProvidesDialogFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTicklingConpoent implements TicklingConpoent {
  private Provider<ProgressDialog> providesDialogProvider;

  private MembersInjector<TicklingPresenter> ticklingPresenterMembersInjector;

  private Provider<TicklingContract.View> providesViewProvider;

  private Provider<HomeService> homeserviceProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<TicklingPresenter> ticklingPresenterProvider;

  private MembersInjector<TicklingActivity> ticklingActivityMembersInjector;

  private DaggerTicklingConpoent(Builder builder) {
    // The constructor is private, so the only way in is Builder.build, which has already checked
    // all three inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before the one that takes it as an argument,
   * because a field read before it is assigned is still null and would be passed on as null.
   */
  private void initialize(final Builder builder) {

    this.providesDialogProvider =
        LoadingDialogModule_ProvidesDialogFactory.create(builder.loadingDialogModule);

    this.ticklingPresenterMembersInjector =
        TicklingPresenter_MembersInjector.create(providesDialogProvider);

    this.providesViewProvider =
        TicklingPresenterModule_ProvidesViewFactory.create(builder.ticklingPresenterModule);

    // HomeService comes from the dependency component rather than a module. The anonymous factory
    // captures that component once and calls homeservice() on every get, throwing
    // NullPointerException with this message if it returns null.
    this.homeserviceProvider =
        new Factory<HomeService>() {
          private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

          @Override
          public HomeService get() {
            return Preconditions.checkNotNull(
                apiModuleCompoent.homeservice(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeModelProvider = HomeModel_Factory.create(homeserviceProvider);

    // The presenter factory takes the members injector as well as its constructor inputs, so a
    // presenter it supplies also receives the dialog from providesDialogProvider.
    this.ticklingPresenterProvider =
        TicklingPresenter_Factory.create(
            ticklingPresenterMembersInjector, providesViewProvider, homeModelProvider);

    this.ticklingActivityMembersInjector =
        TicklingActivity_MembersInjector.create(ticklingPresenterProvider);
  }

  @Override
  public void inject(TicklingActivity activity) {
    // Delegates to the activity injector built last in initialize, so every provider above is
    // already in place by the time this can be called.
    ticklingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TicklingPresenterModule ticklingPresenterModule;

    private LoadingDialogModule loadingDialogModule;

    private ApiModuleCompoent apiModuleCompoent;

    private Builder() {}

    /**
     * All three inputs are required. The first missing one, checked in the order dialog module,
     * presenter module, dependency, raises IllegalStateException naming that class.
     */
    public TicklingConpoent build() {
      if (loadingDialogModule == null) {
        throw new IllegalStateException(
            LoadingDialogModule.class.getCanonicalName() + " must be set");
      }
      if (ticklingPresenterModule == null) {
        throw new IllegalStateException(
            TicklingPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (apiModuleCompoent == null) {
        throw new IllegalStateException(ApiModuleCompoent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicklingConpoent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the same builder so calls
     * can chain. Calling a setter twice keeps the last value.
     */
    public Builder ticklingPresenterModule(TicklingPresenterModule ticklingPresenterModule) {
      this.ticklingPresenterModule = Preconditions.checkNotNull(ticklingPresenterModule);
      return this;
    }

    public Builder loadingDialogModule(LoadingDialogModule loadingDialogModule) {
      this.loadingDialogModule = Preconditions.checkNotNull(loadingDialogModule);
      return this;
    }

    public Builder apiModuleCompoent(ApiModuleCompoent apiModuleCompoent) {
      this.apiModuleCompoent = Preconditions.checkNotNull(apiModuleCompoent);
      return this;
    }
  }
}
