/*
 * Job that invites one profile to a conversation through ConversationService. It clears
 * publishResult and returns no value, yet createEvent still builds an event that names the invited
 * profile id.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnInviteToConversationEvent;

import javax.inject.Inject;

public class InviteToConversationJob extends LSJob<Void> {

    @Inject
    ConversationService conversationService;

    private String conversationId;
    private String profileId;

    public InviteToConversationJob(String conversationId, String profileId, String eventId) {
        super(eventId);
        this.publishResult = false;
        this.conversationId = conversationId;
        this.profileId = profileId;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnInviteToConversationEvent(eventId, profileId);
    }

    @Override
    protected Void loadData() {
        // This goes through ConversationService, unlike ChangeParticipantsConversationJob, which
        // calls ConversationApi directly.
        conversationService.invite(conversationId, profileId);
        return null;
    }
}
