/*
 * All checks reduce to Object.equals after handling null and same-instance cases. The several
 * equality helpers all delegate to objectsEqual. The empty-aware variants first ask Empty whether
 * a side is empty, then compare content. The collection checks compare either in order
 * (List.equals) or as sets of distinct elements.
 */
package de.lorletec.common.utils;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Null-safe equality checks. Two nulls are equal; a null and a non-null value are not, except in
 * the "bothEmpty" and collection checks, where null and empty count as the same.
 */
public class Compare {

    public static boolean objectsEqual(Object a, Object b) {
        // a == b covers two nulls and the same instance; otherwise a must be non-null for
        // a.equals(b) to run.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isEqual(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static boolean stringsEqual(String a, String b) {
        return objectsEqual(a, b);
    }

    public static boolean equalStrings(String a, String b) {
        return objectsEqual(a, b);
    }

    /**
     * Equal strings, or both null or empty: null and "" count as the same value.
     */
    public static boolean equalsOrBothEmpty(CharSequence a, CharSequence b) {
        if (Empty.isCharSequenceEmpty(a)) {
            return Empty.isCharSequenceEmpty(b);
        }
        // contentEquals compares characters across CharSequence types, so a StringBuilder holding
        // "ab" equals the String "ab".
        return b != null && a.toString().contentEquals(b);
    }

    /**
     * Only a non-empty value can match, so two empty values are not equal here.
     */
    public static boolean equalsNonEmpty(String a, String b) {
        return !Empty.isStringEmpty(a) && a.equals(b);
    }

    /**
     * Strings are compared with equalsOrBothEmpty, any other values with equals.
     */
    public static boolean objectsOrStringsEqual(Object a, Object b) {
        if (a instanceof CharSequence || b instanceof CharSequence) {
            // A CharSequence never equals a non-CharSequence: for example "1" and the Integer 1
            // give false. The instanceof checks make both casts valid.
            return (a == null || a instanceof CharSequence) && (b == null || b instanceof CharSequence)
                    && equalsOrBothEmpty((CharSequence) a, (CharSequence) b);
        }
        return objectsEqual(a, b);
    }

    /**
     * Compares the instants only, so two dates of different Date subclasses can be equal.
     */
    public static boolean datesEqual(Date a, Date b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getTime() == b.getTime();
    }

    /**
     * Same elements in the same order; null and empty lists are equal.
     */
    public static boolean listsEqual(List<?> a, List<?> b) {
        if (Empty.isCollectionEmpty(a)) {
            return Empty.isCollectionEmpty(b);
        }
        // Here a is not empty, so a null b means they differ.
        return b != null && a.equals(b);
    }

    /**
     * Same elements ignoring the order; null and empty sets are equal.
     */
    public static boolean setsEqual(Set<?> a, Set<?> b) {
        if (Empty.isCollectionEmpty(a)) {
            return Empty.isCollectionEmpty(b);
        }
        return b != null && a.equals(b);
    }

    /**
     * The same strings in any order, duplicates ignored; null and empty are equal.
     */
    public static boolean sameStrings(Collection<String> a, Collection<String> b) {
        return sameListElements(a, b);
    }

    /**
     * The same elements in any order, duplicates ignored; null and empty are equal.
     */
    public static boolean sameListElements(Collection<?> a, Collection<?> b) {
        if (Empty.isCollectionEmpty(a)) {
            return Empty.isCollectionEmpty(b);
        }
        if (Empty.isCollectionEmpty(b)) {
            return false;
        }
        // Copying both sides into HashSets drops order and duplicates. For example [a, a, b] and
        // [b, a] are equal.
        return new HashSet<>(a).equals(new HashSet<>(b));
    }
}
