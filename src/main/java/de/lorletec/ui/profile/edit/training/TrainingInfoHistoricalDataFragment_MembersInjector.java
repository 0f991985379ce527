/*
 * Fills the configuration and prefs fields of a TrainingInfoHistoricalDataFragment from two
 * providers. injectMembers takes one value from each provider per call, configuration first, and
 * hands it to a static setter that writes the package-visible field.
 */
package de.lorletec.ui.profile.edit.training;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class TrainingInfoHistoricalDataFragment_MembersInjector implements MembersInjector<TrainingInfoHistoricalDataFragment> {
    private final Provider<Configuration> configurationProvider;

    private final Provider<Prefs> prefsProvider;

    public TrainingInfoHistoricalDataFragment_MembersInjector(Provider<Configuration> configurationProvider,
        Provider<Prefs> prefsProvider) {
        this.configurationProvider = configurationProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(TrainingInfoHistoricalDataFragment instance) {
        // The fragment reads prefs in onCreate, so injection has to happen before that runs.
        injectConfiguration(instance, configurationProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }


    public static void injectConfiguration(TrainingInfoHistoricalDataFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectPrefs(TrainingInfoHistoricalDataFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }
}
