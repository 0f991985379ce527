// Stand-in for DBFlow's model cache: the loaded instances of a table by key, the least recently used dropped first.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelCache<TModel> {
    private final Map<Object, TModel> cache;

    public ModelCache(final int size) {
        cache = new LinkedHashMap<Object, TModel>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, TModel> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized void addModel(Object id, TModel model) {
        if (id != null) {
            cache.put(id, model);
        }
    }

    public synchronized TModel removeModel(Object id) {
        return id == null ? null : cache.remove(id);
    }

    public synchronized TModel get(Object id) {
        return id == null ? null : cache.get(id);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
