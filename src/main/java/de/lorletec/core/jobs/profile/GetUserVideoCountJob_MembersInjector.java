/*
 * Injects ProfileService into a GetUserVideoCountJob, taking one provider value each time
 * injectMembers runs.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetUserVideoCountJob_MembersInjector implements MembersInjector<GetUserVideoCountJob> {
    private final Provider<ProfileService> profileServiceProvider;

    public GetUserVideoCountJob_MembersInjector(Provider<ProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetUserVideoCountJob instance) {
        injectProfileService(instance, profileServiceProvider.get());
    }

    /**
     * The target field is transient. Java deserialization leaves it null, so the service has to be
     * injected again before the job can load.
     */
    public static void injectProfileService(GetUserVideoCountJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
