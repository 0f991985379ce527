/*
 * Decodes a string that was Base64-encoded twice, returns input without trailing '=' padding
 * unchanged, and returns null when either decoding step throws.
 */
package de.lorletec.common.utils;

import android.util.Base64;

public class Encrypt {

    public static String decodeDoubleBase64(String str) {
        // only input ending with padding is treated as encoded
        if (!str.endsWith("=")) {
            return str;
        }
        try {
            byte[] first = Base64.decode(str, Base64.DEFAULT);
            byte[] bytes = Base64.decode(first, Base64.DEFAULT);
            return new String(bytes);
        } catch (Throwable thr) {
            return null;
        }
    }
}
