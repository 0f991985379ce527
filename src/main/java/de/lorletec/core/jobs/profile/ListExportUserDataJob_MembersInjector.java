/*
 * Sets the profileService field of a ListExportUserDataJob from a Dagger provider, taking one
 * provider value on each injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class ListExportUserDataJob_MembersInjector implements MembersInjector<ListExportUserDataJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public ListExportUserDataJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(ListExportUserDataJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The field has package access and is transient, so this same-package setter must run again
     * after the job is deserialized.
     */
    public static void injectProfileService(ListExportUserDataJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
