package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetches the body-scan list from HealthService and wraps each BodyscanIq in a BodyScanParsed,
 * keeping the order. An empty or null list gives a null result rather than an empty list. The
 * result is published through the nested event with the inherited page and the event id. The
 * params class only carries the event id and builds the job.
 */
public class GetBodyscanIqJob extends LSJob<List<BodyScanParsed>> {

    @Inject
    HealthService api;

    @Override
    protected List<BodyScanParsed> loadData() {
        List<BodyscanIq> list = api.getBodyScanIqList();
        // Stays null for an empty or null list, so consumers of the event see null rather than an
        // empty list.
        List<BodyScanParsed> result = null;
        if (!Empty.isEmptyList(list)) {
            // Sized to the input, because exactly one parsed entry is added per item.
            result = new ArrayList<BodyScanParsed>(list.size());
            for (BodyscanIq item : list) {
                result.add(new BodyScanParsed(item));
            }
        }
        return result;
    }

    public GetBodyscanIqJob(JobParams jobParams) {
        super(jobParams);
    }

    public static GetBodyscanIqJobParams newParams(String eventId) {
        return new GetBodyscanIqJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<BodyScanParsed>> createEvent() {
        return new OnGetBodyscanIqJobEvent(page, eventId);
    }

    public static class GetBodyscanIqJobParams extends JobParams {

        public GetBodyscanIqJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetBodyscanIqJob createJob() {
            return new GetBodyscanIqJob(this);
        }
    }

    /**
     * Passes the page along with the event id, as the blocked-users event does.
     */
    public static class OnGetBodyscanIqJobEvent extends BaseEventIdJobEvent<List<BodyScanParsed>> {

        public OnGetBodyscanIqJobEvent(int page, String eventId) {
            super(page, eventId);
        }
    }
}
