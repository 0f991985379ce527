package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

/**
 * Field injection helpers that assign Configuration and Prefs into ImportActivity.
 */
public final class ImportActivity_MembersInjector implements MembersInjector<ImportActivity> {
    public static void injectConfiguration(ImportActivity instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectPrefs(ImportActivity instance, Prefs prefs) {
        instance.prefs = prefs;
    }
}
