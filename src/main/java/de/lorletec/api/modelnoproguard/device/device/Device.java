/*
 * Describes the phone to the server as Gson-mapped private fields; createDevice is the only shown
 * way to fill them, since there are no setters.
 */
package de.lorletec.api.modelnoproguard.device.device;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "NullableProblems"})
public class Device {

    @SerializedName("device_id")
    private String device_id;

    @SerializedName("device_name")
    private String device_name;

    @SerializedName("device_os")
    private String device_os;

    @SerializedName("device_version")
    private String device_version;

    @SerializedName("apps_installed")
    private List<Apps> apps_installed;

    @SerializedName("approved")
    private Boolean approved;

    public Device() {
    }

    // Takes the name and SDK level from android.os.Build, e.g. manufacturer X and model Y give the
    // name "X Y". The app list always holds one entry titled fitness with the given version, and
    // approved starts as false.
    public static Device createDevice(String deviceId, String version) {
        Device d = new Device();
        d.device_id = deviceId;
        d.device_name = Build.MANUFACTURER + " " + Build.MODEL;
        d.device_version = String.valueOf(Build.VERSION.SDK_INT);
        d.device_os = "Android";
        d.apps_installed = new ArrayList<>(1);
        d.apps_installed.add(new Apps("fitness", version));
        d.approved = Boolean.FALSE;
        return d;
    }
}
