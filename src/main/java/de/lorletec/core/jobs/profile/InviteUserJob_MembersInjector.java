/*
 * Injects ProfileService into an InviteUserJob using one value from the Dagger provider per
 * injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class InviteUserJob_MembersInjector implements MembersInjector<InviteUserJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public InviteUserJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(InviteUserJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The transient field is assigned directly. A deserialized job has a null service until this
     * runs again.
     */
    public static void injectProfileService(InviteUserJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
