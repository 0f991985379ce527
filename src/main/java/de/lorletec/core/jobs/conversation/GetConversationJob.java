/*
 * Job that fetches one conversation by id through ConversationApi and, when asked, also fetches
 * WebRTC credentials. loadData stores the credentials in a field, and createEvent copies that
 * field into an OnGetConversationEvent. The credentials reach the event only if createEvent runs
 * after loadData; otherwise the field is still null.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.model.conversation.Conversation;

import javax.inject.Inject;

public class GetConversationJob extends LSJob<Conversation> {

    @Inject
    transient ConversationApi api;

    private final String conversationId;
    private final boolean loadMessages;
    private final boolean loadCreds;
    private WebRtcCreds creds;

    public GetConversationJob(String conversationId, boolean loadMessages, boolean loadCreds, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.loadMessages = loadMessages;
        this.loadCreds = loadCreds;
    }

    @Override
    protected BaseEventIdJobEvent<Conversation> createEvent() {
        OnGetConversationEvent onGetConversationEvent = new OnGetConversationEvent(eventId);
        // The event's fromCache flag comes from loadMessages, not from any cache state.
        onGetConversationEvent.fromCache = loadMessages;
        onGetConversationEvent.webRtcCreds = creds;
        return onGetConversationEvent;
    }

    @Override
    protected Conversation loadData() {
        Conversation c = api.getConversation(conversationId).response;
        if (loadCreds) {
            // This stays null when loadCreds is false.
            creds = api.getWebRtcCreds().data;
        }
        return c;
    }
}
