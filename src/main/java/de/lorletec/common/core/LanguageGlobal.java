/*
 * Resolves the app language from saved preferences or the device locale, and builds Resources or
 * Contexts for a given language. getSavedLanguage and applySavedLocale both read the private
 * preferences file "new_prefs". The first honours the IS_LANGUAGE_ALLOWED flag and falls back to a
 * supported default. The second applies any stored code as the process default locale.
 */
package de.lorletec.common.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;

import java.util.Locale;

public class LanguageGlobal {
    public static final String[] supportedLanguages = new String[]{"de", "en", "nl", "es", "it"};

    /**
     * Example: a device locale of fr_FR gives "fr", which is not in the list, so the result is
     * "en"; de_AT gives "de".
     */
    public static String getDefaultLanguage() {
        String current = Locale.getDefault().getLanguage();
        for (String s : supportedLanguages) {
            if (s.equals(current)) {
                return s;
            }
        }
        return "en";
    }

    public static String getSavedLanguage(Context activity) {
        String appLangCode = null;
        // The result is null only if reading the preferences throws before the fallback runs.
        try {
            SharedPreferences prefs = activity.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
            if (prefs != null) {
                boolean isAllowed = prefs.getBoolean("IS_LANGUAGE_ALLOWED", false);
                // When the flag is false, any stored code is ignored and the device default is
                // used.
                if (isAllowed) {
                    appLangCode = prefs.getString("LS_LANGUAGE", "");
                }
            }
            if (Empty.isEmpty(appLangCode)) {
                appLangCode = getDefaultLanguage();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return appLangCode;
    }

    public static Context applySavedLocale(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
            // Unlike getSavedLanguage, this method does not check the IS_LANGUAGE_ALLOWED flag.
            if (prefs != null && prefs.contains("LS_LANGUAGE")) {
                String appLangCode = prefs.getString("LS_LANGUAGE", "");
                if (!Empty.isEmpty(appLangCode)) {
                    Locale savedLocale = new Locale(appLangCode);
                    // This changes the JVM-wide default locale, which later getDefaultLanguage
                    // calls will also see.
                    Locale.setDefault(savedLocale);

                    Resources res = context.getResources();
                    Configuration conf = new Configuration(res.getConfiguration());
                    conf.setLocale(savedLocale);
                    // Returns a new context; on any exception or a missing or empty code, the
                    // original context is returned unchanged.
                    return context.createConfigurationContext(conf);
                }
            }
        } catch (Exception ignored) {
        }
        return context;
    }

    public static Resources getLocalizedResources(String mLanguage, Context context) {
        if (Empty.isEmpty(mLanguage)) {
            return context.getResources();
        }
        // Returns the existing resources when the first configured locale already has the
        // requested language, which avoids creating a configuration context.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            if (locales.size() > 0) {
                String langTag = locales.get(0).getLanguage();
                if (Compare.equalsOrBothEmpty(langTag, mLanguage)) {
                    // same language
                    return context.getResources();
                }
            }
        } else {
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale != null) {
                String langTag = locale.getLanguage();
                if (Compare.equalsOrBothEmpty(langTag, mLanguage)) {
                    // same language
                    return context.getResources();
                }
            }
        }

        // Example: "nl" on a German device copies the configuration, sets the locale to nl and
        // returns the resources of the derived context.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale(mLanguage));
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();

    }
}
