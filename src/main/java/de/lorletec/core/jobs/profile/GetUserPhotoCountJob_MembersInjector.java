package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class GetUserPhotoCountJob_MembersInjector implements MembersInjector<GetUserPhotoCountJob> {
    public static void injectProfileService(GetUserPhotoCountJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
