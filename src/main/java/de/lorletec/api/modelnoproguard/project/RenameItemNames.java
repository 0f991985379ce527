/*
 * Gson model of replacement names for the class schedule and class booking items, each null when
 * not sent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

/**
 * Name: rename_item_names
 * Type: specific object
 */

public class RenameItemNames {

    @SerializedName("my_class_schedule")
    public String my_class_schedule;

    @SerializedName("class_booking")
    public String class_booking;
}
