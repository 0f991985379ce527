/*
 * Job that asks ConversationApi for the latest message of each conversation, filtered by member
 * id, conversation type name and title. Its event is an OnGetRecentMessageForEachConversationEvent
 * tagged with the job's event id.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetRecentMessageForEachConversationEvent;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

import javax.inject.Inject;

public class GetLatestMessageForEachConversationJob extends LSJob<List<Conversation>> {

    @Inject
    ConversationApi conversationService;

    private String convType;
    private String convTitle;
    private String memberId;

    /**
     * With this constructor, memberId, convType and convTitle all stay null.
     */
    public GetLatestMessageForEachConversationJob(String eventId) {
        super(eventId);
    }

    @Override
    protected List<Conversation> loadData() {

        // An empty title is turned into null before the request.
        if (Empty.isEmpty(convTitle)) {
            convTitle = null;
        }
        // The last two arguments are fixed at 1 and 0 for every call.
        return conversationService.getLastMessageForEachConversation(memberId, convType, convTitle, 1, 0).response;
    }

    public GetLatestMessageForEachConversationJob(String eventId, ConversationType convType, String convTitle, String memberId) {
        super(eventId);
        this.memberId = memberId;
        // convType must not be null here, because its name field is read and stored.
        this.convType = convType.name;
        this.convTitle = convTitle;
    }

    @Override
    protected BaseEventIdJobEvent<List<Conversation>> createEvent() {
        return new OnGetRecentMessageForEachConversationEvent(eventId);
    }
}
