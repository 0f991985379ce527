/*
 * Creates UserService instances from providers for UserApi, Prefs and AuthDataStore. The providers
 * are stored at construction and only queried when get() runs, once each per call and in
 * constructor parameter order. The results go to newInstance, which calls the UserService
 * constructor. Nothing is cached, so every get() yields a new service.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class UserService_Factory implements Provider {
    private final Provider<UserApi> userApiProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<AuthDataStore> authDataStoreProvider;

    public UserService_Factory(Provider<UserApi> userApiProvider, Provider<Prefs> prefsProvider, Provider<AuthDataStore> authDataStoreProvider) {
        this.userApiProvider = userApiProvider;
        this.prefsProvider = prefsProvider;
        this.authDataStoreProvider = authDataStoreProvider;
    }

    @Override
    public UserService get() {
        return newInstance(userApiProvider.get(), prefsProvider.get(), authDataStoreProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static UserService_Factory create(Provider<UserApi> userApiProvider, Provider<Prefs> prefsProvider, Provider<AuthDataStore> authDataStoreProvider) {
        return new UserService_Factory(userApiProvider, prefsProvider, authDataStoreProvider);
    }

    /**
     * Builds a UserService from concrete dependencies, with no Provider involved.
     */
    public static UserService newInstance(UserApi userApi, Prefs prefs, AuthDataStore authDataStore) {
        return new UserService(userApi, prefs, authDataStore);
    }
}
