/*
 * Conversation kinds, each carrying in name the same lowercase text that Gson uses as its JSON
 * value.
 */
package de.lorletec.api.modelnoproguard.chat;

import com.google.gson.annotations.SerializedName;

public enum  ConversationType {

    @SerializedName("private")
    PRIVATE("private"),
    @SerializedName("group")
    GROUP("group");

    ConversationType(String name) {
        this.name = name;
    }

    public String name;
}
