/*
 * Joins or leaves a livestream through CourseService and publishes an event that carries the mode
 * used. A mode of 1 joins and any other value leaves, so callers must pass exactly 1 to join.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class JoinLivestreamJob extends LSJob<Void> {
    @Inject
    CourseService api;

    private String livestreamId;
    private String livestreamProject;
    private int mode;

    public JoinLivestreamJob(String livestreamId, int mode, String livestreamProject, String eventId) {
        super(eventId);
        this.livestreamId = livestreamId;
        this.livestreamProject = livestreamProject;
        this.mode = mode;
    }

    @Override
    protected Void loadData() {
        if (mode == 1) {
            return api.joinLivestream(livestreamId, livestreamProject);
        }
        return api.leaveLivestream(livestreamId, livestreamProject);
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        // The event carries mode so receivers can tell a join from a leave.
        return new OnJoinLivestreamsEvent(mode, eventId);
    }


    public static class OnJoinLivestreamsEvent extends BaseEventIdJobEvent<Void> {
        public int mode;

        OnJoinLivestreamsEvent(int mode, String eventId) {
            super(eventId);
            this.mode = mode;
        }
    }
}
