/*
 * Dagger members injector for GetPhotomissionEventListJob. injectMembers takes one
 * PhotomissionService from the provider per call. injectPhotomissionService assigns it to the
 * job's protected field, which relies on the injector being in the job's package.
 */
package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotomissionService;

import javax.inject.Provider;

public final class GetPhotomissionEventListJob_MembersInjector implements MembersInjector<GetPhotomissionEventListJob> {
    private final Provider<PhotomissionService> photomissionServiceProvider;

    public GetPhotomissionEventListJob_MembersInjector(Provider<PhotomissionService> photomissionServiceProvider) {
        this.photomissionServiceProvider = photomissionServiceProvider;
    }

    @Override
    public void injectMembers(GetPhotomissionEventListJob instance) {
        injectPhotomissionService(instance, photomissionServiceProvider.get());
    }

    public static void injectPhotomissionService(GetPhotomissionEventListJob instance, PhotomissionService photomissionService) {
        instance.photomissionService = photomissionService;
    }
}
