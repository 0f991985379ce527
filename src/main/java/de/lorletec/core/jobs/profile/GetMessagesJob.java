package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads one page of messages for a single conversation.
 */
public class GetMessagesJob extends LSJob<List<UserActivity>> {

    @Inject
    protected transient ConversationService conversationService;

    private final String conversationId;
    private final boolean simple;
    /**
     * Initializes a new instance of the {@link GetMessagesJob} class
     *
     * @param conversationId the id of the conversation
     * @param page           the page to load
     * @param limit          the limit for the data on one page
     */
    public GetMessagesJob(String conversationId,
                          Integer page, Integer limit,
                          boolean simple,
                          String eventId
    ) {
        super(page, limit, eventId);
        this.conversationId = conversationId;
        // The simple flag is passed through to the service unchanged.
        this.simple = simple;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetMessagesEvent(
                page,

                eventId
        );
    }

    @Override
    protected List<UserActivity> loadData() {
        return conversationService.getMessagesForConversation(conversationId, page, limit, simple);
    }
}
