/*
 * Holds a minimal profile reference (id, username and media) and passes thumbnail requests on to
 * the media container.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerThumbSimple;

public class SimpleProfile {
    @SerializedName("_id")
    public String id;
    @SerializedName("username")
    public String username;
    @SerializedName("media")
    public MediaContainerThumbSimple media;

    /**
     * Returns null when no media was sent; otherwise it returns whatever the container gives for
     * that width.
     */
    public String getThumbUrl(int width) {
        if (media == null) {
            return null;
        }
        return media.getThumbUrl(width);
    }

}
