/*
 * Each accessor branches on the running SDK level. From 29 on it calls the public
 * StateListDrawable method directly. Below that it calls a method of the same name through
 * ReflectionUtils.
 */
package de.lorletec.common.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

/**
 * Access to the states of a StateListDrawable. These methods are public from API 29; on older
 * versions the same hidden methods are called by reflection, and a failure counts as no states.
 */
public class CompatResources {

    public static int getStateCount(StateListDrawable drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            return drawable.getStateCount();
        }
        Integer count = ReflectionUtils.invokeMethod(drawable, "getStateCount", null);
        // A null reflective result maps to zero states, so a loop over the count runs no
        // iterations.
        return count == null ? 0 : count;
    }

    public static int[] getStateSet(StateListDrawable drawable, int index) {
        if (Build.VERSION.SDK_INT >= 29) {
            return drawable.getStateSet(index);
        }
        // The reflective result is returned as is; only getStateCount maps a null result to a
        // value.
        return ReflectionUtils.invokeMethod(drawable, "getStateSet", int.class, index);
    }

    public static Drawable getStateDrawable(StateListDrawable drawable, int index) {
        if (Build.VERSION.SDK_INT >= 29) {
            return drawable.getStateDrawable(index);
        }
        return ReflectionUtils.invokeMethod(drawable, "getStateDrawable", int.class, index);
    }
}
