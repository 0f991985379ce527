/*
 * Sets the configuration field of ImportStartFragment: injectMembers gets an instance from the
 * stored provider and passes it to injectConfiguration, which assigns the field and can also be
 * called on its own.
 */
package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class ImportStartFragment_MembersInjector implements MembersInjector<ImportStartFragment> {
    private final Provider<Configuration> configurationProvider;

    public ImportStartFragment_MembersInjector(Provider<Configuration> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(ImportStartFragment instance) {
        injectConfiguration(instance, configurationProvider.get());
    }

    public static void injectConfiguration(ImportStartFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
