/*
 * Persists one value of a given type as Gson JSON under a fixed key in an
 * ObscuredSharedPreferences, implementing Store. get(), set(T), get(T) and getCachedData all use
 * the key given to the constructor. get(String) and set(String, String) read and write raw strings
 * under any key the caller names. A null value removes the key instead of storing JSON null.
 */
package de.lorletec.core.store;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SharedPreferencesGsonStore<T> implements Store<T> {

    private static final String TAG = "SharedPrefGsonStore";

    private final ObscuredSharedPreferences sharedPreferences;
    private final Gson gson;
    /**
     * A Type rather than a Class, so generic types such as lists deserialize with their element
     * type.
     */
    private final Type clazz;
    private final String key;

    public SharedPreferencesGsonStore(
            final ObscuredSharedPreferences sharedPreferences,
            final Gson gson,
            final Type clazz,
            final String key) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    public String get(final String key) {
        return sharedPreferences.getString(key, null);
    }

    @Override
    public void set(final String key, final String json) {
        if (null == json) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, json).apply();
        }
    }

    @Override
    public T get() {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    @Override
    public void set(T val) {
        if (null == val) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit()
                    .putString(key, gson.toJson(val))
                    .apply();
        }
    }

    /**
     * Falls back to def when the key is absent or its JSON decodes to null.
     */
    @Override
    public T get(final T def) {
        T val = get();
        if (null == val) {
            return def;
        }
        return val;
    }

    @Override
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public ObscuredSharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    @Override
    public String getCachedData() {
        return sharedPreferences.getString(key, null);
    }
}
