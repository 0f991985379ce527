/*
 * Holds a single token field, read from JSON under the "token" key.
 */
package de.lorletec.api.modelnoproguard.qr;

import com.google.gson.annotations.SerializedName;

public class PsTechQr {

    @SerializedName("token")
    public String token;
}
