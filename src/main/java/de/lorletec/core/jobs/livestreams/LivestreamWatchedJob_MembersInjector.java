/*
 * Sets the CourseApi field of a LivestreamWatchedJob, taking a value from the provider on each
 * injectMembers call; injectApi sets the field alone.
 */
package de.lorletec.core.jobs.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.CourseApi;

import javax.inject.Provider;

public final class LivestreamWatchedJob_MembersInjector implements MembersInjector<LivestreamWatchedJob> {
    private final Provider<CourseApi> apiProvider;

    public LivestreamWatchedJob_MembersInjector(Provider<CourseApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(LivestreamWatchedJob instance) {
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(LivestreamWatchedJob instance, CourseApi api) {
        instance.api = api;
    }
}
