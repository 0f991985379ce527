package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.project.Load;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;

/**
 * Project settings, extends {@link SubProjectSettings}.
 */
public class ProjectSettings extends SubProjectSettings {

    /**
     * These flags exist only at project level, so loadFrom never overwrites them.
     */
    @SerializedName("enableFitpoint")
    public boolean enableFitpoint;

    @SerializedName("enableCountrySettings")
    public boolean enableCountrySettings;

    @SerializedName("enableLanguageSettings")
    public boolean enableLanguageSettings;

    @SerializedName("enableMusicPlaylists")
    public boolean enableMusicPlaylists;

    @SerializedName("logo")
    public MediaSimple logo;

    @SerializedName("web-base-url")
    public String webBaseUrl;

    @SerializedName("web-routes")
    public Routes webRoutes;

    public void loadFrom(SubProjectSettings subProjectSettings, String sportrickId) {
        // copies the fields marked with @Load from the sub project settings
        ReflectionUtils.copyAnnotatedFields(this, subProjectSettings, Load.class);

        // if there is no sportrickId, turn off Sportrick
        if (Empty.isEmpty(sportrickId)) {
            // This runs after the copy, so an empty sportrickId turns Sportrick off even when the
            // sub-project enables it.
            enableSportrick = false;
        }
    }
}
