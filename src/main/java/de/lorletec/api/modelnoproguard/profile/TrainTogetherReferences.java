/*
 * Wraps the list of profiles that take part in the training-partner relations of a status
 * response.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainTogetherReferences {

    @SerializedName("relations_profiles")
    public List<TrainTogetherProfile> relations_profiles;


}
