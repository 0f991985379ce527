package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class GetUserVideoCountJob_MembersInjector implements MembersInjector<GetUserVideoCountJob> {
    public static void injectProfileService(GetUserVideoCountJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
