/*
 * Builds Store instances: each createStore call wraps the injected ObscuredSharedPreferences and
 * Gson in a new SharedPreferencesGsonStore for the given id and reflective Type.
 */
package de.lorletec.core.store;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class StoreFactory {

    private final ObscuredSharedPreferences sharedPreferences;
    private final Gson gson;

    @Inject
    public StoreFactory(final ObscuredSharedPreferences sharedPreferences, final Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    public <T> Store<T> createStore(String id, Type type) {
        return new SharedPreferencesGsonStore<>(sharedPreferences, gson, type, id);
    }
}
