/*
 * Builds ProfileService objects for injection from ten providers, one for each constructor
 * dependency. The constructor and the static create both just store the providers; nothing is
 * fetched until get() is called. Each get() asks every provider for a value, in the order of
 * newInstance's parameters, and hands them to newInstance, which calls the ProfileService
 * constructor. No result is cached, so every get() builds a new ProfileService, and whether the
 * dependencies inside it are shared depends only on what the providers return. newInstance can
 * also be called directly with ready-made dependencies, skipping the providers.
 */
package de.lorletec.core.api.service;

import com.google.gson.Gson;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, and get() narrows the return type to ProfileService through a
 * covariant override.
 */
public final class ProfileService_Factory implements Provider {
    /**
     * All ten provider fields are final and set once in the constructor; none is read before get()
     * runs, so a null provider only fails at that point.
     */
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SportrickApi> sportrickApiProvider;
    private final Provider<HealthService> healthServiceProvider;
    private final Provider<PoiService> poiServiceProvider;
    private final Provider<ProjectApi> projectApiProvider;
    private final Provider<AuthDataStore> authDataStoreProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<Language> languageProvider;
    private final Provider<AuthService> authServiceProvider;

    public ProfileService_Factory(Provider<ProfileApi> profileApiProvider, Provider<Gson> gsonProvider, Provider<SportrickApi> sportrickApiProvider, Provider<HealthService> healthServiceProvider, Provider<PoiService> poiServiceProvider, Provider<ProjectApi> projectApiProvider, Provider<AuthDataStore> authDataStoreProvider, Provider<Prefs> prefsProvider, Provider<Language> languageProvider, Provider<AuthService> authServiceProvider) {
        this.profileApiProvider = profileApiProvider;
        this.gsonProvider = gsonProvider;
        this.sportrickApiProvider = sportrickApiProvider;
        this.healthServiceProvider = healthServiceProvider;
        this.poiServiceProvider = poiServiceProvider;
        this.projectApiProvider = projectApiProvider;
        this.authDataStoreProvider = authDataStoreProvider;
        this.prefsProvider = prefsProvider;
        this.languageProvider = languageProvider;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public ProfileService get() {
        // Each provider is queried exactly once per call, so ten lookups happen for every
        // ProfileService built.
        return newInstance(profileApiProvider.get(), gsonProvider.get(), sportrickApiProvider.get(), healthServiceProvider.get(), poiServiceProvider.get(), projectApiProvider.get(), authDataStoreProvider.get(), prefsProvider.get(), languageProvider.get(), authServiceProvider.get());
    }

    /**
     * Static entry point with the same effect as calling the constructor directly.
     */
    public static ProfileService_Factory create(Provider<ProfileApi> profileApiProvider, Provider<Gson> gsonProvider, Provider<SportrickApi> sportrickApiProvider, Provider<HealthService> healthServiceProvider, Provider<PoiService> poiServiceProvider, Provider<ProjectApi> projectApiProvider, Provider<AuthDataStore> authDataStoreProvider, Provider<Prefs> prefsProvider, Provider<Language> languageProvider, Provider<AuthService> authServiceProvider) {
        return new ProfileService_Factory(profileApiProvider, gsonProvider, sportrickApiProvider, healthServiceProvider, poiServiceProvider, projectApiProvider, authDataStoreProvider, prefsProvider, languageProvider, authServiceProvider);
    }

    /**
     * Lets callers build a ProfileService from concrete values, with no Provider involved.
     */
    public static ProfileService newInstance(ProfileApi profileApi, Gson gson, SportrickApi sportrickApi, HealthService healthService, PoiService poiService, ProjectApi projectApi, AuthDataStore authDataStore, Prefs prefs, Language language, AuthService authService) {
        return new ProfileService(profileApi, gson, sportrickApi, healthService, poiService, projectApi, authDataStore, prefs, language, authService);
    }
}
