package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

/**
 * Dagger members injector for the transient activity service field.
 */
public final class GetProfilesFromActivitiesJob_MembersInjector implements MembersInjector<GetProfilesFromActivitiesJob> {
    public static void injectActivityService(GetProfilesFromActivitiesJob instance, ActivityService activityService) {
        instance.activityService = activityService;
    }
}
