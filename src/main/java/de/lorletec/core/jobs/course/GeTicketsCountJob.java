/*
 * Asks the course API for the user's ticket count from the current UTC day onward and publishes it
 * as an Integer through the nested event, which is bound to the job's event id.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.LSJob;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class GeTicketsCountJob extends LSJob<Integer> {

    @Inject
    CourseApi api;

    public GeTicketsCountJob(String id) {
        super(id);
    }

    @Override
    protected Integer loadData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The filter is "$gte:" followed by today's UTC date as year-month-day, so the time of day
        // is dropped.
        final String REQUEST = String.format("$gte:%s", sdf.format(DateTime.now().toDate()));

        try {
            Integer count = api.getUserTicketsCount(REQUEST).data;
            // A null data field becomes 0, so a missing count never reaches the event as null.
            return count == null ? 0 : count;
        } catch (Throwable t) {
            // fail silently and return 0
            return 0;
        }
    }

    @Override
    protected BaseEventIdJobEvent<Integer> createEvent() {
        return new GeTicketsCountEvent(eventId);
    }

    public static class GeTicketsCountEvent extends BaseEventIdJobEvent<Integer> {
        GeTicketsCountEvent(String id) {
            super(id);
        }
    }
}
