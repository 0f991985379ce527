// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.cloud.response.paginated;

import com.google.gson.annotations.SerializedName;
import com.kontakt.sdk.android.common.model.Device;
import com.kontakt.sdk.android.common.model.SearchMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of devices.
 */
public class Devices {

    @SerializedName("devices")
    private List<Device> content;
    private SearchMeta searchMeta;

    public List<Device> getContent() {
        return content != null ? content : new ArrayList<>();
    }

    public SearchMeta getSearchMeta() {
        return searchMeta;
    }
}
