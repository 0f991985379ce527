/*
 * Supplies a PoiApi by taking an ApiFactory from the injected provider and passing it to
 * ApiModule.providePoiApi. get() delegates to the static providePoiApi, which can also be called
 * directly with any factory, and create() is a plain alternative to the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.PoiApi;

import javax.inject.Provider;

public final class ApiModule_ProvidePoiApiFactory implements Provider<PoiApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvidePoiApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public PoiApi get() {
        return providePoiApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvidePoiApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvidePoiApiFactory(module, apiFactoryProvider);
    }

    public static PoiApi providePoiApi(ApiModule instance, ApiFactory apiFactory) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePoiApi(apiFactory));
    }
}
