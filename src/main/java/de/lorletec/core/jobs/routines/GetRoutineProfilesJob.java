/*
 * Loads routine profiles from ProfileApi in one of three modes, chosen in loadData by which params
 * are filled: a category id; else the params' kind, used as a profile id; else neither. Every mode
 * that finds data returns a list, so the single-profile lookup is wrapped in a one-element list.
 * createEvent tags the result with the job's page and event id.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Retrieves routine profiles: by category, a single one by id, or all active ones.
 */
public class GetRoutineProfilesJob extends LSJob<List<RoutineProfile>> {

    @Inject
    ProfileApi api;

    @Inject
    Language language;

    @Override
    protected List<RoutineProfile> loadData() {
        GetRoutinesParams jobParams = (GetRoutinesParams) this.jobParams;

        // A non-empty category id wins even when kind is also set, so the id lookup runs only
        // without a category.
        if(!Empty.isStringEmpty(jobParams.categoryId)) {
            // Asks for active profiles of the category with page 1 and limit 1, ignoring the
            // params' own page and limit.
            return api.getRoutineProfiles(jobParams.categoryId, "active", null, null,
                    jobParams.sortField, 1, 1, language.getLanguage()).data;
        } else if(!Empty.isStringEmpty(jobParams.kind)) {
            RoutineProfile profile = api.getRoutineProfile(jobParams.kind, jobParams.sortField).data;
            if(profile != null) {
                List<RoutineProfile> list = new ArrayList<>(1);
                list.add(profile);
                return list;
            }
            // A profile lookup whose response carries no profile yields null, not an empty list.
            return null;
        } else {
            // Without category or kind, lists active profiles under the routine_category filter,
            // using the params' page and limit.
            return api.getRoutineProfiles(null, "active",
                    "routine_category", true,
                    jobParams.sortField, jobParams.page, jobParams.limit, language.getLanguage()).data;
        }
    }

    public GetRoutineProfilesJob(GetRoutinesParams params) {
        super(params);
    }

    public static GetRoutinesParams createParams(String userId) {
        return new GetRoutinesParams(userId);
    }

    @Override
    protected BaseEventIdJobEvent<List<RoutineProfile>> createEvent() {
        return new GetRoutineProfilesJobEvent(page, eventId);
    }

    public static class GetRoutinesParams extends JobParams {
        /**
         * Code outside this job can set it only through setCategory.
         */
        private String categoryId;

        public GetRoutinesParams(String userId) {
            super(userId);
        }

        @Override
        public GetRoutineProfilesJob createJob() {
            return new GetRoutineProfilesJob(this);
        }

        public GetRoutinesParams setCategory(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
    }


    public static class GetRoutineProfilesJobEvent extends BaseEventIdJobEvent<List<RoutineProfile>> {
        public GetRoutineProfilesJobEvent(Integer page, String lastId) {
            super(page, lastId);
        }
    }
}
