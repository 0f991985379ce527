/*
 * Holds arbitrary objects by string key in one map; take reads and removes an entry in one call,
 * and remove also drops the key with "_job" appended.
 */
package de.lorletec.core.cache;

import java.util.HashMap;

public class SharedStorage {

    private HashMap<String, Object> values = new HashMap<>();

    SharedStorage() {
    }

    public void remove(String key) {
        values.remove(key);
        values.remove(key + "_job");
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object take(String key) {
        return values.remove(key);
    }
}
