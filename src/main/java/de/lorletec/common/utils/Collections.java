/*
 * Static helpers that map, group and filter collections without null checks at the call site.
 * mapList and mapSet call the mapper once per element in iteration order. addToListMap builds a
 * multimap in a plain Map of lists. removeWhere wraps Collection.removeIf.
 */
package de.lorletec.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Small collection helpers. A null source collection gives an empty result.
 */
public class Collections {

    public static <T, R> ArrayList<R> mapList(Collection<? extends T> source, Function<? super T, ? extends R> mapper) {
        // The list is presized to the source size, so the result has the same length and order as
        // the source, including any null the mapper returns.
        ArrayList<R> result = new ArrayList<>(source == null ? 0 : source.size());
        if (source != null) {
            for (T item : source) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    public static <T, R> HashSet<R> mapSet(Collection<? extends T> source, Function<? super T, ? extends R> mapper) {
        // Mapped values that are equal collapse into one entry, so the set can be smaller than the
        // source.
        HashSet<R> result = new HashSet<>();
        if (source != null) {
            for (T item : source) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /**
     * Adds the value to the list stored under the key, creating the list on first use.
     */
    public static <K, V> void addToListMap(Map<K, List<V>> map, K key, V value) {
        // A key that is present but mapped to null is treated like a missing key and gets a new
        // list.
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(value);
    }

    /**
     * Removes every element the condition matches; a null list is left alone.
     */
    public static <T> boolean removeWhere(Collection<T> collection, Predicate<? super T> condition) {
        // Returns true only when at least one element was removed.
        return collection != null && collection.removeIf(condition);
    }
}
