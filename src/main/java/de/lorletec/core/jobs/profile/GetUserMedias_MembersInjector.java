/*
 * Sets the profileService field of a GetUserMedias job from a Dagger provider, with one provider
 * value per injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetUserMedias_MembersInjector implements MembersInjector<GetUserMedias> {
    private final Provider<ProfileService> profileServiceProvider;

    public GetUserMedias_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetUserMedias instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * Assigns the package-access field directly, which is possible because this class sits in the
     * job's package.
     */
    public static void injectProfileService(GetUserMedias instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
