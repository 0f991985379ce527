/*
 * Event type for the course list result, built from a page number and event id that go straight to
 * its base class.
 */
package de.lorletec.core.jobs.course.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.courses.CourseSchedules;

public class OnGetCoursesListEvent extends BaseEventIdJobEvent<CourseSchedules> {
    public OnGetCoursesListEvent(int page, String eventId) {
        super(page, eventId);
    }
}
