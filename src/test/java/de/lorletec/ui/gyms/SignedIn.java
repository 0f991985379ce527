package de.lorletec.ui.gyms;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.robolectric.Shadows.shadowOf;

/** The seeded user signs in through the app's login (the intro already seen), then the main screen starts. */
final class SignedIn {

    private SignedIn() {
    }

    static void idleFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the condition holds, at most ten seconds. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idleFor(100);
        }
    }

    static void signIn() throws Exception {
        new Prefs(RuntimeEnvironment.getApplication()).setIntroShown();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText("anna");
        ((TextView) register.findViewById(R.id.password)).setText("training123");
        register.findViewById(R.id.login).performClick();
        until(() -> shadowOf(register).peekNextStartedActivity() != null);
    }

    /**
     * The main screen as it comes back with saved state: it reopens no start screen (the home screen is another
     * part's), so the test goes on from its navigation.
     */
    static MainActivity openMain() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new android.os.Bundle()).get();
        idleFor(1000);
        return main;
    }
}
