package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the profile service into the job's field.
 */
public final class InviteUserJob_MembersInjector implements MembersInjector<InviteUserJob> {
    public static void injectProfileService(InviteUserJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
