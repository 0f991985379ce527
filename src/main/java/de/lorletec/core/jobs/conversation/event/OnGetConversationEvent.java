/*
 * Event typed on one Conversation and keyed by an event id; the constructor leaves the public
 * webRtcCreds null and fromCache false.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.model.conversation.Conversation;

public class OnGetConversationEvent extends BaseEventIdJobEvent<Conversation> {

    public WebRtcCreds webRtcCreds;
    public boolean fromCache;

    public OnGetConversationEvent(String eventId) {
        super(eventId);
    }
}
