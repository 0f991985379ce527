package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class GetProfilesListJob_MembersInjector implements MembersInjector<GetProfilesListJob> {
    public static void injectProfileService(GetProfilesListJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
