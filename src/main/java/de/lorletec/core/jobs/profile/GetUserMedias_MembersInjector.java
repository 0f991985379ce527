package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class GetUserMedias_MembersInjector implements MembersInjector<GetUserMedias> {
    public static void injectProfileService(GetUserMedias instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
