/*
 * Job that sets the muted flag of a conversation-info record by sending a patch built with
 * PatchModel.update, then returns the requested value. The nested event carries the conversation
 * id next to that result.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.PatchModel;

import javax.inject.Inject;

public class MuteConversationJob extends LSJob<Boolean> {

    @Inject
    ConversationApi api;

    private String conversationId;
    private String convInfoId;
    private boolean newValue;

    public MuteConversationJob(String conversationId, String convInfoId, boolean newValue, String eventId) {
        super(eventId);

        this.conversationId = conversationId;
        this.convInfoId = convInfoId;
        this.newValue = newValue;
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createEvent() {
        OnMuteConversationEvent ev = new OnMuteConversationEvent(eventId);
        ev.conversationId = conversationId;
        return ev;
    }

    @Override
    protected Boolean loadData() {
        // The patch targets convInfoId, not conversationId. The returned value is the one that was
        // requested, not a value read back from the response.
        api.mute(convInfoId, PatchModel.update("muted", newValue));
        return newValue;
    }

    public static class OnMuteConversationEvent extends BaseEventIdJobEvent<Boolean> {

        public String conversationId;

        public OnMuteConversationEvent(String eventId) {
            super(eventId);
        }
    }
}
