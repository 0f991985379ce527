/*
 * Gson-mapped error reply carrying only its error_description text.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

public class RuntasticError {
    @SerializedName("error_description")
    public String error_description;
}
