/*
 * Event typed on a String; its public userId is not set by the constructor.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnLeaveConversationEvent extends BaseEventIdJobEvent<String> {

    public String userId;

    public OnLeaveConversationEvent(String eventId) {
        super(eventId);
    }
}
