package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Dagger members injector for the time formatter and the profile service.
 */
public final class GetUserPhotos_MembersInjector implements MembersInjector<GetUserPhotos> {
    public static void injectPrettyTime(GetUserPhotos instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }

    public static void injectProfileService(GetUserPhotos instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
