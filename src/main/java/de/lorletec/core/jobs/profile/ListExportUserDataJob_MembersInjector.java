package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector that writes the transient profile service into the job's field.
 */
public final class ListExportUserDataJob_MembersInjector implements MembersInjector<ListExportUserDataJob> {
    public static void injectProfileService(ListExportUserDataJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
