/*
 * Assembles the login object graph: the Builder collects the presenter module, the loading-dialog
 * module and the API component, and initialize chains them into providers. The LoginService
 * provider pulls from the API component, the presenter provider combines it with the view
 * provider, and the activity injector receives the presenter and dialog providers. build must be
 * called after all three setters, and inject then fills a LoginActivity's fields.
 */
package com.cyvidor.wukongbike.login;

import android.app.ProgressDialog;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.LoginService;
import com.cyvidor.wukongbike.route.LoadingDialogModule;
import com.cyvidor.wukongbike.route.LoadingDialogModule_ProvidesDialogFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginCompoent implements LoginCompoent {
  private Provider<LoginService> serviceProvider;

  private Provider<LoginContract.View> provideViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<ProgressDialog> providesDialogProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginCompoent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceProvider =
        new Factory<LoginService>() {
          // The API component is captured when initialize runs, so the provider does not read the
          // Builder again later.
          private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

          @Override
          public LoginService get() {
            // A null service from the API component becomes a failure at get time instead of being
            // passed on to the presenter.
            return Preconditions.checkNotNull(
                apiModuleCompoent.service(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider =
        LoginPresenterModule_ProvideViewFactory.create(builder.loginPresenterModule);

    // Depends on serviceProvider and provideViewProvider, so both must be assigned before this
    // line.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(serviceProvider, provideViewProvider);

    this.providesDialogProvider =
        LoadingDialogModule_ProvidesDialogFactory.create(builder.loadingDialogModule);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider, providesDialogProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public LoginPresenter getPresenter() {
    // Each call constructs a new presenter from the current service and view.
    return new LoginPresenter(serviceProvider.get(), provideViewProvider.get());
  }

  @Override
  public ProgressDialog loadingDialog() {
    return providesDialogProvider.get();
  }

  public static final class Builder {
    private LoginPresenterModule loginPresenterModule;

    private LoadingDialogModule loadingDialogModule;

    private ApiModuleCompoent apiModuleCompoent;

    private Builder() {}

    public LoginCompoent build() {
      // All three dependencies are mandatory; build fails with the missing one's canonical class
      // name instead of returning a half-wired component.
      if (loginPresenterModule == null) {
        throw new IllegalStateException(
            LoginPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (loadingDialogModule == null) {
        throw new IllegalStateException(LoadingDialogModule.class.getCanonicalName() + " must be set");
      }
      if (apiModuleCompoent == null) {
        throw new IllegalStateException(ApiModuleCompoent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginCompoent(this);
    }

    public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
      // Null arguments are rejected here, so the null checks in build only catch setters that were
      // never called.
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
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
