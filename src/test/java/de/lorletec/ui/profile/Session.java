package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The tests' user: signs in through the app's own sign-in screen, and waits on the main looper. */
final class Session {

    private Session() {
    }

    /** Signs in as a user would; the app then keeps the session and profile as after any sign-in. */
    static void signIn(String username, String password) throws InterruptedException {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        ((TextView) register.findViewById(R.id.username)).setText(username);
        ((TextView) register.findViewById(R.id.password)).setText(password);
        register.findViewById(R.id.login).performClick();
        assertNotNull("signed in", waitFor(() -> shadowOf(register).peekNextStartedActivity() != null) ? "" : null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (at most ten seconds). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The next screen the activity started, built as the system would start it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
