/*
 * Request body that wraps a single token, set through the constructor.
 */
package de.lorletec.api.modelnoproguard.qr;

import com.google.gson.annotations.SerializedName;

public class HomeLoginQrRequest {

    @SerializedName("token")
    public String token;

    public HomeLoginQrRequest(String token) {
        this.token = token;
    }
}
