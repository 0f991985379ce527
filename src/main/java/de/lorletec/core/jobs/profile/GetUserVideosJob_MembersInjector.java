/*
 * Sets the profileService field of a GetUserVideosJob from a Dagger provider, with one provider
 * value per injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetUserVideosJob_MembersInjector implements MembersInjector<GetUserVideosJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public GetUserVideosJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetUserVideosJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The field is protected and transient. This class reaches it because it shares the job's
     * package.
     */
    public static void injectProfileService(GetUserVideosJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
