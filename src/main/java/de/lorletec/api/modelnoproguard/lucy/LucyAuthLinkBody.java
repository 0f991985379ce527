/*
 * Gson request body that wraps one backlink string, set by its constructor.
 */
package de.lorletec.api.modelnoproguard.lucy;

import com.google.gson.annotations.SerializedName;

public class LucyAuthLinkBody {

    @SerializedName("backlink")
    public String backlink;

    public LucyAuthLinkBody(String backlink) {

        this.backlink = backlink;
    }
}
