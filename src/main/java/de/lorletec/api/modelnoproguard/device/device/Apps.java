/*
 * Title and version of one installed app, as listed inside a Device; the class is visible only
 * within its package.
 */
package de.lorletec.api.modelnoproguard.device.device;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
class Apps {

    @SerializedName("title")
    public String title;

    @SerializedName("version")
    public String version;

    public Apps(String title, String version) {
        this.title = title;
        this.version = version;
    }
}
