/*
 * Event typed on a list of Conversations, built from an event id only, with no fields of its own.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

public class OnGetRecentMessageForEachConversationEvent extends BaseEventIdJobEvent<List<Conversation>> {

    public OnGetRecentMessageForEachConversationEvent(String eventId) {
        super(eventId);
    }
}
