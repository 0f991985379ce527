package de.lorletec.ui.profile.edit.training;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

/**
 * Sets the fragment's injected fields directly, so they must not be private.
 */
public final class TrainingInfoHistoricalDataFragment_MembersInjector implements MembersInjector<TrainingInfoHistoricalDataFragment> {

    public static void injectConfiguration(TrainingInfoHistoricalDataFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectPrefs(TrainingInfoHistoricalDataFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }
}
