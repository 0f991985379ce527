/*
 * Fills the three injected fields of a TrainingInfoBeforeAfterFragment from the providers handed
 * to the constructor. injectMembers takes one value from each provider per call, in the order
 * configuration, prefs, settings. It passes each value to the matching static setter, which writes
 * the package-visible field directly.
 */
package de.lorletec.ui.profile.edit.training;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class TrainingInfoBeforeAfterFragment_MembersInjector implements MembersInjector<TrainingInfoBeforeAfterFragment> {
    private final Provider<Configuration> configurationProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<Settings> settingsProvider;

    public TrainingInfoBeforeAfterFragment_MembersInjector(Provider<Configuration> configurationProvider,
        Provider<Prefs> prefsProvider, Provider<Settings> settingsProvider) {
        this.configurationProvider = configurationProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(TrainingInfoBeforeAfterFragment instance) {
        // Each get() runs at injection time, so whether two fragments share one object depends on
        // that provider's scope.
        injectConfiguration(instance, configurationProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectSettings(instance, settingsProvider.get());
    }


    /**
     * The static setters assign one field each and need no providers, so a single dependency can
     * be set without the others.
     */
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
