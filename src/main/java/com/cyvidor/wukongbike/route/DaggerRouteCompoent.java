/*
 * Wires the trip screens' dependencies from a RouteModule, a LoadingDialogModule and an
 * ApiModuleCompoent. It builds a graph of providers once in initialize, then each inject method
 * hands one activity its presenter and, for riding and route-over, a progress dialog. Presenters
 * draw their view from the RouteModule and their data from HomeModel and RouteModel, which wrap
 * services fetched from the api component. Every activity this component injects shares these
 * provider objects, so the single RouteModule given to the builder supplies the view for all five
 * screens. Callers must go through builder(), set all three modules, then call build.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.HomeModel_Factory;
import com.cyvidor.wukongbike.model.HomeService;
import com.cyvidor.wukongbike.model.RouteModel;
import com.cyvidor.wukongbike.model.RouteModel_Factory;
import com.cyvidor.wukongbike.model.RouteService;
import com.cyvidor.wukongbike.route.contract.ManualUnlockContract;
import com.cyvidor.wukongbike.route.contract.ManualUnlockPresenter;
import com.cyvidor.wukongbike.route.contract.ManualUnlockPresenter_Factory;
import com.cyvidor.wukongbike.route.contract.ManualUnlockPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 行程
 */
public final class DaggerRouteCompoent implements RouteCompoent {
    /**
     * The providers and injectors below are assigned only in initialize and are not reassigned
     * afterwards.
     */
    private Provider<RidingContract.View> provideRidingViewProvider;

    private Provider<HomeService> homeserviceProvider;

    private Provider<HomeModel> homeModelProvider;

    private Provider<RouteService> routeServiceProvider;

    private Provider<RouteModel> routeModelProvider;

    private Provider<RidingPresenter> ridingPresenterProvider;

    private Provider<ProgressDialog> providesDialogProvider;

    private MembersInjector<RidingActivity> ridingActivityMembersInjector;

    private Provider<UnlockWContract.View> provideUnlockViewProvider;

    private Provider<UnlockWPresenter> unlockWPresenterProvider;

    private MembersInjector<UnlockWActivity> unlockWActivityMembersInjector;

    private Provider<RouteOverContract.View> getRouteOverViewProvider;

    private Provider<RouteOverPresenter> routeOverPresenterProvider;

    private MembersInjector<RouteoverActivity> routeoverActivityMembersInjector;

    private MembersInjector<ManualUnlockPresenter> manualUnlockPresenterMembersInjector;

    private Provider<ManualUnlockContract.View> getManualUnlockViewProvider;

    private Provider<ManualUnlockPresenter> manualUnlockPresenterProvider;

    private MembersInjector<ManualUnlockActivity> manualUnlockActivityMembersInjector;

    private Provider<StartUseContract.View> getStartuseViewProvider;

    private Provider<StartUsePresenter> startUsePresenterProvider;

    private MembersInjector<StartUseActivity> startUseActivityMembersInjector;

