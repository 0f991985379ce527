/*
 * Gson model of a project service entry with an id, a title, a description taken from the desc
 * key, and media.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

public class ProjectServices {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("media")
    public MediaSimple media;
}
