/*
 * Gson maps the JSON keys training_level and challenge_points to Integer fields, which stay null
 * when absent.
 */
package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

public class TrainingChallenge {
    public String _id;
    @SerializedName("training_level")
    public Integer trainingLevel;
    @SerializedName("challenge_points")
    public Integer challengePoints;
    public String poi;
}
