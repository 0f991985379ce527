package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

/**
 * Dagger member setters, each storing one injected dependency directly into its field of the
 * fragment.
 */
public final class MagazineFragment_MembersInjector implements MembersInjector<MagazineFragment> {
    public static void injectCacheManager(MagazineFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    /**
     * Ad helper that fills the banner container in onViewCreated.
     */
    public static void injectAdUtils(MagazineFragment instance, AdUtils adUtils) {
        instance.adUtils = adUtils;
    }

    public static void injectPrefs(MagazineFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Settings source for the user profile's projectId, which is used when loading categories.
     */
    public static void injectSettings(MagazineFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectConfiguration(MagazineFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    /**
     * Language used to translate category titles after each load.
     */
    public static void injectLanguage(MagazineFragment instance, Language language) {
        instance.language = language;
    }
}
