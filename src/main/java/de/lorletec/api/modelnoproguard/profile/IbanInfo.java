/*
 * Holds an account holder's name and the BIC as sent by the server.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class IbanInfo {
    @SerializedName("name")
    public String name;
    @SerializedName("bic")
    public String bic;
}
