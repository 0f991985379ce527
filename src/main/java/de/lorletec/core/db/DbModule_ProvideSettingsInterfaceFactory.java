/*
 * Binds the ISettings interface to a concrete Settings. get() takes a Settings from its provider
 * and passes it to DbModule.provideSettingsInterface through the static proxy.
 */
package de.lorletec.core.db;

import dagger.internal.Preconditions;

import de.lorletec.interfaces.ISettings;

import javax.inject.Provider;

public final class DbModule_ProvideSettingsInterfaceFactory implements Provider {
    private final DbModule module;

    private final Provider<Settings> settingsProvider;

    public DbModule_ProvideSettingsInterfaceFactory(DbModule module, Provider<Settings> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ISettings get() {
        // The Settings is fetched from its provider on every get() call, before the module method
        // runs.
        return proxyProvideSettingsInterface(module, settingsProvider.get());
    }

    public static DbModule_ProvideSettingsInterfaceFactory create(DbModule module, Provider<Settings> settingsProvider) {
        return new DbModule_ProvideSettingsInterfaceFactory(module, settingsProvider);
    }

    /**
     * The Settings argument is passed straight to the module, and the result goes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ISettings proxyProvideSettingsInterface(DbModule instance, Settings settings) {
        // If provideSettingsInterface returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of letting null be injected.
        return Preconditions.checkNotNullFromProvides(
                instance.provideSettingsInterface(settings));
    }
}
