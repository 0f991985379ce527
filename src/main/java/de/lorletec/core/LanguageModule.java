/*
 * Dagger module that puts Language into the graph, built from the injected Prefs.
 */
package de.lorletec.core;

import dagger.Module;
import dagger.Provides;

import de.lorletec.core.store.Prefs;

import javax.inject.Singleton;

/**
 * Provides one shared Language, read from the prefs when first needed.
 */
@Module
public class LanguageModule {

    @Provides
    @Singleton
    Language provideLanguage(Prefs prefs) {
        // The constructor reads the saved language and country at this point and does not publish
        // them to LorleTecApp.
        return new Language(prefs);
    }
}
