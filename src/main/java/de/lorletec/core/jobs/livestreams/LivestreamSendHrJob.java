/*
 * Sends the float hr value for one livestream and project through CourseService, wrapped in
 * HrEventData. It has no event id, clears publishResult in the constructor and returns no event
 * from createEvent, so nothing is published to listeners.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class LivestreamSendHrJob extends LSJob<Void> {
    @Inject
    CourseService api;

    private String livestreamId;
    private String project;
    private float hr;

    public LivestreamSendHrJob(String livestreamId, String project, float hr) {
        publishResult = false;
        this.livestreamId = livestreamId;
        this.project = project;
        this.hr = hr;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return null;
    }

    @Override
    protected Void loadData() {
        return api.livestreamSendHrJob(livestreamId, project, new HrEventData(hr));
    }
}
