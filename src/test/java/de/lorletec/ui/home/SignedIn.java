package de.lorletec.ui.home;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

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

    static MainActivity openMain() throws Exception {
        new Prefs(RuntimeEnvironment.getApplication()).setIntroShown();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText("anna");
        ((TextView) register.findViewById(R.id.password)).setText("training123");
        register.findViewById(R.id.login).performClick();
        for (int i = 0; i < 100 && shadowOf(register).peekNextStartedActivity() == null; i++) {
            idleFor(100);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(2000);
        return main;
    }
}
