/*
 * Gson request body holding a token, a poi value and a confirmation flag. The constructor's
 * primitive flag is boxed into a Boolean field.
 */
package de.lorletec.api.modelnoproguard.lucy;

import com.google.gson.annotations.SerializedName;

public class LoginLucyBody {

    @SerializedName("luci_token")
    public String luci_token;

    @SerializedName("poi")
    public String poi;

    @SerializedName("is_confirm")
    public Boolean is_confirm;

    public LoginLucyBody(String luci_token, String poi, boolean is_confirm) {
        this.luci_token = luci_token;
        this.poi = poi;
        this.is_confirm = is_confirm;
    }
}
