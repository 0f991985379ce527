/*
 * Null-tolerant emptiness checks: each method treats null as empty and otherwise applies a
 * type-specific test, such as zero length or size, a numeric zero, false, or a time of zero
 * milliseconds. isEmpty sends an arbitrary Object to the String, Boolean, Date, Number and
 * Collection checks, in that order, and reports any other non-null type as not empty. The later
 * methods are alternative names that forward to the first group, so changing a base check also
 * changes every alias that calls it.
 */
package de.lorletec.common.utils;

import android.util.SparseArray;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public class Empty {
    /**
     * Maps, arrays, SparseArrays, Calendars and CharSequences other than String are not dispatched
     * here, so an empty HashMap or a zero-length int array returns false.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }

        if (o instanceof String) {
            return isStringEmpty((String) o);
        }

        // Boolean.FALSE counts as empty, so isEmpty(false) is true.
        if (o instanceof Boolean) {
            return isFalse((Boolean) o);
        }

        // A Date at exactly 0 ms since the epoch counts as unset, the same as null.
        if (o instanceof Date) {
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
        // Compared by value, so 0L, 0f and 0.0 count as zero as well as the Integer 0.
        return n == null || n.doubleValue() == 0;
    }

    public static boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isCalendarUnset(Calendar c) {
        // Only a time of exactly 0 ms, the epoch itself, counts as unset; an instant one
        // millisecond later is set.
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

    // The names below are the forms callers use; each one delegates to the check above that it
    // stands for.

    public static boolean isEmptyString(String str) {
        return isStringEmpty(str);
    }

    public static boolean isEmptyText(CharSequence cs) {
        return isCharSequenceEmpty(cs);
    }

    public static boolean isEmptySequence(CharSequence cs) {
        return isCharSequenceEmpty(cs);
    }

    public static boolean isNullOrEmpty(CharSequence cs) {
        return isCharSequenceEmpty(cs);
    }

    public static boolean isNullOrEmpty(Collection<?> c) {
        return isCollectionEmpty(c);
    }

    public static boolean isNullOrEmpty(Date d) {
        return isDateUnset(d);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        // trim strips characters up to U+0020, so a string of tabs and newlines is blank, while
        // one holding only a non-breaking space (U+00A0) is not.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isEmptyList(Collection<?> c) {
        return isCollectionEmpty(c);
    }

    public static boolean isEmptyCollection(Collection<?> c) {
        return isCollectionEmpty(c);
    }

    public static boolean isEmptyOrNull(Collection<?> c) {
        return isCollectionEmpty(c);
    }

    public static boolean isEmptyMap(Map map) {
        return isMapEmpty(map);
    }

    public static boolean isEmptyArray(Object[] array) {
        return isObjectArrayEmpty(array);
    }

    public static boolean isEmptyArray(byte[] array) {
        return isByteArrayEmpty(array);
    }

    public static boolean isEmptyArray(float[] array) {
        return isFloatArrayEmpty(array);
    }

    public static boolean isEmptyBytes(byte[] array) {
        return isByteArrayEmpty(array);
    }

    public static <E extends Object> boolean isEmptySparseArray(SparseArray<E> sparseArray) {
        return isSparseArrayEmpty(sparseArray);
    }

    public static boolean isEmptyDate(Date d) {
        return isDateUnset(d);
    }

    /**
     * This overload accepts only a Date and applies the epoch check; a general Object goes through
     * isEmptyValue instead.
     */
    public static boolean isEmptyObject(Date d) {
        return isDateUnset(d);
    }

    public static boolean isEmptyValue(Object o) {
        return isEmpty(o);
    }

    public static boolean isEmptyNumber(Number n) {
        return isZero(n);
    }

    /**
     * For resource ids and other int settings, where 0 means not set.
     */
    public static boolean isUnset(long value) {
        return value == 0;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }
}
