/*
 * Supplies a UserApi by fetching an ApiFactory from the injected provider and passing it to
 * ApiModule.provideUserApi. get() goes through the static provideUserApi, and create() builds the
 * same instance as the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.UserApi;

import javax.inject.Provider;

public final class ApiModule_ProvideUserApiFactory implements Provider<UserApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvideUserApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public UserApi get() {
        // Each call fetches from the provider and calls the module again; nothing is kept here.
        return provideUserApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvideUserApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvideUserApiFactory(module, apiFactoryProvider);
    }

    public static UserApi provideUserApi(ApiModule instance, ApiFactory apiFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserApi(apiFactory));
    }
}
