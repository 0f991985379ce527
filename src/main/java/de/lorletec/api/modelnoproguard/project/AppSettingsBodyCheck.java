/*
 * Gson model of the bodycheck part of application settings: two switches that stay false when
 * their keys are absent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class AppSettingsBodyCheck {

    @SerializedName("show_health_score_in_home")
    public boolean show_health_score_in_home;

    @SerializedName("disable_matrix_for_bodycheck_results")
    public boolean disable_matrix_for_bodycheck_results;
}
