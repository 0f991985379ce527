/*
 * A Gson-mapped action and id pair, sent and received on the user's TV channel.
 */
package de.lorletec.ui.messages;

import com.google.gson.annotations.SerializedName;

public class ManageTvMessage {

    @SerializedName("action")
    public String action;

    @SerializedName("id")
    public String id;

    public ManageTvMessage(String action, String id) {
        this.action = action;
        this.id = id;
    }

}
