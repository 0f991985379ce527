package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotomissionService;

public final class GetEventByIdJob_MembersInjector implements MembersInjector<GetEventByIdJob> {
    /**
     * Sets the protected photomissionService field that loadData calls.
     */
    public static void injectPhotomissionService(GetEventByIdJob instance, PhotomissionService photomissionService) {
        instance.photomissionService = photomissionService;
    }
}
