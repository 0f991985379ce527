/*
 * Holds the category reference that Exercise.getCategoryRefId reads through.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class ReferencesSimple {
    @SerializedName("category")
    public CategorySimple category;
}
