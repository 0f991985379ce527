/*
 * Writes one debug log line per screen view, naming the fragment's class; a null fragment is
 * ignored.
 */
package de.lorletec.common.utils;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Screen tracking. No analytics service is connected in this build, so screen views are written
 * to the device log under the "Analytics" tag.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void logScreenView(Fragment fragment) {
        if (fragment != null) {
            // The simple name drops the package, e.g. BarcodeScanFragment; an anonymous class
            // gives an empty name.
            Log.d(TAG, "screen_view " + fragment.getClass().getSimpleName());
        }
    }
}
