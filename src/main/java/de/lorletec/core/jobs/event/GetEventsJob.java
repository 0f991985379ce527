package de.lorletec.core.jobs.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.gson.DateAdapter;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.model.news.News;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * Service call to get news (events).
 */
public class GetEventsJob extends LSJob<List<News>> {

    public static class GetEventsParams extends JobParams<GetEventsJob> {

        public String categoryId = null;
        public String fromDateText = null;
        public String toDateText = null;
        public String searchText;
        /**
         * Dates from which fromDateText/toDateText were formatted
         */
        public LocalDate fromDate = null, toDate = null;
        public String city = null, artists = null;
        public String startText = null, endText = null;
        public String poiId = null;

        public GetEventsParams(String eventId) {
            super(eventId);
        }

        /**
         * Set categories for events.
         */
        public GetEventsParams setCategories(Categories c) {
            // The ALL_CATEGORIES_ID pseudo-category and null both leave categoryId unset, so no
            // category filter is sent.
            if (c != null && !c.id.equals("ALL_CATEGORIES_ID"))
                categoryId = c.id;
            return this;
        }

        /**
         * Limit a date filter and assign a full date
         */
        public GetEventsParams setToDate(LocalDate date) {
            // one millisecond before the start of the given day
            if (date != null) {
                // Each call gets a formatter from DateAdapter.getDateFormat(); the same call is used
                // wherever a date is formatted here.
                SimpleDateFormat sdf = DateAdapter.getDateFormat();
                toDate = date;
                // Example: for 2020-05-10 this formats 2020-05-09 23:59:59.999 in local time.
                toDateText = sdf.format(toDate.toDateTimeAtStartOfDay().minus(1L).toDate());
            }
            return this;
        }

        /**
         * Limit a date filter and assign a full date
         */
        public GetEventsParams setFromDate(LocalDate date) {
            // A null date keeps any earlier fromDate and fromDateText.
            if (date != null) { // won't reset the last value
                SimpleDateFormat sdf = DateAdapter.getDateFormat();
                fromDate = date;
                fromDateText = sdf.format(fromDate.toDate());
            }
            return this;
        }

        /**
         * Sets the end (true) or the start (false) text to the current time
         */
        public GetEventsParams setUntilNow(Boolean toNow) {
            // Null leaves both texts as they are; true sets endText, false sets startText.
            if (toNow == null)
                return this;
            SimpleDateFormat sdf = DateAdapter.getDateFormat();
            if (toNow) {
                this.endText = sdf.format(new Date());
            } else {
                this.startText = sdf.format(new Date()); 
            }
            return this;

        }

        public GetEventsParams setCity(String val) {
            city = val;
            return this;
        }

        public GetEventsParams setPoiId(String val) {
            poiId = val;
            return this;
        }

        public GetEventsParams setArtists(String val) {
            artists = val;
            return this;
        }

        /**
         * The search text (can be null)
         */
        @Override
        public GetEventsParams setSortValue(String text) {
            this.searchText = text;
            return this;
        }

        @Override
        public GetEventsJob createJob() {
            // Runs only when setUntilNow has not supplied a start or end text.
            if (Empty.isStringEmpty(endText) && Empty.isStringEmpty(startText)) {
                // only one of the dates is set: use it as start or end
                if (fromDate == null && toDate != null) {
                    // A lone toDate is sent as startText at midnight, not one millisecond before,
                    // and the ranged toDateText is cleared.
                    startText = DateAdapter.getDateFormat().format(toDate.toDate());
                    toDateText = null;
                } else if (toDate == null && fromDate != null) {
                    // A lone fromDate is sent as endText and the ranged fromDateText is cleared.
                    endText = DateAdapter.getDateFormat().format(fromDate.toDate());
                    fromDateText = null;
                }
            }
            // The params mutated above go with the job and are read back in loadData.
            return new GetEventsJob(this);
        }
    }

    @Inject
    NewsService newsService;

    public static GetEventsParams createParams(String eventId) {
        return new GetEventsParams(eventId);
    }


    public GetEventsJob(GetEventsParams params) {
        super(params);
    }


    @Override
    protected BaseEventIdJobEvent<List<News>> createEvent() {
        // The page is passed along so receivers can tell which page of results arrived.
        return new OnGetEventsEvent(page, eventId);
    }


    @Override
    protected List<News> loadData() {
        // The cast holds because the only constructor takes GetEventsParams.
        return newsService.getEvents((GetEventsParams) jobParams);
    }
}
