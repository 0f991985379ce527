/*
 * Supplies a WebUtilsApi straight from ApiModule.provideWebUtilsApi, which takes no arguments and
 * so needs no factory provider. get() and the static provideWebUtilsApi do the same work.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.urls.WebUtilsApi;

import javax.inject.Provider;

public final class ApiModule_ProvideWebUtilsApiFactory implements Provider<WebUtilsApi> {
    private final ApiModule module;

    public ApiModule_ProvideWebUtilsApiFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public WebUtilsApi get() {
        return provideWebUtilsApi(module);
    }

    public static ApiModule_ProvideWebUtilsApiFactory create(ApiModule module) {
        return new ApiModule_ProvideWebUtilsApiFactory(module);
    }

    public static WebUtilsApi provideWebUtilsApi(ApiModule instance) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideWebUtilsApi());
    }
}
