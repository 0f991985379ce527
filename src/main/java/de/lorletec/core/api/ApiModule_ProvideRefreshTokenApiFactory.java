/*
 * Supplies a RefreshTokenApi by fetching an ApiFactory from the injected provider and passing it
 * to ApiModule.provideRefreshTokenApi. get() goes through the static provideRefreshTokenApi, which
 * callers can also use with a factory of their own, and create() matches the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.RefreshTokenApi;

import javax.inject.Provider;

public final class ApiModule_ProvideRefreshTokenApiFactory implements Provider<RefreshTokenApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvideRefreshTokenApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public RefreshTokenApi get() {
        return provideRefreshTokenApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvideRefreshTokenApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvideRefreshTokenApiFactory(module, apiFactoryProvider);
    }

    public static RefreshTokenApi provideRefreshTokenApi(ApiModule instance, ApiFactory apiFactory) {
        // Throws NullPointerException when the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenApi(apiFactory));
    }
}
