package de.lorletec.core.db.utils;

import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for storing a list of strings as one text value, using "_," as the separator.
 */
public class DBUtils {

    /**
     * Creates a concatenated string. Uses "_," as separator.
     *
     * @param keys List
     * @return String
     */
    public static String join(List<String> keys) {
        // A null or empty list gives "" rather than null. splitToList turns "" back into null, not
        // an empty list.
        if (Empty.isEmptyList(keys)) {
            return "";
        }
        String key;
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = keys.iterator();
        do {
            key = it.next();
            sb.append(key);

            if (!it.hasNext()) {
                break;
            }

            sb.append("_,");
        } while (true);
        return sb.toString();
    }

    /**
     * Splits the string and creates a ArrayList from the values.
     *
     * @param keys String, uses "_," as delimiter
     * @return {@link ArrayList} or {@code null}
     */
    public static ArrayList<String> splitToList(String keys) {
        if (Empty.isEmpty(keys)) {
            return null;
        }

        String[] split = keys.split("_,");
        if (split.length <= 0) {
            return null;
        }

        ArrayList<String> ll = new ArrayList<>(split.length);
        Collections.addAll(ll, split);
        return ll;
    }
}
