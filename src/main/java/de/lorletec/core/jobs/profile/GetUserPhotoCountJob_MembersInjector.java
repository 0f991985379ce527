/*
 * Injects ProfileService into a GetUserPhotoCountJob by pulling one value from the Dagger provider
 * on each injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetUserPhotoCountJob_MembersInjector implements MembersInjector<GetUserPhotoCountJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public GetUserPhotoCountJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetUserPhotoCountJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The target field is transient, so a job that Java deserialization recreates has a null
     * service until this runs again.
     */
    public static void injectProfileService(GetUserPhotoCountJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
