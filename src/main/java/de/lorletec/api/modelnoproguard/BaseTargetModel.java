/*
 * Holds a single target string, mapped from the JSON key target.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class BaseTargetModel {
    @SerializedName("target")
    public String target;
}
