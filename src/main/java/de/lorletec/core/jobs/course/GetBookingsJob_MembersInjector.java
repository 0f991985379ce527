/*
 * Dagger members injector for GetBookingsJob: injectMembers takes a CourseService from the
 * provider on each call and assigns it to the job's package-private api field through the static
 * injectApi.
 */
package de.lorletec.core.jobs.course;

import dagger.MembersInjector;

import de.lorletec.core.api.service.CourseService;

import javax.inject.Provider;

public final class GetBookingsJob_MembersInjector implements MembersInjector<GetBookingsJob> {

    private final Provider<CourseService> apiProvider;

    public GetBookingsJob_MembersInjector(Provider<CourseService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public void injectMembers(GetBookingsJob instance) {
        injectApi(instance, this.apiProvider.get());
    }

    public static void injectApi(GetBookingsJob instance, CourseService api) {
        instance.api = api;
    }
}
