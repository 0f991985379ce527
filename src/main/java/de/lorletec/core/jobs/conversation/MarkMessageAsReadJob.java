/*
 * Job that marks the messages of one conversation as read through ConversationApi, using an empty
 * event id, clearing publishResult and returning no value.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class MarkMessageAsReadJob extends LSJob<Void> {

    @Inject
    ConversationApi conversationApi;

    private final String conversationId;

    public MarkMessageAsReadJob(String conversationId) {
        super("");
        publishResult = false;
        this.conversationId = conversationId;
    }

    @Override
    protected Void loadData() {
        conversationApi.markMessageAsRead(conversationId);
        return null;
    }
}
