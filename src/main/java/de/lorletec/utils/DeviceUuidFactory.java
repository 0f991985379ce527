/*
 * Computes the installation id once per process and keeps it in a static field shared by all
 * instances, so any later constructor call returns at the first null check. The lookup order is
 * the stored preference, then a name-based UUID from ANDROID_ID, then a random UUID.
 */
package de.lorletec.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Gives this installation a stable id for the backend's device records. The id is derived from
 * ANDROID_ID when the device has a usable one, otherwise it is random; either way it is stored on
 * first use, so it stays the same until the app data is cleared.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    // The ANDROID_ID that many devices of one Android 2.2 series share.
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    /**
     * volatile so that a thread that sees it non-null outside the lock also sees the finished
     * string; it is only written inside the lock.
     */
    private static volatile String uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                // Checked again under the lock so that two constructors racing on first use
                // compute and store the id only once.
                if (uuid == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id == null) {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        if (androidId != null && !BROKEN_ANDROID_ID.equals(androidId)) {
                            // nameUUIDFromBytes is deterministic: the same ANDROID_ID always gives
                            // the same UUID, so a lost preference is rebuilt with the same value
                            // as long as ANDROID_ID is unchanged.
                            id = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                        } else {
                            id = UUID.randomUUID().toString();
                        }
                        // apply writes in the background; the static field already holds the id,
                        // so this process never reads it back.
                        prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
                    }
                    uuid = id;
                }
            }
        }
    }

    public String getUuid() {
        return uuid;
    }

    public String getDeviceUuid() {
        return getUuid();
    }
}
