/*
 * Fills both injected fields of GetUserPhotos, PrettyTime and ProfileService, from Dagger
 * providers. injectMembers takes one value from each provider per call, PrettyTime first, and
 * hands it to the matching static setter. Either setter can also be called alone to inject a
 * single field.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class GetUserPhotos_MembersInjector implements MembersInjector<GetUserPhotos> {
    private final Provider<PrettyTime> prettyTimeProvider;

    private final Provider<ProfileService> profileServiceProvider;

    public GetUserPhotos_MembersInjector(Provider<PrettyTime> prettyTimeProvider,
        Provider<ProfileService> profileServiceProvider) {
        this.prettyTimeProvider = prettyTimeProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(GetUserPhotos instance) {
        injectPrettyTime(instance, prettyTimeProvider.get());
        injectProfileService(instance, profileServiceProvider.get());
    }

    public static void injectPrettyTime(GetUserPhotos instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }

    /**
     * Both target fields have package access, which is why these static setters live in the job's
     * own package.
     */
    public static void injectProfileService(GetUserPhotos instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
