/*
 * Fills MagazineFragment's six injected fields from providers. The constructor keeps one Provider
 * per dependency. injectMembers calls get() on each in a fixed order (cache manager, ad utils,
 * prefs, settings, configuration, language) and passes each value to a static inject method that
 * assigns the matching package-visible field. The static methods can also be called on their own
 * to set a single field.
 */
package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class MagazineFragment_MembersInjector implements MembersInjector<MagazineFragment> {
    /**
     * Providers are stored instead of values, so each injectMembers call asks them again; whether
     * the same instance comes back depends on the provider.
     */
    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<AdUtils> adUtilsProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<Language> languageProvider;

    public MagazineFragment_MembersInjector(Provider<CacheManager> cacheManagerProvider,
        Provider<AdUtils> adUtilsProvider, Provider<Prefs> prefsProvider,
        Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
        Provider<Language> languageProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.adUtilsProvider = adUtilsProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
        this.configurationProvider = configurationProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public void injectMembers(MagazineFragment instance) {
        // Each field is set independently, so a later injection does not depend on an earlier one.
        injectCacheManager(instance, cacheManagerProvider.get());
        injectAdUtils(instance, adUtilsProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectConfiguration(instance, configurationProvider.get());
        injectLanguage(instance, languageProvider.get());
    }

    /**
     * Writes the field directly without checks; a null from the provider is stored as it is.
     */
    public static void injectCacheManager(MagazineFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectAdUtils(MagazineFragment instance, AdUtils adUtils) {
        instance.adUtils = adUtils;
    }

    public static void injectPrefs(MagazineFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectSettings(MagazineFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectConfiguration(MagazineFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectLanguage(MagazineFragment instance, Language language) {
        instance.language = language;
    }
}
