/*
 * Holds one purchasable membership option as read by Gson: its id, its fee, and how long and in
 * what unit it stays valid.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class Case {

    @SerializedName("id")
    public String id;

    @SerializedName("cost")
    public float feeCost;

    @SerializedName("validity_period")
    public int validityPeriod;

    @SerializedName("validity_type")
    public String validityType;
}
