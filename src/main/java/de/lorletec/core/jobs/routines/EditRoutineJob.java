package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.PatchModel;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Patches the status of a routine profile to active or inactive.
 */

public class EditRoutineJob extends LSJob<RoutineProfile> {

    @Inject
    ProfileApi api;

    @Override
    protected RoutineProfile loadData() {
        // The boolean is sent as the string "active" or "inactive" in a patch of the single
        // "status" field.
        RequestBody pm = PatchModel.update("status", ((EditRoutineParams) jobParams).routineActive ? "active" : "inactive");
        // The profile id passed to createParams is read here as jobParams.kind and names the
        // profile to patch.
        return api.updateRoutineProfile(jobParams.kind, pm).data;
    }

    public EditRoutineJob(EditRoutineParams params) {
        super(params);
    }

    /**
     * The id given here becomes the job's kind; set setActive before running, since routineActive
     * defaults to false and the routine would be patched to inactive.
     */
    public static EditRoutineParams createParams(String profileId) {
        return new EditRoutineParams(profileId);
    }

    @Override
    protected BaseEventIdJobEvent<RoutineProfile> createEvent() {
        return new EditRoutineJobEvent(eventId);
    }

    public static class EditRoutineParams extends JobParams {
        public boolean routineActive;

        public EditRoutineParams(String projectUrl) {
            super(projectUrl);
        }

        /**
         * Returns this so the call can be chained after createParams.
         */
        public EditRoutineParams setActive(boolean routineActive) {
            this.routineActive = routineActive;
            return this;
        }

        @Override
        public EditRoutineJob createJob() {
            return new EditRoutineJob(this);
        }
    }

    public static class EditRoutineJobEvent extends BaseEventIdJobEvent<RoutineProfile> {
        public EditRoutineJobEvent(String lastId) {
            super(lastId);
        }
    }
}
