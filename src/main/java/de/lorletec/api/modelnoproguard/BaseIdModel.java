/*
 * Wraps a _id string, either set later after the empty constructor or passed in directly.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class BaseIdModel {
    @SerializedName("_id")
    public String _id;

    public BaseIdModel() {
    }

    public BaseIdModel(String id) {
        this._id = id;
    }

}
