/*
 * The setting is looked up by name at runtime, so the code compiles whether or not the field
 * exists.
 */
package de.lorletec.common.utils;

import de.lorletec.BuildConfig;

import java.lang.reflect.Field;

/**
 * Reads optional build settings by name, so a build that does not define a setting still runs.
 */
public class ConfigReflect {

    /**
     * The value of the BuildConfig field with this name as a string, or null when the build has
     * no such field.
     */
    public static String getValue(String name) {
        try {
            Field field = BuildConfig.class.getField(name);
            Object value = field.get(null);
            // getField finds only public fields, and the field is static, so get(null) reads it. A
            // non-string value is turned into text, for example a boolean true gives "true". A
            // field holding null also gives null.
            return value == null ? null : String.valueOf(value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
