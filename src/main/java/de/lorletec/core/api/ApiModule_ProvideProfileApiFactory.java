/*
 * Supplies a ProfileApi by taking an ApiFactory from the injected provider and handing it to
 * ApiModule.provideProfileApi. get() only delegates to the static provideProfileApi, so both paths
 * give the same result, and create() is equivalent to calling the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class ApiModule_ProvideProfileApiFactory implements Provider<ProfileApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvideProfileApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public ProfileApi get() {
        // Nothing is cached here; each call asks the provider again and calls the module again.
        return provideProfileApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvideProfileApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvideProfileApiFactory(module, apiFactoryProvider);
    }

    public static ProfileApi provideProfileApi(ApiModule instance, ApiFactory apiFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(apiFactory));
    }
}
