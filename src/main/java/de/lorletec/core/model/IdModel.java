/*
 * Holds one string identifier, which Gson maps to the JSON key "id".
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

public class IdModel {

    @SerializedName("id")
    public String id;

    public IdModel(String id) {
        this.id = id;
    }
}
