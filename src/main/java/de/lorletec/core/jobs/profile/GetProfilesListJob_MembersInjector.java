/*
 * Injects ProfileService into a GetProfilesListJob using one value from a Dagger provider per
 * injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetProfilesListJob_MembersInjector implements MembersInjector<GetProfilesListJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public GetProfilesListJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetProfilesListJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The field is protected, and this class shares the job's package, so it can write the field
     * without a setter on the job.
     */
    public static void injectProfileService(GetProfilesListJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
