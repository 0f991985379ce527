/*
 * average has no SerializedName, so it is mapped by its field name.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class HrBody {
    public float average;

    @SerializedName("rrData")
    public int[] rrData;
}
