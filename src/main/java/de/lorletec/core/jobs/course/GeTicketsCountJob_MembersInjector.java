/*
 * Dagger members injector for GeTicketsCountJob: injectMembers takes a CourseApi from the provider
 * on each call and writes it straight into the job's package-private api field through the static
 * injectApi.
 */
package de.lorletec.core.jobs.course;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.CourseApi;

import javax.inject.Provider;

public final class GeTicketsCountJob_MembersInjector implements MembersInjector<GeTicketsCountJob> {

    private final Provider<CourseApi> apiProvider;

    public GeTicketsCountJob_MembersInjector(Provider<CourseApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public void injectMembers(GeTicketsCountJob instance) {
        injectApi(instance, this.apiProvider.get());
    }

    public static void injectApi(GeTicketsCountJob instance, CourseApi api) {
        instance.api = api;
    }
}
