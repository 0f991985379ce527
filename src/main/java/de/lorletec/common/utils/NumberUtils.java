/*
 * Lenient float parsing that returns 0 for null or unparsable text.
 */
package de.lorletec.common.utils;

public class NumberUtils {

    public static float parseFloatOrZero(String value) {
        if (value == null) return 0;

        // For example, " 1 234,5" becomes 1234.5.
        value = value.trim().replace(" ", "").replace(",", ".");

        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
