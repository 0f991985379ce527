/*
 * Loads one page of coupons through ProfileService, converts them to StreamItem entries and
 * reports them in an OnGetStreamEvent. The job is built only from a GetCouponsJobParams, which
 * callers get from newParams.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.stream.OnGetStreamEvent;
import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

import javax.inject.Inject;

public class GetCouponsJob extends LSJob<List<StreamItem>> {

    /**
     * Its createJob passes this params object to the job constructor, so the paging values it
     * holds are the ones loadData reads.
     */
    public static class GetCouponsJobParams extends JobParams<GetCouponsJob> {
        GetCouponsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetCouponsJob createJob() {
            return new GetCouponsJob(this);
        }
    }

    public static GetCouponsJobParams newParams(String eventId) {
        return new GetCouponsJobParams(eventId);
    }

    @Inject
    ProfileService api;

    public GetCouponsJob(GetCouponsJobParams params) {
        super(params);
    }

    @Override
    protected List<StreamItem> loadData() {
        // Paging is read from jobParams, while createEvent tags the event with the job's own page
        // field.
        return StreamItem.fromList(api.getCoupons(jobParams.page, jobParams.limit));
    }

    @Override
    protected BaseEventIdJobEvent<List<StreamItem>> createEvent() {
        return new OnGetStreamEvent(page, eventId);
    }
}
