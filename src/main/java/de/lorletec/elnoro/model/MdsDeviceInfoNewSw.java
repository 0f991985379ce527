/*
 * Newer device info layout, where addressInfo is a list of address entries rather than the plain
 * string of MdsDeviceInfoOldSw.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MdsDeviceInfoNewSw {
    @SerializedName("Serial")
    public String serial;

    @SerializedName("addressInfo")
    private List<MdsAddressModel> addressInfoNew;

    public List<MdsAddressModel> getAddressInfoNew() {
        return addressInfoNew;
    }
}
