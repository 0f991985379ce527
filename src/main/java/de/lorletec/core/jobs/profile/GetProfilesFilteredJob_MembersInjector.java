/*
 * Injects ProfileService into a GetProfilesFilteredJob, taking one value from the Dagger provider
 * on each injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetProfilesFilteredJob_MembersInjector implements MembersInjector<GetProfilesFilteredJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public GetProfilesFilteredJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetProfilesFilteredJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The job's profileService field has package access. This class can assign it directly only
     * because it sits in the same package.
     */
    public static void injectProfileService(GetProfilesFilteredJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
