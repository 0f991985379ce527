/*
 * Sets or removes the watched mark for one livestream id through CourseApi. It then publishes an
 * event with that id and flag, so listeners can update the matching item.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class LivestreamWatchedJob extends LSJob<Void> {
    @Inject
    CourseApi api;

    private final String id;
    private final boolean watched;

    public LivestreamWatchedJob(String id, boolean watched, String eventId) {
        super(eventId);
        this.id = id;
        this.watched = watched;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        LivestreamWatchedEvent e = new LivestreamWatchedEvent(eventId);
        e.livestreamId = this.id;
        e.watched = this.watched;
        return e;
    }

    @Override
    protected Void loadData() {
        // A true watched calls setWatched; false calls deleteWatched. The result is always null.
        if (watched) api.setWatched(id); else api.deleteWatched(id);
        return null;
    }

    public static class LivestreamWatchedEvent extends BaseEventIdJobEvent<Void> {

        public LivestreamWatchedEvent(String eventId) {
            super(eventId);
        }

        public String livestreamId;
        public boolean watched;
    }
}
