/*
 * Gson model of a sub-project. Its settings are what ProjectDataModel.applySubProject merges into
 * a project's ProjectSettings.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class SubProject {

    @SerializedName("application_settings")
    public ApplicationSettings application_settings;

    @SerializedName("id")
    public String id;

    @SerializedName("settings")
    public SubProjectSettings settings;

    @SerializedName("livestream_project")
    public String livestream_project;
}
