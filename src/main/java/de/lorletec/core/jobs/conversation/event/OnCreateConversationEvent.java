/*
 * Event typed on a Conversation result and keyed by an event id; its public webRtcCreds field
 * starts null until assigned.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.model.conversation.Conversation;

public class OnCreateConversationEvent extends BaseEventIdJobEvent<Conversation> {

    public WebRtcCreds webRtcCreds;

    public OnCreateConversationEvent(String eventId) {
        super(eventId);
    }
}
