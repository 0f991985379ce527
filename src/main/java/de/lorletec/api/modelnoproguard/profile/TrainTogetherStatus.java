/*
 * Holds a training-partner relation's status, its owner and the profiles it references.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class TrainTogetherStatus {
    @SerializedName("status")
    public String status;
    @SerializedName("owner")
    public String owner;
    @SerializedName("references")
    public TrainTogetherReferences references;

    public TrainTogetherStatus(String status) {
        this.status = status;
    }

    /**
     * True only for the exact status "accept"; null or any other text gives false.
     */
    public boolean isAccepted() {
        return "accept".equals(status);
    }
}
