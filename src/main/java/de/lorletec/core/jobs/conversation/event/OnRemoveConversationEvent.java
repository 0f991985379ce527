/*
 * String-typed event; its protected constructor passes a null event id.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnRemoveConversationEvent extends BaseEventIdJobEvent<String> {

    protected OnRemoveConversationEvent() {
        super(null);
    }
}
