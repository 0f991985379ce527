/*
 * Injects ActivityService into a GetProfilesFromActivitiesJob by taking one value from a Dagger
 * provider on each injectMembers call.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class GetProfilesFromActivitiesJob_MembersInjector implements MembersInjector<GetProfilesFromActivitiesJob> {
    private final Provider<ActivityService> activityServiceProvider;

    public GetProfilesFromActivitiesJob_MembersInjector(Provider<ActivityService> activityServiceProvider) {
        this.activityServiceProvider = activityServiceProvider;
    }

    @Override
    public void injectMembers(GetProfilesFromActivitiesJob instance) {
        injectActivityService(instance, activityServiceProvider.get());
    }

    /**
     * The target field is transient, so Java serialization skips it. A deserialized job needs this
     * assignment again before loadData can use the service.
     */
    public static void injectActivityService(GetProfilesFromActivitiesJob instance, ActivityService activityService) {
        instance.activityService = activityService;
    }
}
