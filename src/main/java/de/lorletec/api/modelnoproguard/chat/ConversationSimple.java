/*
 * Gson-mapped summary of a chat conversation: id, conversation type, last message, owner, creation
 * and update dates, a list of pusher channel names and a video call flag. The empty constructor
 * lets Gson create it.
 */
package de.lorletec.api.modelnoproguard.chat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ConversationSimple {
    @SerializedName("_id")
    public String _id;
    @SerializedName("conversation_type")
    public String conversation_type;
    @SerializedName("last_message")
    public String last_message;
    @SerializedName("owner")
    public String owner;
    @SerializedName("type")
    public String type;
    @SerializedName("created")
    public Date created;
    @SerializedName("pusher_channels")
    public List<String> pusher_channels;
    @SerializedName("updated")
    public Date updated;
    @SerializedName("is_video_call")
    public boolean is_video_call;

    public ConversationSimple() {
    }
}
