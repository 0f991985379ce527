package de.lorletec.ui.home;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.robolectric.Shadows.shadowOf;

/** The seeded user signs in through the app's login (the intro already seen), then the main screen starts. */
public final class SignedIn {

    private SignedIn() {
    }

    static void idleFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity openMain() throws Exception {
        return startMain().get();
    }

    static ActivityController<MainActivity> startMain() throws Exception {
        new Prefs(RuntimeEnvironment.getApplication()).setIntroShown();
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        Activity register = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText("anna");
        ((TextView) register.findViewById(R.id.password)).setText("training123");
        register.findViewById(R.id.login).performClick();
        for (int i = 0; i < 100 && shadowOf(register).getNextStartedActivity() == null; i++) {
            idleFor(100);
        }
        // the main screen starts as a new task, which ends the sign-in
        controller.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(2000);
        return main;
    }
}
