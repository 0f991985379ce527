/*
 * Asks the health service whether courses exist for a project id and publishes the boolean answer
 * as an OnProjectAdditionalDataJobEvent keyed by the job's event id. Callers get the nested params
 * from createParams, set the id with setProjectId, then call createJob, which copies the params'
 * reverse flag into the job's sticky setting. loadData later reads the id back from those params.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class GetProjectAdditionalDataJob extends LSJob<Boolean> {

    @Inject
    HealthService api;

    public static GetProjectDataJobParams createParams(String eventId) {
        return new GetProjectDataJobParams(eventId);
    }

    public GetProjectAdditionalDataJob(JobParams params) {
        super(params);
    }

    @Override
    protected Boolean loadData() {
        // The cast only works when the job was built from the nested params class, as createJob
        // does.
        GetProjectDataJobParams p = (GetProjectDataJobParams) jobParams;
        return api.coursesExist(p.projectId);
    }

    public static class GetProjectDataJobParams extends JobParams {

        boolean hasProjectId;
        public String projectId;

        @Override
        public GetProjectAdditionalDataJob createJob() {
            GetProjectAdditionalDataJob t = new GetProjectAdditionalDataJob(this);
            t.setSticky(reverse);
            return t;
        }

        public GetProjectDataJobParams setProjectId(String projectId) {
            // hasProjectId records that the id was set explicitly, even when the given value is
            // null.
            this.hasProjectId = true;
            this.projectId = projectId;
            return this;
        }

        GetProjectDataJobParams(String jobId) {
            super(jobId);
        }
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createEvent() {
        return new OnProjectAdditionalDataJobEvent(eventId);
    }

    public static class OnProjectAdditionalDataJobEvent extends BaseEventIdJobEvent<Boolean> {
        OnProjectAdditionalDataJobEvent(String eventId) {
            super(eventId);
        }
    }
}
