/*
 * Dagger members injector that fills UnlockWActivity.presenter from a provider.
 */
package com.cyvidor.wukongbike.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockWActivity_MembersInjector implements MembersInjector<UnlockWActivity> {
    private final Provider<UnlockWPresenter> presenterProvider;

    public UnlockWActivity_MembersInjector(Provider<UnlockWPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UnlockWActivity> create(Provider<UnlockWPresenter> presenterProvider){
        return new UnlockWActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UnlockWActivity instance) {
        // Rejects a null activity before touching its field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a presenter from the provider on every injection. Whether it is a new instance
        // depends on the provider.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Performs the same assignment for a caller that holds its own provider, without the null
     * check.
     */
    public static void injectPresenter(UnlockWActivity instance, Provider<UnlockWPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
