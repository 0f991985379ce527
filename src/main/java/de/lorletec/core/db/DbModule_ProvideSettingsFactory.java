/*
 * Supplies the Settings binding for Dagger. The constructor and create only store the module and
 * the two providers, and nothing is built until get() runs. On each get() call, get() asks the
 * Prefs and Configuration providers for a value and passes both to DbModule.provideSettings
 * through the static proxy.
 */
package de.lorletec.core.db;

import dagger.internal.Preconditions;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class DbModule_ProvideSettingsFactory implements Provider {
    private final DbModule module;

    private final Provider<Prefs> prefsProvider;

    private final Provider<Configuration> configurationProvider;

    public DbModule_ProvideSettingsFactory(DbModule module, Provider<Prefs> prefsProvider, Provider<Configuration> configurationProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public Settings get() {
        return proxyProvideSettings(module, prefsProvider.get(), configurationProvider.get());
    }

    public static DbModule_ProvideSettingsFactory create(DbModule module, Provider<Prefs> prefsProvider, Provider<Configuration> configurationProvider) {
        return new DbModule_ProvideSettingsFactory(module, prefsProvider, configurationProvider);
    }

    /**
     * Wraps the module result in Preconditions.checkNotNullFromProvides, so what comes back is
     * whatever that call makes of the module's value.
     */
    public static Settings proxyProvideSettings(DbModule instance, Prefs prefs, Configuration configuration) {
        // checkNotNullFromProvides throws a NullPointerException when provideSettings returns
        // null, so get() never yields null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideSettings(prefs, configuration));
    }
}
