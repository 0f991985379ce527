/*
 * Holds the battery level from the Content key, which getBattery passes to onCode.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class BatteryInfo {

    @SerializedName("Content")
    public final int content;

    public BatteryInfo(int value) {
        this.content = value;
    }
}
