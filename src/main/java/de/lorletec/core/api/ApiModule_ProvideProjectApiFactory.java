/*
 * Supplies a ProjectApi by passing the ApiFactory obtained from the injected provider to
 * ApiModule.provideProjectApi. get() and the static provideProjectApi share one path, and create()
 * builds the same object as the constructor.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.ProjectApi;

import javax.inject.Provider;

public final class ApiModule_ProvideProjectApiFactory implements Provider<ProjectApi> {
    private final ApiModule module;
    private final Provider<ApiFactory> apiFactoryProvider;

    public ApiModule_ProvideProjectApiFactory(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public ProjectApi get() {
        return provideProjectApi(module, apiFactoryProvider.get());
    }

    public static ApiModule_ProvideProjectApiFactory create(ApiModule module, Provider<ApiFactory> apiFactoryProvider) {
        return new ApiModule_ProvideProjectApiFactory(module, apiFactoryProvider);
    }

    public static ProjectApi provideProjectApi(ApiModule instance, ApiFactory apiFactory) {
        // A null result from the module method raises NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideProjectApi(apiFactory));
    }
}
