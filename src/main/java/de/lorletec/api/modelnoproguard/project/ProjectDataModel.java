/*
 * Gson model of a project with its ids, application settings and ProjectSettings. The flag checks
 * return false while settings is null. applySubProject merges a sub-project's settings into
 * settings.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.project.Load;

public class ProjectDataModel {

    @SerializedName("id")
    @Load("id")
    public String id;

    @SerializedName("parent")
    @Load("parent")
    public String parent;

    @SerializedName("sub_parent")
    public String sub_parent;

    @SerializedName("application_settings")
    public ApplicationSettings application_settings;

    @SerializedName("settings")
    public ProjectSettings settings;

    public boolean isCountrySettingsEnabled() {
        return settings != null && settings.enableCountrySettings;
    }

    public boolean isLanguageSettingsEnabled() {
        return settings != null && settings.enableLanguageSettings;
    }

    public boolean isBarmerEnabled() {
        return settings != null && settings.enableBarmer;
    }

    public void applySubProject(SubProject subProject, String sportrickId) {
        if(settings == null) {
            settings = new ProjectSettings();
        }
        settings.loadFrom(subProject.settings, sportrickId);
    }
}
