/*
 * Holds a username and credential pair, mapped from the JSON keys of the same names.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class WebRtcCreds {
    @SerializedName("username")
    public String username;

    @SerializedName("credential")
    public String credential;
}
