/*
 * Carries a member's health questionnaire as parsed by Gson: the insurance number, lists of
 * contraindication and pre-existing condition entries, and waist circumference.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthCheck {

    @SerializedName("health_insurance_number")
    public String health_insurance_number;
    @SerializedName("contraindications")
    public List<String> contraindications;
    @SerializedName("pre_existent")
    public List<String> pre_existent;
    @SerializedName("contraindications_body_check")
    public List<String> contraindications_body_check;
    /**
     * This is a primitive float, so it reads as 0 when the JSON leaves it out.
     */
    @SerializedName("waist_circumference")
    public float waist_circumference;


}
