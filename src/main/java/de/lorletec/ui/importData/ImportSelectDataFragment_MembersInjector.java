/*
 * Sets the two @Inject fields of ImportSelectDataFragment, prefs and configuration, from their
 * providers. injectMembers takes one instance from each provider and hands it to the static setter
 * that assigns the field. Each setter can also be called on its own.
 */
package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ImportSelectDataFragment_MembersInjector implements MembersInjector<ImportSelectDataFragment> {
    private final Provider<Prefs> prefsProvider;
    private final Provider<Configuration> configurationProvider;

    /**
     * Only stores the providers; no instance is fetched until injectMembers runs.
     */
    public ImportSelectDataFragment_MembersInjector(Provider<Prefs> prefsProvider, Provider<Configuration> configurationProvider) {
        this.prefsProvider = prefsProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(ImportSelectDataFragment instance) {
        injectPrefs(instance, prefsProvider.get());
        injectConfiguration(instance, configurationProvider.get());
    }

    public static void injectPrefs(ImportSelectDataFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectConfiguration(ImportSelectDataFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
