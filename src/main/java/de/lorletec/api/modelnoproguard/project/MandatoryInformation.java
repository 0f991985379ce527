/*
 * Gson model of which user details are mandatory (full name, member id and birthday), each false
 * when not sent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

/**
 * Name: mandatory_user_information
 * Type: specific object
 */

public class MandatoryInformation {

    @SerializedName("full_name")
    public boolean full_name;

    @SerializedName("member_id")
    public boolean member_id;

    @SerializedName("birthday")
    public boolean birthday;
}
