/*
 * Writes the language prefs, attaches the Robolectric application to a new LorleTecApp, then reads
 * the first locale of its resources and the app's static language values; Locale.setDefault plays
 * the device language.
 */
package de.lorletec;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import de.lorletec.host.AppProcess;

import static org.junit.Assert.assertEquals;

/** The locale LorleTecApp.attachBaseContext gives the app, chosen by core.Language from the saved prefs and the device. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private static void save(boolean allowed, String language) {
        // commit writes synchronously, so the next attachBaseContext sees the values.
        RuntimeEnvironment.getApplication().getSharedPreferences("new_prefs", 0).edit()
                .putBoolean("IS_LANGUAGE_ALLOWED", allowed).putString("LS_LANGUAGE", language).commit();
    }

    /** The language of the resources the app starts with. */
    private static String started() {
        LorleTecApp app = new LorleTecApp();
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        return app.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void aSavedLanguageIsUsedOnlyWhileTheProjectAllowsIt() {
        Locale.setDefault(Locale.US);
        save(true, "de");
        assertEquals("de", started());
        assertEquals("de", LorleTecApp.getPrimaryLanguage());
        // While allowed, the saved language wins over the US default and the flag reads false.
        assertEquals(Boolean.FALSE, LorleTecApp.getLanguageFlag());

        save(false, "de");
        // With permission off, the saved de is ignored, the English default is used and the flag
        // turns true.
        assertEquals("en", started());
        assertEquals(Boolean.TRUE, LorleTecApp.getLanguageFlag());
    }

    @Test
    public void anUnsupportedDeviceLanguageFallsBackToEnglish() {
        Locale.setDefault(Locale.FRANCE);
        try {
            save(false, null);
            started();
            // A French device with nothing saved falls back to English, while an Italian device
            // keeps Italian.
            assertEquals("en", LorleTecApp.getPrimaryLanguage());
            Locale.setDefault(Locale.ITALY);
            started();
            assertEquals("it", LorleTecApp.getPrimaryLanguage());
        } finally {
            // Restores the default even when an assertion fails, since the default locale is
            // shared by every later test in the JVM.
            Locale.setDefault(Locale.US);
        }
    }
}
