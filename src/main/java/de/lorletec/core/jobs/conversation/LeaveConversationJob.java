/*
 * Job that leaves a conversation through ConversationService and returns the conversation id. The
 * constructor that takes a Conversation also records its default pusher channel, which createEvent
 * puts in the event's userId field.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.core.model.conversation.Conversation;

import javax.inject.Inject;

public class LeaveConversationJob extends LSJob<String> {

    @Inject
    ConversationService conversationService;

    private String conversationId;
    private boolean delete;
    private String pusherChannel;

    public LeaveConversationJob(String conversationId, boolean delete, String eventId) {
        super(eventId);

        this.delete = delete;
        this.conversationId = conversationId;
    }

    public LeaveConversationJob(Conversation conversation, boolean delete, String eventId) {
        super(eventId);

        this.delete = delete;
        this.conversationId = conversation.getId();
        this.pusherChannel = conversation.getDefaultPusherChannel();
    }

    /**
     * This constructor leaves delete false and eventId empty, so loadData takes the branch that
     * clears publishResult and returns null.
     */
    public LeaveConversationJob(String convId) {
        super("");
        this.conversationId = convId;
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        OnLeaveConversationEvent ole = new OnLeaveConversationEvent(eventId);
        // This is null unless the Conversation constructor was used.
        ole.userId = pusherChannel;
        return ole;
    }

    @Override
    protected String loadData() {
        // Both branches call leave the same way; delete only decides whether the empty-event-id
        // check below applies.
        if (this.delete) {
            conversationService.leave(conversationId);
        } else {

            conversationService.leave(conversationId);
            // For example, a job built with only a conversation id has an empty event id and ends
            // here with a null result.
            if (Empty.isEmpty(eventId)) {
                publishResult = false;
                return null;
            }
        }

        return conversationId;
    }
}
