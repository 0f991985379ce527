/*
 * Describes an exercise with a title, description, id, references and media, all mapped by Gson.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

public class Exercise {

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("id")
    public String id;

    @SerializedName("references")
    public ReferencesSimple references;

    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * Returns null when references or its category is missing, instead of throwing; otherwise
     * returns the category's refId, which may itself be null.
     */
    public String getCategoryRefId() {
        return references != null && references.category != null ? references.category.refId : null;
    }

}