    private DaggerRouteCompoent(Builder builder) {
        // The assert only runs when assertions are enabled; build() is the sole caller and passes
        // itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Steps run in dependency order: each factory stores the provider objects passed to it, so
        // a provider must be assigned before any later line hands it on, or the later factory
        // would hold null.
        this.provideRidingViewProvider = RouteModule_ProvideRidingViewFactory.create(builder.routeModule);
        // Holds the api component captured at initialize time and asks it for a HomeService on
        // every get(); a null answer fails at once with the message below instead of reaching
        // HomeModel.
        this.homeserviceProvider = new Factory<HomeService>() {
            private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

            @Override
            public HomeService get() {
                return Preconditions.checkNotNull(apiModuleCompoent.homeservice(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This HomeModel provider feeds both the riding and the unlock presenters.
        this.homeModelProvider = HomeModel_Factory.create(homeserviceProvider);
        this.routeServiceProvider = new Factory<RouteService>() {
            private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

            @Override
            public RouteService get() {
                return Preconditions.checkNotNull(apiModuleCompoent.routeService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This RouteModel provider is handed to all five presenter factories below.
        this.routeModelProvider = RouteModel_Factory.create(routeServiceProvider);
        this.ridingPresenterProvider = RidingPresenter_Factory.create(provideRidingViewProvider, homeModelProvider, routeModelProvider);
        // The dialog provider is shared by the riding and route-over injectors and by
        // getProgressDialog; each get() asks the module again.
        this.providesDialogProvider = LoadingDialogModule_ProvidesDialogFactory.create(builder.loadingDialogModule);
        this.ridingActivityMembersInjector = RidingActivity_MembersInjector.create(ridingPresenterProvider, providesDialogProvider);
        this.provideUnlockViewProvider = RouteModule_ProvideUnlockViewFactory.create(builder.routeModule);
        this.unlockWPresenterProvider = UnlockWPresenter_Factory.create(provideUnlockViewProvider, homeModelProvider, routeModelProvider);
        this.unlockWActivityMembersInjector = UnlockWActivity_MembersInjector.create(unlockWPresenterProvider);
        this.getRouteOverViewProvider = RouteModule_GetRouteOverViewFactory.create(builder.routeModule);
        this.routeOverPresenterProvider = RouteOverPresenter_Factory.create(getRouteOverViewProvider, routeModelProvider);
        this.routeoverActivityMembersInjector = RouteoverActivity_MembersInjector.create(routeOverPresenterProvider, providesDialogProvider);
        // ManualUnlockPresenter differs from the other presenters: its factory also receives a
        // members injector, created here with no dependencies.
        this.manualUnlockPresenterMembersInjector = ManualUnlockPresenter_MembersInjector.create();
        this.getManualUnlockViewProvider = RouteModule_GetManualUnlockViewFactory.create(builder.routeModule);
        this.manualUnlockPresenterProvider = ManualUnlockPresenter_Factory.create(manualUnlockPresenterMembersInjector, getManualUnlockViewProvider, routeModelProvider);
        this.manualUnlockActivityMembersInjector = ManualUnlockActivity_MembersInjector.create(manualUnlockPresenterProvider);
        this.getStartuseViewProvider = RouteModule_GetStartuseViewFactory.create(builder.routeModule);
        this.startUsePresenterProvider = StartUsePresenter_Factory.create(getStartuseViewProvider, routeModelProvider);
        this.startUseActivityMembersInjector = StartUseActivity_MembersInjector.create(startUsePresenterProvider);
    }

    @Override
    public void inject(RidingActivity activity) {
        // Each inject call delegates to the matching injector, which pulls values through the
        // providers set up in initialize.
        ridingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(UnlockWActivity activity) {
        unlockWActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RouteoverActivity activity) {
        routeoverActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ManualUnlockActivity manualUnlockActivity) {
        manualUnlockActivityMembersInjector.injectMembers(manualUnlockActivity);
    }

    @Override
    public void inject(StartUseActivity startUseActivity) {
        startUseActivityMembersInjector.injectMembers(startUseActivity);
    }

    @Override
    public HomeModel getHomeModel() {

        // Asks the api component for a HomeService on this call, failing on null, and passes it to
        // HomeModel_Factory.newHomeModel rather than going through homeModelProvider.
        return HomeModel_Factory.newHomeModel(homeserviceProvider.get());
    }

    @Override
    public RouteModel getRouteModel() {

        return RouteModel_Factory.newRouteModel(routeServiceProvider.get());
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Delegates to the shared dialog provider, so it asks LoadingDialogModule.providesDialog
        // on each call and rejects a null result.
        return providesDialogProvider.get();
    }

    /**
     * Collects the three modules; each setter rejects null immediately and returns the builder for
     * chaining, and a setter called twice keeps the last value.
     */
    public static final class Builder {
        private RouteModule routeModule;

        private LoadingDialogModule loadingDialogModule;

        private ApiModuleCompoent apiModuleCompoent;

        private Builder() {
        }

        /**
         * Checks the modules in the order route, loading dialog, api, so when several are unset
         * the exception names the first missing one; e.g. with only apiModuleCompoent set it
         * reports RouteModule.
         */
        public RouteCompoent build() {
            if (routeModule == null) {
                throw new IllegalStateException(RouteModule.class.getCanonicalName()
                        + " must be set");
            }
            if (loadingDialogModule == null) {
                throw new IllegalStateException(LoadingDialogModule.class.getCanonicalName()
                        + " must be set");
            }
            if (apiModuleCompoent == null) {
                throw new IllegalStateException(ApiModuleCompoent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerRouteCompoent(this);
        }

        public Builder routeModule(RouteModule routeModule) {
            this.routeModule = Preconditions.checkNotNull(routeModule);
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
