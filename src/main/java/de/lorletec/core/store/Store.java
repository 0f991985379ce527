/*
 * Contract for a store holding one typed object, with an editor and plain string entries looked up
 * by key.
 */
package de.lorletec.core.store;

public interface Store<T> {

    void set(T data);

    T get();

    String getCachedData();

    T get(T defaultObj);

    ObscuredSharedPreferences.Editor edit();

    String get(String key);

    void set(String key, String value);

    boolean contains(String key);
}
