/*
 * Maps a user with a username and a nested media object. The media object holds a thumb that
 * carries cloudinary_id and cloudinary_name. The two getters reach into that nesting so callers
 * never touch the private containers.
 */
package de.lorletec.api.modelnoproguard.pusher;

import com.google.gson.annotations.SerializedName;

public class SimplePusherUser {

    @SerializedName("username")
    public String username;

    // simple media container holding only the thumb
    @SerializedName("media")
    public MediaSimpleContainer media;

    /**
     * Private nested types are still filled by Gson through reflection; only this class's getters
     * expose their values.
     */
    private static class MediaSimpleContainer {
        @SerializedName("thumb")
        public MediaSimple thumb;
    }

    private static class MediaSimple {
        @SerializedName("cloudinary_id")
        public String cloudinary_id;

        @SerializedName("cloudinary_name")
        public String cloudinary_name;
    }

    /**
     * Returns null when either media or its thumb is absent, so a user without a picture never
     * throws here.
     */
    public String getThumbCloudinaryId() {
        if (media != null && media.thumb != null) {
            return media.thumb.cloudinary_id;
        }
        return null;
    }
    public String getThumbCloudinaryName() {
        if (media != null && media.thumb != null) {
            return media.thumb.cloudinary_name;
        }
        return null;
    }
}
