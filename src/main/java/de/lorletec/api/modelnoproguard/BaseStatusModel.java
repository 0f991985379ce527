/*
 * Reads one boolean status through Gson; it stays false when absent.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class BaseStatusModel {

    @SerializedName("status")
    public boolean status;

}
