/*
 * Event typed on a Conversation list; the constructor hands both the result type and the event id
 * to the base class.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

public class OnGetConversationsEvent extends BaseEventIdJobEvent<List<Conversation>> {
    public OnGetConversationsEvent(int resultType, String eventId) {
        super(resultType, eventId);
    }
}
