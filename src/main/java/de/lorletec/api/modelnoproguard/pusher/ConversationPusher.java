/*
 * Carries a profile id and a conversation id, mapped from JSON keys of the same names.
 */
package de.lorletec.api.modelnoproguard.pusher;

import com.google.gson.annotations.SerializedName;

public class ConversationPusher {
    @SerializedName("profile_id")
    public String profile_id;

    @SerializedName("conversation_id")
    public String conversation_id;
}
