package de.lorletec.common.utils;

import android.util.SparseArray;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Null-safe emptiness checks. Every helper here treats null as empty.
 */
public class Empty {
    /**
     * Only strings, Booleans, Dates, Numbers and Collections are checked. Any other non-null type
     * counts as non-empty, including maps, arrays and SparseArrays.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }

        if (o instanceof String) {
            return isStringEmpty((String) o);
        }

        if (o instanceof Boolean) {
            return isFalse((Boolean) o);
        }

        if (o instanceof Date) {
            // A Date at epoch millisecond 0 counts as unset, the same as null.
            return isDateUnset((Date) o);
        }

        if (o instanceof Number) {
            return isZero((Number) o);
        }

        if (o instanceof Collection<?>) {
            return isCollectionEmpty((Collection<?>) o);
        }

        return false;
    }

    public static <E extends Object> boolean isSparseArrayEmpty(SparseArray<E> sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }

    public static boolean isFalse(Boolean b) {
        return b == null || !b;
    }

    public static boolean isCharSequenceEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isZero(Number n) {
        return n == null || n.equals(0);
    }

    public static boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isCalendarUnset(Calendar c) {
        // Epoch millisecond 0 is treated as unset.
        return c == null || c.getTimeInMillis() == 0;
    }

    public static boolean isCollectionEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isDateUnset(Date d) {
        return d == null || d.getTime() == 0;
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isByteArrayEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isFloatArrayEmpty(float[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isObjectArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
