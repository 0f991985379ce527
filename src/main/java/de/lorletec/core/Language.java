/*
 * Decides the app language and country from shared preferences and copies them into LorleTecApp's
 * static state. The constructors, load and clear all go through choose, which falls back to
 * LanguageGlobal's default language and the device country. Only load and clear then publish; the
 * constructors do not. wrapContext and wrapWithAppLocale give a context with the chosen locale,
 * and applyLocalizedNames renames countries and languages for display.
 */
package de.lorletec.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import de.lorletec.LorleTecApp;
import de.lorletec.common.core.LanguageGlobal;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.store.Prefs;

import java.util.Locale;

/**
 * The app's language and country. A language saved in the prefs (LS_LANGUAGE) is used only while
 * the project allows language settings (IS_LANGUAGE_ALLOWED); otherwise the device language is
 * used when the app supports it, and "en" when it does not.
 */
public class Language {

    /** The chosen language code, e.g. "de". */
    public String language;

    /** The saved country code, or the device's country when none is saved. */
    public String country;

    /** True when no saved language applies and the language comes from the device. */
    public Boolean languageFromDevice;

    /**
     * Kept so getSavedLanguage can read the current saved value again after construction.
     */
    private final SharedPreferences prefs;

    /**
     * Reads the "new_prefs" file directly, so it works before dependency injection, e.g. in
     * attachBaseContext.
     */
    public Language(Context context) {
        this(context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE));
    }

    public Language(Prefs prefs) {
        this(prefs.getPrefs());
    }

    private Language(SharedPreferences prefs) {
        this.prefs = prefs;
        // The constructor only sets the fields; LorleTecApp is updated later, by load or clear.
        choose(readSavedLanguage(), prefs.getString(Prefs.LS_COUNTRY, null));
    }

    private String readSavedLanguage() {
        // A missing flag counts as false, so any saved language is ignored until the flag is
        // stored as true.
        if (!prefs.getBoolean("IS_LANGUAGE_ALLOWED", false)) {
            return null;
        }
        return prefs.getString(Prefs.LS_LANGUAGE, null);
    }

    private void choose(String savedLanguage, String savedCountry) {
        // Null and empty both count as unset, e.g. a saved language "" selects the default
        // language and sets languageFromDevice to true.
        if (Empty.isStringEmpty(savedLanguage)) {
            language = LanguageGlobal.getDefaultLanguage();
            languageFromDevice = true;
        } else {
            language = savedLanguage;
            languageFromDevice = false;
        }
        // The country falls back on its own, separately from the language, e.g. a saved "de" with
        // no saved country gives language "de" and the device's country.
        country = Empty.isStringEmpty(savedCountry) ? Locale.getDefault().getCountry() : savedCountry;
    }

    /**
     * Applies the profile's language and country. The profile language counts only while the
     * project allows language settings; null values fall back to the device.
     */
    public void load(Prefs prefs, String language, String country) {
        // Unlike the constructor, this reads the flag through prefs.isLanguageAllowed and takes
        // the passed values, not the stored LS_LANGUAGE.
        choose(prefs.isLanguageAllowed() ? language : null, country);
        publish();
    }

    /**
     * Goes back to the device language, e.g. after a logout.
     */
    public void clear() {
        choose(null, null);
        publish();
    }

    // The application keeps the current values for code that has no Language at hand.
    private void publish() {
        LorleTecApp.setPrimaryLanguage(language);
        LorleTecApp.setCountry(country);
        LorleTecApp.setLanguageFlag(languageFromDevice);
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageOrDefault() {
        // Also covers the public field having been set to empty from outside after choose ran.
        return Empty.isStringEmpty(language) ? LanguageGlobal.getDefaultLanguage() : language;
    }

    /**
     * The language as currently saved in the prefs, or the default language when none applies.
     */
    public String getSavedLanguage() {
        // Reads the prefs now instead of returning the field, so a language saved after
        // construction shows up here.
        String saved = readSavedLanguage();
        return Empty.isStringEmpty(saved) ? LanguageGlobal.getDefaultLanguage() : saved;
    }

    /**
     * Returns a context whose resources use the chosen language. The context is returned unchanged
     * when the language comes from the device or already is the device's language.
     */
    public Context wrapContext(Context base, String localeLanguage, Boolean languageFromDevice) {
        // Three cases keep base: language from the device, no language, or a language equal to
        // localeLanguage, e.g. "de" on a device already set to "de".
        if (Boolean.TRUE.equals(languageFromDevice) || Empty.isStringEmpty(language)
                || language.equals(localeLanguage)) {
            return base;
        }
        // Works on a copy, so the base context's configuration object is not modified.
        Configuration conf = new Configuration(base.getResources().getConfiguration());
        conf.setLocale(new Locale(language));
        // Only the returned context uses the new locale; resources taken from base keep the old
        // one.
        return base.createConfigurationContext(conf);
    }

    public static Context wrapWithAppLocale(Context base) {
        // A new Language reads the prefs file directly, so this works before injection and
        // reflects the latest saved values.
        Language language = new Language(base);
        return language.wrapContext(base, Locale.getDefault().getLanguage(), language.languageFromDevice);
    }

    /**
     * Replaces the names of the countries and languages with their names in the language of the
     * given resources, e.g. "DE" becomes "Germany" for English resources. Entries without a code,
     * or whose code Java does not know, keep the name they have.
     */
    public static void applyLocalizedNames(CountriesAndLanguages countriesAndLanguages, Resources resources, Context context) {
        if (countriesAndLanguages == null || resources == null || context == null) {
            return;
        }
        Configuration conf = resources.getConfiguration();
        // From API 24 the configuration holds a locale list; its first entry is the primary
        // display locale.
        Locale display = Build.VERSION.SDK_INT >= 24 ? conf.getLocales().get(0) : conf.locale;
        if (countriesAndLanguages.countries != null) {
            for (Country c : countriesAndLanguages.countries) {
                if (Empty.isStringEmpty(c.code)) continue;
                // For an unknown code, getDisplayCountry falls back to the code itself, which the
                // equality check below leaves alone.
                String name = new Locale("", c.code).getDisplayCountry(display);
                if (!Empty.isStringEmpty(name) && !name.equalsIgnoreCase(c.code)) {
                    c.name = name;
                }
            }
        }
        if (countriesAndLanguages.languages != null) {
            for (LanguageModel l : countriesAndLanguages.languages) {
                if (Empty.isStringEmpty(l.code)) continue;
                String name = new Locale(l.code).getDisplayLanguage(display);
                if (!Empty.isStringEmpty(name) && !name.equalsIgnoreCase(l.code)) {
                    // Upper-cases the first letter, since some locales give language names in
                    // lower case, e.g. "français" becomes "Français"; the name is known to be
                    // non-empty here.
                    l.name = name.substring(0, 1).toUpperCase(display) + name.substring(1);
                }
            }
        }
    }
}
