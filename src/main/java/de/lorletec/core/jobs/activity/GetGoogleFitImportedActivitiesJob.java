/*
 * Finds which of a set of Google Fit session ids have already been imported for a profile and
 * reports those ids as a set in a GetGoogleFitImportedEvent. loadData joins the ids into one
 * comma-separated string for a single ActivityService call, then collects the workout_import id of
 * each activity the service returns.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.GetGoogleFitImportedEvent;
import de.lorletec.core.model.useractivity.UserActivityGFitSimple;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Get imported activities
 */
public class GetGoogleFitImportedActivitiesJob extends LSJob<HashSet<String>> {

    @Inject
    ActivityService api;

    private HashSet<String> gFitSessionsIds;
    private String profileId;

    /**
     * @param gFitSessionsIds Google Fit session ids to look up among the profile's imports
     */
    public GetGoogleFitImportedActivitiesJob(String eventId, String profileId, HashSet<String> gFitSessionsIds) {
        super(eventId);
        this.profileId = profileId;
        this.gFitSessionsIds = gFitSessionsIds;
    }

    @Override
    protected BaseEventIdJobEvent<HashSet<String>> createEvent() {
        return new GetGoogleFitImportedEvent(eventId);
    }

    @Override
    protected HashSet<String> loadData() {
        // For the set {"s1", "s2"} this gives "s1,s2" or "s2,s1", because a HashSet has no fixed
        // order.
        String joinedSessionsIds = Strings.joinWithChar(',', gFitSessionsIds);

        List<UserActivityGFitSimple> imported = api.getGoogleFitImportedActivities(profileId, joinedSessionsIds);

        HashSet<String> result = new HashSet<>();
        // A null or empty reply gives an empty set rather than null, and activities without a
        // workout_import are skipped.
        if (!Empty.isEmptyList(imported)) {
            for (UserActivityGFitSimple s : imported) {
                // collect the ids of the already imported workouts
                WorkoutImport w = s.workout_import;
                if (w != null) {
                    result.add(w.id);
                }
            }
        }
        return result;
    }
}
