/*
 * Sets GetExercisesListDataJob's package-private api field: each injectMembers call pulls one
 * NewsApi from the stored Provider and assigns it through the static injectApi.
 */
package de.lorletec.core.jobs.exercises;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.NewsApi;

import javax.inject.Provider;

public final class GetExercisesListDataJob_MembersInjector implements MembersInjector<GetExercisesListDataJob> {
    private final Provider<NewsApi> apiProvider;

    public GetExercisesListDataJob_MembersInjector(Provider<NewsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Only wraps the given Provider; nothing is fetched from it until injectMembers runs.
     */
    public static MembersInjector<GetExercisesListDataJob> create(Provider<NewsApi> apiProvider) {
        return new GetExercisesListDataJob_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(GetExercisesListDataJob instance) {
        GetExercisesListDataJob_MembersInjector.injectApi(instance, apiProvider.get());
    }

    public static void injectApi(GetExercisesListDataJob instance, NewsApi api) {
        instance.api = api;
    }
}
