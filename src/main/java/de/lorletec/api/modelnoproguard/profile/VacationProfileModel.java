/*
 * Pairs a vacation participant's profile with its status string.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class VacationProfileModel {

    @SerializedName("status")
    public String status;
    @SerializedName("profile")
    public SimpleProfile profile;

    /**
     * Compares against the enum constant names, so only the exact strings "accepted" or "invited"
     * match; a null status gives false.
     */
    public boolean isAccepted() {
        return VacationProfileStatus.accepted.name().equals(status);
    }

    public boolean isInvited() {
        return VacationProfileStatus.invited.name().equals(status);
    }


}
