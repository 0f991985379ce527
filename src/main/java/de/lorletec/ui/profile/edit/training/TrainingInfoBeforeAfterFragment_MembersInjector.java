package de.lorletec.ui.profile.edit.training;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

/**
 * Sets the fragment's injected fields directly, so configuration, prefs and settings must not be
 * private.
 */
public final class TrainingInfoBeforeAfterFragment_MembersInjector implements MembersInjector<TrainingInfoBeforeAfterFragment> {

    public static void injectConfiguration(TrainingInfoBeforeAfterFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectPrefs(TrainingInfoBeforeAfterFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectSettings(TrainingInfoBeforeAfterFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
