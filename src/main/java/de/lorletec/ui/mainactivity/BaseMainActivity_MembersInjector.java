package de.lorletec.ui.mainactivity;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.utils.ad.AdUtils;

/**
 * Field setters that inject each dependency straight into BaseMainActivity.
 */
public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {

    public static void injectAdUtils(BaseMainActivity instance, AdUtils adUtils) {
        instance.adUtils = adUtils;
    }

    public static void injectAuthService(BaseMainActivity instance, AuthService authService) {
        // The service is stored in the field authService2.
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
        // The client is stored in the field pusherClient6.
        instance.pusherClient6 = pusherClient;
    }

    public static void injectSettings(BaseMainActivity instance, Settings settings) {
        instance.settings = settings;
    }
}
