/*
 * Dagger module binding one Prefs per component, built from the Context and Gson bindings.
 */
package de.lorletec.core.store;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StoreModule {

    @Provides
    @Singleton
    Prefs providePrefs(Context context, Gson gson) {
        return new Prefs(context, gson);
    }
}
