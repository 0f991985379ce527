package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class GetProfilesFilteredJob_MembersInjector implements MembersInjector<GetProfilesFilteredJob> {
    public static void injectProfileService(GetProfilesFilteredJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
