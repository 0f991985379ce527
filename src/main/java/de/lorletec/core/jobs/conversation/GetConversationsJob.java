/*
 * Job that loads one page of conversation-list entries and turns each entry into its Conversation.
 * It copies the last-message details and per-user info onto the Conversation: read time, unread
 * count and mute flag. The page and limit go to the base constructor and then to ConversationApi,
 * and createEvent tags its event with the same page.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetConversationsEvent;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class GetConversationsJob extends LSJob<List<Conversation>> {

    @Inject
    ConversationApi api;

    public GetConversationsJob(int page, int limit, String eventId) {
        super(page, limit, eventId);
    }

    @Override
    protected List<Conversation> loadData() {

        List<ConversationsList> cl = api.getConversationsList(page, limit).response;

        // A null or empty page gives null, not an empty list.
        if (Empty.isEmpty(cl)) {
            return null;
        }

        List<Conversation> clist = new ArrayList<>(cl.size());
        for (ConversationsList c : cl) {
            Conversation con = c.conversation;
            clist.add(con);

            // This reads through c.conversation, which is the same object as con, so the fields
            // set below land on the listed item.
            UserActivity lastMessage = c.conversation.getLastMessageObj();
            if (lastMessage != null) {

                Date last = lastMessage.getLatestDate();
                con.lastMessageDate = last;
                if (c.conversationInfo != null) {

                    Date lastRead = c.conversationInfo.lastReadAt;
                    con.lastReadAt = lastRead;
                    // the unread count is only taken over unless the last message is older than the last read time
                    if (last == null || lastRead == null || !last.before(lastRead)) {
                        // For example, with the last message at 10:05 and the last read at 10:00,
                        // the count is copied. With the last message at 9:55, unreadCount keeps
                        // whatever value the Conversation already held.
                        con.unreadCount = c.conversationInfo.unreadCount;
                    }
                }
                // A system message gives an empty preview text. hasImage is true only when the
                // message has media that holds a photo.
                con.lastMessageText = lastMessage.isSystemMessage() ? "" : lastMessage.getBody();
                con.hasImage = lastMessage.getMedia() != null && lastMessage.getMedia().getPhoto() != null;
            }
            // The mute state is copied even when there is no last message, unlike the read time
            // and unread count.
            if (c.conversationInfo != null) {
                con.muted = c.conversationInfo.muted;
            }
        }

        return clist;
    }

    @Override
    protected BaseEventIdJobEvent<List<Conversation>> createEvent() {
        return new OnGetConversationsEvent(page, eventId);
    }
}
