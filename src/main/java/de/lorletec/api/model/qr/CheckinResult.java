/*
 * Maps a check-in response through Gson: a code, a message, an optional RichError in desc_obj and
 * an is_out flag. getErrorTitle and getFacility read through desc_obj and return null when it is
 * absent, so callers do not need their own null check on desc_obj.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class CheckinResult {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("desc_obj")
    public RichError desc_obj;

    @SerializedName("is_out")
    public boolean is_out;

    public String getErrorTitle() {

        if (desc_obj == null) {
            return null;
        }
        return desc_obj.title;
    }

    public String getFacility() {

        if (desc_obj == null) {
            return null;
        }
        return desc_obj.facility;
    }

    @Override
    public String toString() {
        // Builds a debug string from code, message and desc_obj; is_out is not included.
        return "code=" + code +
                ", message='" + message + '\'' +
                ", desc_obj=" + desc_obj +
                '}';
    }
}
