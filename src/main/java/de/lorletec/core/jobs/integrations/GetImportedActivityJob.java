/*
 * Loads imported workout activities for the current profile through ActivityApi. It returns either
 * a filtered list from one source, or the first entry from each of the "runtastic" and "gfit"
 * sources. Callers build a GetImportedActivityJobParams via createParams and its chained setters,
 * and its createJob creates the job. loadData then branches on mode, reading source, include flags
 * and the month filter from the params and the profile id from the injected Settings. createEvent
 * copies the provider from the params into a GetImportedActivityEvent, so the result event carries
 * it. The api and settings fields must be injected before loadData runs, since both are
 * dereferenced there.
 */
package de.lorletec.core.jobs.integrations;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GetImportedActivityJob extends LSJob<GetImportedActivityJob.GetImportedActivityJobResult> {


    @Inject
    ActivityApi api;

    @Inject
    Settings settings;


    @Override
    protected BaseEventIdJobEvent<GetImportedActivityJobResult> createEvent() {
        GetImportedActivityEvent e = new GetImportedActivityEvent(eventId);
        e.provider = ((GetImportedActivityJobParams) jobParams).provider;
        return e;
    }


    @Override
    protected GetImportedActivityJobResult loadData() {
        final GetImportedActivityJobParams params = (GetImportedActivityJobParams) jobParams;
        final GetImportedActivityJobResult result = new GetImportedActivityJobResult();
        // MODE_LIST returns the whole page for params.source; every other mode value, MODE_TODAY
        // included, takes the default branch and keeps only the first element of each source's
        // list.
        switch (params.mode) {
            case GetImportedActivityJobParams.MODE_LIST:
                // Requests page 1 with the inherited limit, which setMode(MODE_LIST) sets to 0; if
                // setProvider was never given a known code, source is still null here.
                List<UserActivity> actList = api.getList(ActivityApiType.WORKOUT.getName(), params.source, true
                        , params.monthFilter, params.sortField, settings.profileId, params.sort, 1, params.limit).data;
                result.activities = actList;
                break;
            default:
                // Each list stays null when its include flag is false, and the matching result
                // field then stays null too.
                List<UserActivity> runtasticActs = null;
                List<UserActivity> blastActs = null;
                if (params.includeRuntastic) {
                    runtasticActs = api.getList(ActivityApiType.WORKOUT.getName(), "runtastic", true, params.monthFilter,
                            params.sortField, settings.profileId, params.sort, 1, params.limit).data;
                }
                if (params.includeGoogleFit) {
                    blastActs = api.getList(ActivityApiType.WORKOUT.getName(), "gfit", true, params.monthFilter,
                            params.sortField, settings.profileId, params.sort, 1, params.limit).data;

                }
                // Only index 0 is kept; setMode(MODE_TODAY) already asked for one item sorted by
                // "-occurred_at".
                if (!Empty.isEmptyList(runtasticActs)) {
                    result.runtasticActivity = runtasticActs.get(0);
                }
                if (!Empty.isEmptyList(blastActs)) {
                    result.gfitActivity = blastActs.get(0);
                }
                break;
        }
        return result;
    }


    /**
     * Setters return this so they can be chained; mode defaults to 0, which equals MODE_LIST, when
     * setMode is never called.
     */
    public static class GetImportedActivityJobParams extends JobParams<GetImportedActivityJob> {

        /**
         * Provider codes that setProvider maps to the source strings sent in list requests.
         */
        public static final int PROVIDER_RUNSTATIC = 1;
        public static final int PROVIDER_GFIT = 2;

        public static final int MODE_LIST = 0;
        public static final int MODE_TODAY = 1;

        public String source;
        public int mode;
        public int provider;
        public String monthFilter;

        public boolean includeGoogleFit;
        public boolean includeRuntastic;

        public GetImportedActivityJobParams(String eventId) {
            super(eventId);
        }


        @Override
        public GetImportedActivityJob createJob() {
            return new GetImportedActivityJob(this);
        }

        /**
         * Overwrites the inherited sort and limit for the two known modes, so setSortValue or
         * setLimit must be called after setMode to take effect; unknown values change only the
         * mode field.
         */
        public GetImportedActivityJobParams setMode(int mode) {
            this.mode = mode;
            switch (mode) {
                case MODE_LIST:
                    setLimit(0);
                    break;
                case MODE_TODAY:
                    setSortValue("-occurred_at").setLimit(1);
                    break;
            }


            return this;
        }

        public GetImportedActivityJobParams setMonthFilter(Date date) {
            // The formatter is pinned to UTC to match the UTC DateTime below; with the device's
            // default zone both boundaries would shift by its offset.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            DateTime dateTime = new DateTime(date, DateTimeZone.UTC);
            // The month is taken in UTC, so an instant close to a local month boundary can land in
            // the neighbouring month.
            dateTime = dateTime.withDayOfMonth(1).withTimeAtStartOfDay();

            // Yields "$gte:yyyy-MM-01T00:00:00+$lt:" plus the first of the next month at 00:00:00;
            // plusMonths rolls December over into January of the following year.
            monthFilter = String.format("$gte:%s+$lt:%s", dateFormat.format(dateTime.toDate()),
                    dateFormat.format(dateTime.plusMonths(1).withTimeAtStartOfDay().toDate()));

            return this;
        }

        /**
         * Known codes set source to "runtastic" or "gfit"; any other value updates provider only
         * and leaves source unchanged.
         */
        public GetImportedActivityJobParams setProvider(int provider) {
            this.provider = provider;
            switch (provider) {
                case PROVIDER_RUNSTATIC:
                    source = "runtastic";
                    break;
                case PROVIDER_GFIT:
                    source = "gfit";
                    break;
            }
            return this;
        }

        public GetImportedActivityJobParams setIncludeGoogleFit(boolean includeGoogleFit) {
            this.includeGoogleFit = includeGoogleFit;
            return this;
        }

        public GetImportedActivityJobParams setIncludeRuntastic(boolean includeRuntastic) {
            this.includeRuntastic = includeRuntastic;
            return this;
        }
    }


    /**
     * MODE_LIST fills only activities; other modes fill at most the two single-activity fields,
     * and unfilled fields stay null.
     */
    public static class GetImportedActivityJobResult {
        public UserActivity runtasticActivity;
        public UserActivity gfitActivity;
        public List<UserActivity> activities;
    }


    public static class GetImportedActivityEvent extends BaseEventIdJobEvent<GetImportedActivityJobResult> {

        public int provider;

        public GetImportedActivityEvent(String eventId) {
            super(eventId);
        }
    }


    public static GetImportedActivityJob.GetImportedActivityJobParams createParams(String eventId) {
        return new GetImportedActivityJob.GetImportedActivityJobParams(eventId);
    }


    public GetImportedActivityJob(GetImportedActivityJobParams jobParams) {
        super(jobParams);
    }
}
