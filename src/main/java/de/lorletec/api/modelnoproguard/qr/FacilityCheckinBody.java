/*
 * Request body that sends one facility_type value, set through the constructor.
 */
package de.lorletec.api.modelnoproguard.qr;

import com.google.gson.annotations.SerializedName;

public class FacilityCheckinBody {

    @SerializedName("facility_type")
    public String facility_type;

    public FacilityCheckinBody(String facility_type) {
        this.facility_type = facility_type;
    }
}
