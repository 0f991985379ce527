/*
 * Fills BaseMainActivity's injectable fields from seven providers. injectMembers calls get() on
 * each provider once per call, in a fixed order, and passes the value to a static setter. Each
 * static setter only assigns one field, so a caller can also set a single dependency on its own
 * without touching the others.
 */
package de.lorletec.ui.mainactivity;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
    private final Provider<AdUtils> adUtilsProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<Language> languageProvider;

    private final Provider<PusherClient> pusherClientProvider;

    private final Provider<Settings> settingsProvider;

    public BaseMainActivity_MembersInjector(Provider<AdUtils> adUtilsProvider,
        Provider<AuthService> authServiceProvider, Provider<CacheManager> cacheManagerProvider,
        Provider<Configuration> configurationProvider, Provider<Language> languageProvider,
        Provider<PusherClient> pusherClientProvider, Provider<Settings> settingsProvider) {
        this.adUtilsProvider = adUtilsProvider;
        this.authServiceProvider = authServiceProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.configurationProvider = configurationProvider;
        this.languageProvider = languageProvider;
        this.pusherClientProvider = pusherClientProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Every call asks each provider anew, so whether two activities share an instance depends on
     * how the provider is scoped.
     */
    @Override
    public void injectMembers(BaseMainActivity instance) {
        injectAdUtils(instance, adUtilsProvider.get());
        injectAuthService(instance, authServiceProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
        injectConfiguration(instance, configurationProvider.get());
        injectLanguage(instance, languageProvider.get());
        injectPusherClient(instance, pusherClientProvider.get());
        injectSettings(instance, settingsProvider.get());
    }


    public static void injectAdUtils(BaseMainActivity instance, AdUtils adUtils) {
        instance.adUtils = adUtils;
    }

    public static void injectAuthService(BaseMainActivity instance, AuthService authService) {
        // The auth service is stored in the field named authService2.
        instance.authService2 = authService;
    }

    public static void injectCacheManager(BaseMainActivity instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectConfiguration(BaseMainActivity instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectLanguage(BaseMainActivity instance, Language language) {
        instance.language = language;
    }

    public static void injectPusherClient(BaseMainActivity instance, PusherClient pusherClient) {
        // The pusher client is stored in the field named pusherClient6.
        instance.pusherClient6 = pusherClient;
    }

    public static void injectSettings(BaseMainActivity instance, Settings settings) {
        instance.settings = settings;
    }
}
