/*
 * Each factory creates a new Bundle with exactly one entry under the given key, ready to hand to a
 * fragment as arguments or a result.
 */
package de.lorletec.common.utils;

import android.os.Bundle;

/**
 * Builds single-value bundles for fragment arguments and results.
 */
public class BundleUtil {

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createBooleanBundle(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }
}
