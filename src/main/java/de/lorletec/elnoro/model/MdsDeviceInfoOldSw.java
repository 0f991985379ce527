/*
 * Older device info layout, where addressInfo is a single address string that MdsDeviceInfo
 * reformats.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MdsDeviceInfoOldSw {
    @SerializedName("Serial")
    public String serial;

    @SerializedName("addressInfo")
    private String addressInfoOld;

    public String getAddressInfoOld() {
        return addressInfoOld;
    }
}
