package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotomissionService;

public final class GetPhotomissionCountJob_MembersInjector implements MembersInjector<GetPhotomissionCountJob> {
    /**
     * Sets the package-private photomissionService field that both count calls use.
     */
    public static void injectPhotomissionService(GetPhotomissionCountJob instance, PhotomissionService photomissionService) {
        instance.photomissionService = photomissionService;
    }
}
