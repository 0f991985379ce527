/*
 * Loads one page of photo missions from PhotomissionService. The request uses the search text, a
 * nullable filter flag, and the category, project, query and sort values from JobParams.
 * createEvent puts the page and filter flag on the result event alongside the event id. Both
 * createEvent and loadData cast jobParams to GetPhotomissionEventListJobParams, so the job must be
 * built with that type.
 */
package de.lorletec.core.jobs.event;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnGetEventListEvent;
import de.lorletec.core.model.Photomission;

import java.util.List;

import javax.inject.Inject;

/**
 * Service call to get photo mission (events).
 */
public class GetPhotomissionEventListJob extends LSJob<List<Photomission>> {

    public static class GetPhotomissionEventListJobParams extends JobParams<GetPhotomissionEventListJob> {

        public String searchText;
        /**
         * Boxed, so null is passed through to the service and the event as well as true or false.
         */
        public Boolean filterFlag;

        public GetPhotomissionEventListJobParams(String eventId) {
            super(eventId);
        }

        /**
         * Set flag for filtering
         */
        public GetPhotomissionEventListJobParams setFilterFlag(Boolean f) {
            this.filterFlag = f;
            return this;
        }
    }

    @Inject
    protected transient PhotomissionService photomissionService;

    public static GetPhotomissionEventListJobParams createParams(String eventId) {
        return new GetPhotomissionEventListJobParams(eventId);
    }


    @Keep
    public GetPhotomissionEventListJob(JobParams jobParams) {
        super(jobParams);
    }


    @Override
    protected BaseEventIdJobEvent<List<Photomission>> createEvent() {
        return new OnGetEventListEvent(page, ((GetPhotomissionEventListJobParams) jobParams).filterFlag, eventId);
    }


    @Override
    protected List<Photomission> loadData() {
        GetPhotomissionEventListJobParams p = (GetPhotomissionEventListJobParams) jobParams;
        // Restricts the search to the title and desc fields only when Empty.isStringEmpty reports
        // text. For example, "run" gives "title,desc", while an empty search gives null.
        String fields = !Empty.isStringEmpty(p.searchText) ? "title,desc" : null;
        return photomissionService.get(page, limit, fields, p.searchText, p.filterFlag, p.category, p.subProject, p.subSubProject, p.query, p.sort);
    }
}
