/*
 * Holds one refId string, which Exercise reads through ReferencesSimple.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class CategorySimple {
    @SerializedName("refId")
    public String refId;
}
