/*
 * Gson target holding the conversation found under JSON key "conversation".
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.conversation.Conversation;

public class Duplicates {

    @SerializedName("conversation")
    public Conversation conversation;
}
