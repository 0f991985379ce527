/*
 * Supplies HealthService objects for injection: each get() reads a HealthApi and a Settings value
 * from the two stored providers and passes them, in that order, to newInstance, which builds a new
 * HealthService.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class HealthService_Factory implements Provider {
    private final Provider<HealthApi> healthApiProvider;
    private final Provider<Settings> settingsProvider;

    public HealthService_Factory(Provider<HealthApi> provider, Provider<Settings> provider2) {
        this.healthApiProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public HealthService get() {
        // Both providers are queried on every call, and nothing is cached between calls.
        return newInstance(this.healthApiProvider.get(), this.settingsProvider.get());
    }

    public static HealthService_Factory create(Provider<HealthApi> provider, Provider<Settings> provider2) {
        return new HealthService_Factory(provider, provider2);
    }

    public static HealthService newInstance(HealthApi healthApi, Settings settings) {
        return new HealthService(healthApi, settings);
    }
}
