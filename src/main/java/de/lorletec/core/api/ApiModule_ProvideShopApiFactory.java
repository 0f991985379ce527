/*
 * Supplies a ShopApi by passing the ApiFactory from the injected provider to
 * ApiModule.provideShopApi. get() delegates to the static provideShopApi, and create() is a plain
 * alternative to the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.ShopApi;

import javax.inject.Provider;

public final class ApiModule_ProvideShopApiFactory implements Provider<ShopApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvideShopApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public ShopApi get() {
        // No caching in this class: every call fetches a provider value and asks the module again.
        return provideShopApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvideShopApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvideShopApiFactory(module, apiFactoryProvider);
    }

    public static ShopApi provideShopApi(ApiModule instance, ApiFactory apiFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideShopApi(apiFactory));
    }
}
