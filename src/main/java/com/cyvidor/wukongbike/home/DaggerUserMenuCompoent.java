/*
 * Wires a UserMenuPresenter into UserMenuActivity using one UserMenuModule. The presenter factory
 * receives the module's view provider and also a members injector for UserMenuPresenter itself.
 * The activity's injector then draws the presenter from that factory.
 */
package com.cyvidor.wukongbike.home;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserMenuCompoent implements UserMenuCompoent {
  private Provider<UserMenuContract.View> getViewProvider;

  private MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector;

  private Provider<UserMenuPresenter> userMenuPresenterProvider;

  private MembersInjector<UserMenuActivity> userMenuActivityMembersInjector;

  private DaggerUserMenuCompoent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created with no arguments, so this injector draws on none of the providers built here.
    this.userMenuPresenterMembersInjector = UserMenuPresenter_MembersInjector.create();

    this.getViewProvider = UserMenuModule_GetViewFactory.create(builder.userMenuModule);

    // Both arguments must already be assigned, which is why this step follows the two above.
    this.userMenuPresenterProvider =
        UserMenuPresenter_Factory.create(userMenuPresenterMembersInjector, getViewProvider);

    this.userMenuActivityMembersInjector = UserMenuActivity_MembersInjector.create(userMenuPresenterProvider);
  }

  @Override
  public void inject(UserMenuActivity activity) {
    userMenuActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserMenuModule userMenuModule;

    private Builder() {}

    public UserMenuCompoent build() {
      // Only one module is required; build throws IllegalStateException without it, and the setter
      // below rejects null.
      if (userMenuModule == null) {
        throw new IllegalStateException(
            UserMenuModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserMenuCompoent(this);
    }

    public Builder userMenuModule(UserMenuModule userMenuModule) {
      this.userMenuModule = Preconditions.checkNotNull(userMenuModule);
      return this;
    }
  }
}
