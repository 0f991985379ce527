/*
 * Null-or-empty checks, b for String and a for any CharSequence; each returns true on null or zero
 * length.
 */
package com.appeaser.sublimepickerlibrary.helpers;

public class EmptySumblime {

    public static boolean b(String test) {
        return test == null || test.length() == 0;
    }

    public static boolean a(CharSequence arg) {
        return arg == null || arg.length() == 0;
    }
}
