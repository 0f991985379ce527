/*
 * Builds AuthService objects for dependency injection. The constructor or create() keeps seventeen
 * Provider objects. Each get() call asks every provider for a value and hands the values to
 * newInstance, which calls the AuthService constructor. Nothing is cached here, so every get()
 * yields a new AuthService; whether its dependencies are shared depends on the providers passed
 * in. newInstance can also be called directly with ready values, bypassing the providers.
 */
package de.lorletec.core.api.service;

import android.content.Context;

import de.lorletec.api.AuthorizeRequestInterceptor;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Provider;

/**
 * Its get() returns AuthService, narrowing the Object return type of the raw Provider interface it
 * implements.
 */
public final class AuthService_Factory implements Provider {
    /**
     * This field and the sixteen below are assigned once in the constructor and never reassigned,
     * in the same order as the constructor's parameters.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AuthApi> authApiProvider;

    private final Provider<ProjectApi> projectApiProvider;

    private final Provider<RefreshTokenApi> refreshTokenApiProvider;

    private final Provider<ProfileApi> profileApiProvider;

    private final Provider<DevicesAndPNs> deviceApiProvider;

    private final Provider<PusherClient> pusherClientProvider;

    private final Provider<AuthDataStore> authDataStoreProvider;

    private final Provider<AuthorizeRequestInterceptor> authInterceptorProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<Language> languageProvider;

    private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<PoiService> poiServiceProvider;

    private final Provider<SportrickApi> sportrickApiProvider;

    private final Provider<HealthService> healthServiceProvider;

    /**
     * Parameters are positional: provider goes to contextProvider, provider2 to authApiProvider,
     * and so on through provider17 to healthServiceProvider. Nothing is checked here, so a null
     * provider only fails with a NullPointerException when get() is called.
     */
    public AuthService_Factory(Provider<Context> provider, Provider<AuthApi> provider2, Provider<ProjectApi> provider3, Provider<RefreshTokenApi> provider4, Provider<ProfileApi> provider5, Provider<DevicesAndPNs> provider6, Provider<PusherClient> provider7, Provider<AuthDataStore> provider8, Provider<AuthorizeRequestInterceptor> provider9, Provider<Prefs> provider10, Provider<Language> provider11, Provider<DeviceUuidFactory> provider12, Provider<Settings> provider13, Provider<Configuration> provider14, Provider<PoiService> provider15, Provider<SportrickApi> provider16, Provider<HealthService> provider17) {
        this.contextProvider = provider;
        this.authApiProvider = provider2;
        this.projectApiProvider = provider3;
        this.refreshTokenApiProvider = provider4;
        this.profileApiProvider = provider5;
        this.deviceApiProvider = provider6;
        this.pusherClientProvider = provider7;
        this.authDataStoreProvider = provider8;
        this.authInterceptorProvider = provider9;
        this.prefsProvider = provider10;
        this.languageProvider = provider11;
        this.deviceUuidFactoryProvider = provider12;
        this.settingsProvider = provider13;
        this.configurationProvider = provider14;
        this.poiServiceProvider = provider15;
        this.sportrickApiProvider = provider16;
        this.healthServiceProvider = provider17;
    }

    @Override
    public AuthService get() {
        // Every provider's get() runs on each call, left to right in Java's argument evaluation
        // order, so a provider that throws stops construction before AuthService is built. The
        // values reach newInstance in the positions the AuthService constructor expects.
        return newInstance(this.contextProvider.get(), this.authApiProvider.get(), this.projectApiProvider.get(), this.refreshTokenApiProvider.get(), this.profileApiProvider.get(), this.deviceApiProvider.get(), this.pusherClientProvider.get(), this.authDataStoreProvider.get(), this.authInterceptorProvider.get(), this.prefsProvider.get(), this.languageProvider.get(), this.deviceUuidFactoryProvider.get(), this.settingsProvider.get(), this.configurationProvider.get(), this.poiServiceProvider.get(), this.sportrickApiProvider.get(), this.healthServiceProvider.get());
    }

    /**
     * Static equivalent of the constructor that returns a new factory each time; factories are not
     * shared between calls.
     */
    public static AuthService_Factory create(Provider<Context> provider, Provider<AuthApi> provider2, Provider<ProjectApi> provider3, Provider<RefreshTokenApi> provider4, Provider<ProfileApi> provider5, Provider<DevicesAndPNs> provider6, Provider<PusherClient> provider7, Provider<AuthDataStore> provider8, Provider<AuthorizeRequestInterceptor> provider9, Provider<Prefs> provider10, Provider<Language> provider11, Provider<DeviceUuidFactory> provider12, Provider<Settings> provider13, Provider<Configuration> provider14, Provider<PoiService> provider15, Provider<SportrickApi> provider16, Provider<HealthService> provider17) {
        return new AuthService_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Builds an AuthService from already resolved values, so code that already holds the
     * dependencies can skip the providers; the argument order mirrors the AuthService constructor.
     */
    public static AuthService newInstance(Context context, AuthApi authApi, ProjectApi projectApi, RefreshTokenApi refreshTokenApi, ProfileApi profileApi, DevicesAndPNs devicesAndPNs, PusherClient pusherClient, AuthDataStore authDataStore, AuthorizeRequestInterceptor authorizeRequestInterceptor, Prefs prefs, Language language, DeviceUuidFactory deviceUuidFactory, Settings settings, Configuration configuration, PoiService poiService, SportrickApi sportrickApi, HealthService healthService) {
        return new AuthService(context, authApi, projectApi, refreshTokenApi, profileApi, devicesAndPNs, pusherClient, authDataStore, authorizeRequestInterceptor, prefs, language, deviceUuidFactory, settings, configuration, poiService, sportrickApi, healthService);
    }
}
