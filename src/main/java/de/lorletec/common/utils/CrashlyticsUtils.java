/*
 * Every method checks the enabled flag, so calls made before enableCrashCollection log nothing.
 * Null exceptions and messages are ignored.
 */
package de.lorletec.common.utils;

import android.util.Log;

/**
 * Crash reporting entry points. No crash reporting service is connected in this build, so reports
 * go to the device log under the "CrashReport" tag once collection is enabled.
 */
public class CrashlyticsUtils {

    private static final String TAG = "CrashReport";

    /**
     * Volatile so that enabling collection on one thread is seen by logging calls on others. It
     * cannot be switched back off.
     */
    private static volatile boolean enabled;

    public static void enableCrashCollection() {
        enabled = true;
    }

    public static void recordException(Throwable t) {
        if (enabled && t != null) {
            Log.e(TAG, "non-fatal", t);
        }
    }

    public static void logException(Exception e) {
        recordException(e);
    }

    public static void logMessage(String message) {
        if (enabled && message != null) {
            Log.i(TAG, message);
        }
    }

    public static void logWithPriority(int priority, String tag, String message) {
        if (enabled && message != null) {
            // Always logs under TAG and puts the caller's tag in front of the message. For example
            // tag "Sync" with message "done" logs "Sync: done" at the given Log priority.
            Log.println(priority, TAG, (tag == null ? "" : tag + ": ") + message);
        }
    }
}
