/*
 * Fills GetExerciseJob's package-private api field: injectMembers asks the Provider for a NewsApi
 * on each call and passes it to injectApi, which assigns it with no checks.
 */
package de.lorletec.core.jobs.exercises;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.NewsApi;

import javax.inject.Provider;

public final class GetExerciseJob_MembersInjector implements MembersInjector<GetExerciseJob> {
    private final Provider<NewsApi> apiProvider;

    public GetExerciseJob_MembersInjector(Provider<NewsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<GetExerciseJob> create(Provider<NewsApi> apiProvider) {
        return new GetExerciseJob_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(GetExerciseJob instance) {
        GetExerciseJob_MembersInjector.injectApi(instance, apiProvider.get());
    }

    /**
     * Static, so the field can be set without building an injector.
     */
    public static void injectApi(GetExerciseJob instance, NewsApi api) {
        instance.api = api;
    }
}
