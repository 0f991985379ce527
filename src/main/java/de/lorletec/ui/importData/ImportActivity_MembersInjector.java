/*
 * Sets ImportActivity's injected fields. On each call, injectMembers takes one Configuration and
 * one Prefs from its providers and assigns them through the static helpers, which write the
 * package-private fields directly.
 */
package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ImportActivity_MembersInjector implements MembersInjector<ImportActivity> {
    private final Provider<Configuration> configurationProvider;

    private final Provider<Prefs> prefsProvider;

    public ImportActivity_MembersInjector(Provider<Configuration> configurationProvider,
        Provider<Prefs> prefsProvider) {
        this.configurationProvider = configurationProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(ImportActivity instance) {
        injectConfiguration(instance, configurationProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectConfiguration(ImportActivity instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectPrefs(ImportActivity instance, Prefs prefs) {
        instance.prefs = prefs;
    }
}
