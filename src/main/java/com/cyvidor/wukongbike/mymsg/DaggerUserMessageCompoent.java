/*
 * Builds the object graph for the message screen. The builder collects an API component and a
 * module holding the view. initialize then wires the providers so that each factory receives
 * providers built on earlier lines. The user service from the API component feeds UserInfoModel,
 * which, with the module's view, feeds the presenter factory. The activity injector then sets the
 * activity's presenter from that factory, so each inject call builds a new presenter.
 */
package com.cyvidor.wukongbike.mymsg;

import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.UserInfoModel;
import com.cyvidor.wukongbike.model.UserInfoModel_Factory;
import com.cyvidor.wukongbike.model.UserInfoService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserMessageCompoent implements UserMessageCompoent {
    private Provider<UserMessageContract.View> getViewProvider;
    private Provider<UserInfoModel> userInfoModelProvider;
    private MembersInjector<UserMessageActivity> userMessageActivityMembersInjector;
    private MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector;
    private Provider<UserMessagePresenter> userMessagePresenterProvider;
    private Provider<UserInfoService> userServiceProvider;

    private DaggerUserMessageCompoent(Builder builder) {
        // Only build reaches this constructor, and build has already rejected missing inputs; the
        // assert adds a check only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call captures fields assigned above it, so moving a line
     * above its inputs would hand it a null provider.
     */
    private void initialize(final Builder builder) {
        this.userMessagePresenterMembersInjector = UserMessagePresenter_MembersInjector.create();
        this.getViewProvider = UserMessageModule_GetViewFactory.create(builder.userMessageModule);
        // Adapts the API component into a provider; every get calls userService again and throws
        // NullPointerException with this message if it returns null.
        this.userServiceProvider = new Factory<UserInfoService>() {
            private final ApiModuleCompoent apiModuleCompoent = builder.apiModuleCompoent;

            @Override
            public UserInfoService get() {
                return Preconditions.checkNotNull(this.apiModuleCompoent.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userInfoModelProvider = UserInfoModel_Factory.create(this.userServiceProvider);
        this.userMessagePresenterProvider = UserMessagePresenter_Factory.create(this.userMessagePresenterMembersInjector, this.getViewProvider, this.userInfoModelProvider);
        this.userMessageActivityMembersInjector = UserMessageActivity_MembersInjector.create(this.userMessagePresenterProvider);
    }

    @Override
    public void inject(UserMessageActivity userMessageActivity) {
        this.userMessageActivityMembersInjector.injectMembers(userMessageActivity);
    }

    @Override
    public UserMessageContract.View getView() {
        // Returns the view stored in the module, going through the factory's null check.
        return this.getViewProvider.get();
    }

    @Override
    public UserInfoModel getUserInfoModel() {
        // Builds a new UserInfoModel from the current user service on each call, without using
        // userInfoModelProvider.
        return UserInfoModel_Factory.newUserInfoModel(this.userServiceProvider.get());
    }

    public static final class Builder {
        private ApiModuleCompoent apiModuleCompoent;
        private UserMessageModule userMessageModule;

        private Builder() {
        }

        /**
         * Both inputs are required, and the module is checked first, so if neither was set the
         * exception names UserMessageModule.
         */
        public UserMessageCompoent build() {
            if (this.userMessageModule == null) {
                throw new IllegalStateException(UserMessageModule.class.getCanonicalName() + " must be set");
            } else if (this.apiModuleCompoent != null) {
                return new DaggerUserMessageCompoent(this);
            } else {
                throw new IllegalStateException(ApiModuleCompoent.class.getCanonicalName() + " must be set");
            }
        }

        /**
         * A null module is rejected here, so build can only fail on a module that was never set.
         */
        public Builder userMessageModule(UserMessageModule module) {
            this.userMessageModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rule as the module setter: a null component fails now rather than at build.
         */
        public Builder apiModuleCompoent(ApiModuleCompoent apiModuleCompoent) {
            this.apiModuleCompoent = Preconditions.checkNotNull(apiModuleCompoent);
            return this;
        }
    }
}
