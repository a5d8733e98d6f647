/*
 * Wires a ScanPresenter into ScanActivity. The route service from the ApiModuleCompoent feeds a
 * RouteModel, and that model, together with the view from ScanPresenterModule, makes the
 * presenter. Builder requires both inputs before build, and initialize assembles the providers
 * once, so inject only delegates to the members injector.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.RouteModel;
import com.cyvidor.wukongbike.model.RouteModel_Factory;
import com.cyvidor.wukongbike.model.RouteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanCompoent implements ScanCompoent {
  private Provider<RouteService> routeServiceProvider;

  private Provider<RouteModel> routeModelProvider;

  private Provider<ScanContract.View> providesViewProvider;

  private Provider<ScanPresenter> scanPresenterProvider;

  private MembersInjector<ScanActivity> scanActivityMembersInjector;

  private DaggerScanCompoent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view provider depends on no other provider, so it can come first. routeModelProvider,
    // however, must be set before scanPresenterProvider is created.
    this.providesViewProvider =
        ScanPresenterModule_ProvidesViewFactory.create(builder.scanPresenterModule);

    // Wraps the component's routeService() so that a null result fails with a NullPointerException
    // on get() rather than reaching the model.
    this.routeServiceProvider = new Factory<RouteService>() {
      private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

      @Override
      public RouteService get() {
        return Preconditions.checkNotNull(
            apiModuleCompoent.routeService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.routeModelProvider = RouteModel_Factory.create(routeServiceProvider);

    this.scanPresenterProvider =
        ScanPresenter_Factory.create(providesViewProvider, routeModelProvider);

    this.scanActivityMembersInjector = ScanActivity_MembersInjector.create(scanPresenterProvider);
  }

  @Override
  public void inject(ScanActivity activity) {
    scanActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScanPresenterModule scanPresenterModule;

    private ApiModuleCompoent apiModuleCompoent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing input, checking the scan presenter module before
     * the API component.
     */
    public ScanCompoent build() {
      if (scanPresenterModule == null) {
        throw new IllegalStateException(
            ScanPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (apiModuleCompoent == null) {
        throw new IllegalStateException(
            ApiModuleCompoent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanCompoent(this);
    }

    public Builder scanPresenterModule(ScanPresenterModule scanPresenterModule) {
      // A null argument fails here at once, so build only has to detect setters that were never
      // called.
      this.scanPresenterModule = Preconditions.checkNotNull(scanPresenterModule);
      return this;
    }

    public Builder apiModuleCompoent(ApiModuleCompoent apiModuleCompoent) {
      this.apiModuleCompoent = Preconditions.checkNotNull(apiModuleCompoent);
      return this;
    }
  }
}
