package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' user: signs in through the app's own sign-in screen, and waits on the main looper. */
public final class Session {

    private Session() {
    }

    /** Signs in as a user would; the app then keeps the session and profile as after any sign-in. */
    public static void signIn(String username, String password) throws InterruptedException {
        assertTrue("signed in", trySignIn(username, password));
    }

    /** True when the sign-in went on to the next screen, false when the app refused it with a message. */
    public static boolean trySignIn(String username, String password) throws InterruptedException {
        ShadowToast.reset();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        ((TextView) register.findViewById(R.id.username)).setText(username);
        ((TextView) register.findViewById(R.id.password)).setText(password);
        register.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(register).peekNextStartedActivity() != null;
    }

    /** The HTTP status with which the backend answers a sign-in with these credentials. */
    public static int signInStatus(String apiUrl, String username, String password) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(apiUrl + "auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes());
        return c.getResponseCode();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (at most ten seconds). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The first view under root showing the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the label (a required field's ends in " *"), scrolled into view. */
    public static View row(RecyclerView list, String label) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), label) != null || withText(list.getChildAt(i), label + " *") != null) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Types into the row's text field, as the keyboard would. */
    public static void type(RecyclerView list, String label, String text) {
        EditText field = firstOf(row(list, label), EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    public static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the activity started, built as the system would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
