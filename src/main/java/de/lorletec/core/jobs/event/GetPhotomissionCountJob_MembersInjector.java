/*
 * Dagger members injector for GetPhotomissionCountJob. injectMembers takes a PhotomissionService
 * from the provider on each call. injectPhotomissionService assigns it to the job's
 * package-private field, so the injector must stay in the job's package.
 */
package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotomissionService;

import javax.inject.Provider;

public final class GetPhotomissionCountJob_MembersInjector implements MembersInjector<GetPhotomissionCountJob> {
    private final Provider<PhotomissionService> photomissionServiceProvider;

    public GetPhotomissionCountJob_MembersInjector(Provider<PhotomissionService> photomissionServiceProvider) {
        this.photomissionServiceProvider = photomissionServiceProvider;
    }

    @Override
    public void injectMembers(GetPhotomissionCountJob instance) {
        injectPhotomissionService(instance, photomissionServiceProvider.get());
    }

    public static void injectPhotomissionService(GetPhotomissionCountJob instance, PhotomissionService photomissionService) {
        instance.photomissionService = photomissionService;
    }
}
