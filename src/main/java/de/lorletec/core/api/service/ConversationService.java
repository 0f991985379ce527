/*
 * Thin wrapper over ConversationApi that turns each conversation action into one request and
 * unwraps the reply. Message lists and joins read the response field, while posted messages read
 * the data field. Only getMessagesForConversation catches errors; every other method lets
 * exceptions from the API reach the caller. Media and text messages share the private postMessage
 * and differ only in the body they build.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Wrapper around {@link de.lorletec.core.api.interfaces.ConversationApi}
 */
public class ConversationService {

    /**
     * The only collaborator; each method delegates to it exactly once.
     */
    private final ConversationApi conversationApi;

    private static final Integer NO_MESSAGES_COUNT = 0;

    @Inject
    public ConversationService(ConversationApi conversationApi) {
        this.conversationApi = conversationApi;
    }

    /**
     * get messages for a conversation
     */
    public List<UserActivity> getMessagesForConversation(String conversationId, Integer page, Integer amount, boolean simpleModels) {
        // Starts as an empty list, so the catch block below yields an empty, non-null list instead
        // of null.
        List<UserActivity> userActivities = new ArrayList<>();
        try {
            // simpleModels picks the simple endpoint; both endpoints take the same paging
            // arguments, page and amount.
            userActivities = simpleModels
                    ? conversationApi.getMessagesForConversationSimple(conversationId, page, amount).response
                    : conversationApi.getMessagesForConversation(conversationId, page, amount).response;
        } catch (Exception e) {
            // errors leave the list empty
        }
        return userActivities;
    }

    /**
     * Post a message into a conversation
     */
    private UserActivity postMessage(String conversationId, ConversationApi.ConversationStartPostBody body) {
        // Reads the data field of the reply, not response as the list and join methods do; any API
        // exception reaches the public caller.
        return conversationApi.postMessage(conversationId, body).data;
    }

    /**
     * change user status
     */
    public void changeUserStatus(UserStatus status) {
        // Wraps the status in a StatusPostBody and discards the reply.
        conversationApi.status(new ConversationApi.StatusPostBody(status));
    }

    public void delete(String conversationId) {
        conversationApi.delete(conversationId);
    }

    public void invite(String conversationId, String profileId) {
        conversationApi.invite(conversationId, profileId);
    }

    public Conversation join(String conversationId, String profileId) {
        // Unlike invite or kick, join returns the resulting Conversation from the response field.
        return conversationApi.join(conversationId, profileId).response;
    }

    public void kick(String conversationId, String userId) {
        conversationApi.kick(conversationId, userId);
    }

    public void leave(String conversationId) {
        conversationApi.leave(conversationId);
    }

    public void patch(String conversationId, RequestBody body) {
        conversationApi.patch(conversationId, body);
    }

    /**
     * Post a image message into a conversation
     */
    public UserActivity postMediaMessage(String conversationId, ConversationType conversationType, UploadToCloudinaryEvent image, String profileId, String gymId) {
        // The message text is passed as an empty string because the uploaded image carries
        // the content.
        return postMessage(conversationId, new ConversationApi.ConversationStartPostBody(conversationType, "", image, profileId, gymId));
    }

    /**
     * Post a text message into a conversation
     */
    public UserActivity postTextMessage(String conversationId, ConversationType conversationType, String message) {
        // Uses the two-argument body, which carries no image, profile or gym id.
        return postMessage(
                conversationId,
                new ConversationApi.ConversationStartPostBody(conversationType, message)
        );
    }

}
