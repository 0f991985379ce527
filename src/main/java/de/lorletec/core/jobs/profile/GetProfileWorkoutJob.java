/*
 * Fetches the user's most recent workout through ProfileApi and returns it, or null when the
 * response lists none, delivering it in a GetProfileWorkoutEvent for the given event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WorkoutModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

public class GetProfileWorkoutJob extends LSJob<WorkoutModel> {
    @Inject
    Settings settings;
    @Inject
    ProfileApi api;

    @Override
    protected WorkoutModel loadData() {
        // TRUE or null, never FALSE, so without FN company fitness the request gets a null
        // argument.
        Boolean companyFitness = settings.isFnCompanyFitnessEnabled() ? Boolean.TRUE : null;
        List<WorkoutModel> data = api.getLastWorkout(companyFitness).data;
        return Empty.isEmptyList(data) ? null : data.get(0);
    }

    public static class GetProfileWorkoutEvent extends BaseEventIdJobEvent<WorkoutModel> {

        public GetProfileWorkoutEvent(String eventId) {
            super(eventId);
        }
    }

    public GetProfileWorkoutJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<WorkoutModel> createEvent() {
        return new GetProfileWorkoutEvent(eventId);
    }

}
