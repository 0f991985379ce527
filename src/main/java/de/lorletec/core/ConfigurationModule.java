/*
 * Dagger module that puts Configuration into the dependency graph.
 */
package de.lorletec.core;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.lorletec.core.store.Prefs;

import javax.inject.Singleton;

/**
 * Provides the one shared app Configuration, built from the context and the prefs.
 */
@Module
public class ConfigurationModule {

    @Provides
    @Singleton
    Configuration provideConfiguration(Context context, Prefs prefs) {
        // With singleton scope the component calls this once and gives every injection point the
        // same instance.
        return new Configuration(context, prefs);
    }
}
