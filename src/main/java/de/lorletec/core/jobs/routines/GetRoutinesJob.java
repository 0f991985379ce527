/*
 * Loads one page of routines from ProfileApi in the current language, keyed by the params' kind,
 * and reports them through a GetRoutinesJobEvent tagged with the job's page and event id. Callers
 * get GetRoutinesParams from createParams and turn them into a job with createJob. The injected
 * api and language fields must be set before loadData.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieves a list of routines
 */
public class GetRoutinesJob extends LSJob<List<Routine>> {

    @Inject
    ProfileApi api;

    @Inject
    Language language;

    @Override
    protected List<Routine> loadData() {
        GetRoutinesParams jobParams = (GetRoutinesParams) this.jobParams;
        // The kind is sent as the first argument, with the params' page and limit for paging.
        return api.getRoutines(jobParams.kind, jobParams.page, jobParams.limit, language.getLanguage()).data;
    }

    public GetRoutinesJob(GetRoutinesParams params) {
        super(params);
    }

    public static GetRoutinesParams createParams(String partnerId) {
        return new GetRoutinesParams(partnerId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Routine>> createEvent() {
        return new GetRoutinesJobEvent(page, eventId);
    }

    public static class GetRoutinesParams extends JobParams {

        public GetRoutinesParams(String partnerId) {
            super(partnerId);
        }

        @Override
        public GetRoutinesJob createJob() {
            return new GetRoutinesJob(this);
        }
    }


    public static class GetRoutinesJobEvent extends BaseEventIdJobEvent<List<Routine>> {
        public GetRoutinesJobEvent(Integer page, String lastId) {
            super(page, lastId);
        }
    }
}
