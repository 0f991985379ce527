/*
 * Gson model with one boxed flag, null when the key is absent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class GlobalAppSettings {

    @SerializedName("is_video_muted")
    public Boolean is_video_muted;
}
