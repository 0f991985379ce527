/*
 * Writes sensor messages to the Android log under one tag. Errors are always written; debug lines
 * only while the public static flag, false by default, is set.
 */
package de.lorletec.elnoro.utils;

import android.util.Log;

/**
 * Log of the sensor connection; debug lines are written only while debugEnabled is set.
 */
public class MdsLog {

    private static final String TAG = "MDS";

    /**
     * Any code can switch this at runtime; logDebug reads it on every call.
     */
    public static boolean debugEnabled = false;

    public static void logDebug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
