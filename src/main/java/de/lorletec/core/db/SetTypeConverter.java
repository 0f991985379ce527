/*
 * Stores a Set column as one comma-joined string and rebuilds a HashSet from it. An empty set is
 * stored as NULL, and NULL or empty text reads back as null, not as an empty set.
 */
package de.lorletec.core.db;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import de.lorletec.common.utils.Empty;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@TypeConverter
public class SetTypeConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<String, Set> {

    private static String[] emptyArray = new String[0];

    public static String join(CharSequence delimiter, Iterable tokens) {
        final Iterator<?> it = tokens.iterator();
        if (!it.hasNext()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        // Each token goes through StringBuilder.append(Object), so {"a","b"} gives "a,b" in the
        // set's iteration order, and a null element is written as the text null.
        sb.append(it.next());
        while (it.hasNext()) {
            sb.append(delimiter);
            sb.append(it.next());
        }
        return sb.toString();
    }

    public static String[] split(String string, String delimiter) {
        if (string.length() == 0) {
            return emptyArray;
        }
        // The delimiter is a regular expression, and limit -1 keeps trailing empty fields: "a,b,"
        // gives [a, b, ""].
        return string.split(delimiter, -1);
    }


    @Override
    public String getDBValue(Set model) {
        if (Empty.isEmptyCollection(model)) {
            return null;
        }
        return join(",", model);
    }

    @Override
    public Set getModelValue(String data) {
        if (Empty.isEmptyString(data)) {
            return null;
        }

        String[] parts = split(data, ",");
        final Set result = new HashSet();
        // Duplicates collapse here, so "x,x" reads back as {x}.
        Collections.addAll(result, parts);
        return result;
    }

}
