package com.yalantis.ucrop.util;

public class Empty {

    // True for a null or zero-length string.
    public static boolean a(String value) {
        // Treats an empty string like null.
        return value == null || value.length() == 0;
    }

}
