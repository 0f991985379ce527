/*
 * Holds the id, username and media of a profile named in a training-partner relation.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

public class TrainTogetherProfile {
    @SerializedName("_id")
    public String _id;
    @SerializedName("username")
    public String username;
    @SerializedName("media")
    public MediaContainerSimple media;
}
