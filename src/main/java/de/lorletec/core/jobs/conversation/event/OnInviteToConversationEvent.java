/*
 * Event with a Void result type; its constructor stores the given userId alongside the event id.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnInviteToConversationEvent extends BaseEventIdJobEvent<Void> {

    public String userId;

    public OnInviteToConversationEvent(String eventId, String userId) {
        super(eventId);
        this.userId = userId;
    }
}
