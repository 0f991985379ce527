/*
 * Supplies a SportrickApi by taking an ApiFactory from the injected provider and passing it to
 * ApiModule.provideSportrickApi. get() delegates to the static provideSportrickApi, which does the
 * work and can be used directly, while create() is equivalent to the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.SportrickApi;

import javax.inject.Provider;

public final class ApiModule_ProvideSportrickApiFactory implements Provider<SportrickApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvideSportrickApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public SportrickApi get() {
        return provideSportrickApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvideSportrickApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvideSportrickApiFactory(module, apiFactoryProvider);
    }

    public static SportrickApi provideSportrickApi(ApiModule instance, ApiFactory apiFactory) {
        // A null result from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSportrickApi(apiFactory));
    }
}
