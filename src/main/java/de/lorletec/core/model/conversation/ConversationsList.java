package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

/**
 * Simple model for fetching the list of conversation
 */
public class ConversationsList {

    /**
     * One entry of the list response: a conversation paired with its info, keyed by these JSON
     * names.
     */
    @SerializedName("conversation")
    public Conversation conversation;

    @SerializedName("conversationInfo")
    public ConversationInfo conversationInfo;
}
