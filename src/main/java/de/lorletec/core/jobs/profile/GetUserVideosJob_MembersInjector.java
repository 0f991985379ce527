package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class GetUserVideosJob_MembersInjector implements MembersInjector<GetUserVideosJob> {
    public static void injectProfileService(GetUserVideosJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
