/*
 * Adds locale handling and BLE start-up to the base application. attachBaseContext reads the app
 * language settings, keeps them in static fields and wraps the base context with that locale
 * before the framework receives it. onCreate starts the BLE manager after the base set-up has
 * injected prefs. The static getters and setters let other code read and change these language
 * values for the whole process.
 */
package de.lorletec;

import android.content.Context;
import android.content.res.Configuration;

import de.lorletec.beacons.BLEManager;
import de.lorletec.core.Language;

import java.util.Locale;

public class LorleTecApp extends BaseLorleTecApp {

    private static String primaryLanguage;
    private static String country;
    private static String localeLanguage;
    private static Boolean languageFlag;



    public static String getDebugCountry() {
        if (BuildConfig.DEBUG) {
            // Only debug builds expose country; in release builds this always returns null,
            // whatever setCountry stored.
            return country;
        }
        // null for non-debug builds
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        Language language = new Language(base);

        primaryLanguage = language.language;
        country = language.country;

        // Read from the default locale before wrapping, and refreshed on every configuration
        // change.
        localeLanguage = Locale.getDefault().getLanguage();
        languageFlag = language.languageFromDevice;

        base = language.wrapContext(base, localeLanguage, languageFlag);

        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        localeLanguage = Locale.getDefault().getLanguage();
    }

    @Override
    public void onCreate() {
        // super.onCreate must run first because prefs is injected there.
        super.onCreate();

        if (!BuildConfig.BLE_DISABLED) {
            BLEManager.initialize(this, prefs.isBeaconsScanEnabled());
        }
    }

    public static String getPrimaryLanguage() {
        return primaryLanguage;
    }

    public static String getLocaleLanguage() {
        return localeLanguage;
    }

    public static Boolean getLanguageFlag() {
        return languageFlag;
    }

    public static void setCountry(String country) {
        LorleTecApp.country = country;
    }

    public static void setPrimaryLanguage(String primaryLanguage) {
        LorleTecApp.primaryLanguage = primaryLanguage;
    }

    public static void setLanguageFlag(Boolean languageFlag) {
        LorleTecApp.languageFlag = languageFlag;
    }
}
