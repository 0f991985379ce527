/*
 * Counts photo missions twice with the same category, sub-project, sub-sub-project and query
 * filters, once with the service flag true and once with it false. Both counts are returned in a
 * SparseIntArray. The params class adds no fields of its own, so the filter values come from
 * JobParams.
 */
package de.lorletec.core.jobs.event;

import android.util.SparseIntArray;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnGetPhotomissionCountEvent;

import javax.inject.Inject;

public class GetPhotomissionCountJob extends LSJob<SparseIntArray> {

    public static class GetPhotomissionCountJobParams extends JobParams<GetPhotomissionCountJob> {

        public GetPhotomissionCountJobParams(String eventId) {
            super(eventId);
        }
    }

    @Inject
    PhotomissionService photomissionService;

    public static GetPhotomissionCountJobParams createParams(String eventId) {
        return new GetPhotomissionCountJobParams(eventId);
    }


    @Keep
    public GetPhotomissionCountJob(JobParams jobParams) {
        super(jobParams);
    }


    @Override
    protected BaseEventIdJobEvent<SparseIntArray> createEvent() {
        return new OnGetPhotomissionCountEvent(eventId);
    }


    @Override
    protected SparseIntArray loadData() {
        // Key 0 holds the count for true and key 1 the count for false. The capacity of 2 fits
        // both.
        SparseIntArray sa = new SparseIntArray(2);
        GetPhotomissionCountJobParams p = (GetPhotomissionCountJobParams) jobParams;
        sa.put(0, photomissionService.getCount(true, p.category, p.subProject, p.subSubProject, p.query));
        sa.put(1, photomissionService.getCount(false, p.category, p.subProject, p.subSubProject, p.query));
        return sa;
    }
}
