package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotomissionService;

public final class GetPhotomissionEventListJob_MembersInjector implements MembersInjector<GetPhotomissionEventListJob> {
    /**
     * Sets the protected photomissionService field that loadData calls.
     */
    public static void injectPhotomissionService(GetPhotomissionEventListJob instance, PhotomissionService photomissionService) {
        instance.photomissionService = photomissionService;
    }
}
