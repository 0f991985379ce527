/*
 * Maps the Content key to an integer level field.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class EnergyGetModel {
    @SerializedName("Content")
    public int level;
}
