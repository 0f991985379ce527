/*
 * Job that fetches WebRTC credentials from ConversationApi and returns the data part of the
 * response. Its nested event type carries those credentials under the job's event id.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class GetWebRtcCredsJob extends LSJob<WebRtcCreds> {

    @Inject
    ConversationApi api;

    public GetWebRtcCredsJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<WebRtcCreds> createEvent() {
        return new GetWebRtcCredsEvent(eventId);
    }

    @Override
    protected WebRtcCreds loadData() {
        return api.getWebRtcCreds().data;
    }

    /**
     * Adds no fields; it only gives the credentials result its own event type.
     */
    public static class GetWebRtcCredsEvent extends BaseEventIdJobEvent<WebRtcCreds> {

        public GetWebRtcCredsEvent(String eventId) {
            super(eventId);
        }
    }
}
