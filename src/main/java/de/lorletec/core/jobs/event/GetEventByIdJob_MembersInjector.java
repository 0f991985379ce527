/*
 * Dagger members injector for GetEventByIdJob. injectMembers takes one PhotomissionService from
 * the provider per call and hands it to injectPhotomissionService. That method assigns the job's
 * protected field directly, which compiles only because the injector is in the job's package.
 */
package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotomissionService;

import javax.inject.Provider;

public final class GetEventByIdJob_MembersInjector implements MembersInjector<GetEventByIdJob> {
    private final Provider<PhotomissionService> photomissionServiceProvider;

    public GetEventByIdJob_MembersInjector(Provider<PhotomissionService> photomissionServiceProvider) {
        this.photomissionServiceProvider = photomissionServiceProvider;
    }

    @Override
    public void injectMembers(GetEventByIdJob instance) {
        injectPhotomissionService(instance, photomissionServiceProvider.get());
    }

    public static void injectPhotomissionService(GetEventByIdJob instance, PhotomissionService photomissionService) {
        instance.photomissionService = photomissionService;
    }
}
