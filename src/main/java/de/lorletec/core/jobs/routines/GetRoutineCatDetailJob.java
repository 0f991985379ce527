package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieves routine profiles and the routines of a category in one job.
 */
public class GetRoutineCatDetailJob extends LSJob<GetRoutineCatDetailJob.GetRoutineProfile> {

    @Inject
    ProfileApi api;

    @Inject
    Language language;

    @Override
    protected GetRoutineProfile loadData() {
        // The cast holds only for jobs built through GetRoutinesParams.createJob or the
        // constructor, both of which take this params class.
        GetRoutinesParams params = (GetRoutinesParams) jobParams;
        GetRoutineProfile result = new GetRoutineProfile();
        // Profiles are fetched with the params' filter, active and sort fields, with the last
        // numeric argument fixed at 0 rather than taken from page.
        result.profiles =  api.getRoutineProfiles(null, null,
                params.filter, params.active, params.sortField, null, 0, language.getLanguage()).data;
        // Routines are fetched by categoryId with paging; this second call runs only after the
        // first returns, and a failure in either stops the job.
        result.routines = api.getRoutines(params.categoryId, params.page, params.limit, language.getLanguage()).data;
        return result;
    }

    public GetRoutineCatDetailJob(GetRoutinesParams params) {
        super(params);
    }

    /**
     * The id given here is handed to the base params; categoryId must be set separately with
     * setCategory.
     */
    public static GetRoutinesParams createParams(String userId) {
        return new GetRoutinesParams(userId);
    }

    @Override
    protected BaseEventIdJobEvent<GetRoutineProfile> createEvent() {
        return new GetRoutineCatDetailJobEvent(page, eventId);
    }

    public static class GetRoutinesParams extends JobParams {
        public String categoryId;

        public GetRoutinesParams(String userId) {
            super(userId);
        }

        @Override
        public GetRoutineCatDetailJob createJob() {
            return new GetRoutineCatDetailJob(this);
        }

        public GetRoutinesParams setCategory(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
    }


    public static class GetRoutineCatDetailJobEvent extends BaseEventIdJobEvent<GetRoutineProfile> {
        public GetRoutineCatDetailJobEvent(Integer page, String lastId) {
            super(page, lastId);
        }
    }

    /**
     * Plain holder for the two lists, so one event can carry both results.
     */
    public static class GetRoutineProfile {
        public List<RoutineProfile> profiles;
        public List<Routine> routines;
    }
}
