/*
 * Gson model of the legal part of application settings, holding four strings for the contact,
 * privacy, imprint and terms and conditions entries.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

/**
 * Name: legal
 * Type: specific object
 */

public class ApplicationSettingsLegal {

    @SerializedName("contact")
    public String contact;

    @SerializedName("privacy")
    public String privacy;

    @SerializedName("imprint")
    public String imprint;

    @SerializedName("terms_and_conditions")
    public String terms_and_conditions;
}
