/*
 * Every wait here follows one pattern: idle the main looper, check, then sleep in real time so
 * background threads such as jobs, work and HTTP can progress, with limits of 150 rounds of 100
 * ms. Sign-in either runs the LoginJob directly and sets the prefs, or fills RegisterActivity's
 * form. startMain relies on signInScreen leaving the started intent queued. The view helpers walk
 * the hierarchy depth first to find, read and tap views by their text.
 */
package de.lorletec.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' user and hands: signs in (through the app's sign-in screen, or its login job as after an earlier
 * sign-in), opens the main screen and its menu, taps what shows a text, and waits with the main looper idled.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /** A user who signed in before (LoginJob through the app's JobManager) and has seen the intro. */
    public static Prefs as(String username, String password) throws Exception {
        BaseLorleTecApp app = (BaseLorleTecApp) RuntimeEnvironment.getApplication();
        // field reads private fields declared on BaseLorleTecApp, so the Application must be that
        // class.
        Prefs prefs = (Prefs) field(app, "prefs");
        // addJobInBackground only queues the job; the wait below ends once the login has stored a
        // non-empty profile id.
        jobManager().addJobInBackground(LoginJob.createParams("test").setUsername(username).setPassword(password).createJob());
        assertTrue("signed in", waitFor(() -> prefs.getProfileId() != null && !prefs.getProfileId().isEmpty()));
        // as the sign-in screen does on the login's success, and once the profile is complete
        prefs.setIsAuthenticated(false);
        prefs.setIsLoggedin();
        prefs.setIntroShown();
        return prefs;
    }

    public static JobManager jobManager() throws Exception {
        return (JobManager) field(RuntimeEnvironment.getApplication(), "jobManager");
    }

    /** Signs in on the sign-in screen as a user would (the intro already seen). */
    public static void signIn(String username, String password) throws InterruptedException {
        assertTrue("signed in", trySignIn(username, password));
    }

    /** True when the sign-in went on to the next screen, false when the app refused it with a message. */
    public static boolean trySignIn(String username, String password) throws InterruptedException {
        return signInScreen(username, password) != null;
    }

    /** The sign-in screen after its login ended, on to the next screen or with a message; null if refused. */
    private static ActivityController<RegisterActivity> signInScreen(String username, String password) throws InterruptedException {
        // Resets toasts so that a toast from an earlier step cannot end the wait below as a
        // refusal.
        ShadowToast.reset();
        new Prefs(RuntimeEnvironment.getApplication()).setIntroShown();
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        Activity register = controller.get();
        // Runs what the screen posted during setup before the fields are filled.
        idle();
        ((TextView) register.findViewById(R.id.username)).setText(username);
        ((TextView) register.findViewById(R.id.password)).setText(password);
        register.findViewById(R.id.login).performClick();
        // Polls up to 150 times 100 ms, fifteen seconds, until the screen starts an activity or
        // shows a toast; peek leaves the started intent queued.
        for (int i = 0; i < 150 && shadowOf(register).peekNextStartedActivity() == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            idleFor(100);
        }
        // Only the started activity decides: a toast alongside a start still counts as success,
        // and a timeout counts as refusal.
        return shadowOf(register).peekNextStartedActivity() != null ? controller : null;
    }

    /** The HTTP status with which the backend answers a sign-in with these credentials. */
    public static int signInStatus(String apiUrl, String username, String password) throws java.io.IOException {
        // Goes to the backend directly, not through the app; apiUrl must end with a slash, as
        // auth/login is appended to it.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(apiUrl + "auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes());
        // getResponseCode sends the request and returns the status, error statuses included,
        // without reading the body.
        return c.getResponseCode();
    }

    /** Anna signs in through the app's sign-in; the main screen starts and its first loads come in. */
    public static MainActivity openMain() throws Exception {
        return startMain().get();
    }

    public static ActivityController<MainActivity> startMain() throws Exception {
        ActivityController<RegisterActivity> register = signInScreen("anna", "training123");
        assertNotNull("signed in", register);
        // the main screen starts as a new task, which ends the sign-in
        shadowOf(register.get()).getNextStartedActivity();
        // Runs the sign-in screen through its remaining lifecycle, so it is not left resumed
        // beside the main screen.
        register.pause().stop().destroy();
        // MainActivity is built without the sign-in's intent; two seconds of looper and real time
        // follow for its first loads.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(2000);
        return main;
    }

    /**
     * The main screen as it comes back with saved state after Anna's sign-in: it reopens no start screen, so the test
     * goes on from its navigation.
     */
    public static MainActivity openMainRestored() throws Exception {
        signIn("anna", "training123");
        // A non-null saved-state Bundle makes onCreate take its restore path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        idleFor(1000);
        return main;
    }

    /** Taps the main screen's menu item with this title once it shows. */
    public static void openMenu(MainActivity main, String title) throws InterruptedException {
        ViewGroup menu = main.findViewById(R.id.bottom_navigation_menu_root);
        View[] item = new View[1];
        // Items may appear later, so the search repeats each round; when several children match,
        // the last one is kept.
        waitFor(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (withText(menu.getChildAt(i), title) != null) item[0] = menu.getChildAt(i);
            }
            return item[0] != null;
        });
        // On a timeout, the error lists the menu's visible texts.
        if (item[0] == null) throw new AssertionError("no menu item " + title + " in " + texts(menu));
        // The click goes to the item's item_root view, not to the matched child itself.
        item[0].findViewById(R.id.item_root).performClick();
        idle();
    }

    public static void idle() {
        // Runs only the tasks that are due now; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the time pass on the main looper, its delayed work included. */
    public static void idleFor(long millis) throws InterruptedException {
        // Slices of 100 ms, each moving the looper clock and sleeping real time, so background
        // threads keep pace; other lengths round up, for example 250 runs three slices.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Runs what the last slice made due.
        idle();
    }

    /** Idles the main looper until the condition holds, up to fifteen seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked after each idle and before any sleep, so one that already holds
        // returns without delay.
        for (int i = 0; i < 150; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Waits until the view with this text shows. */
    public static View waitForText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        // The lambda keeps the view it found in the array so it can be returned after the wait.
        if (!waitFor(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null)) {
            throw new AssertionError(text + " not in " + texts(activity.getWindow().getDecorView()));
        }
        return found[0];
    }

    /** The next screen the activity starts, waited for. */
    public static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent; null comes back if nothing starts within the
        // wait.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the activity started, built as the system would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The last activity of that class the screen started (permission requests and the like aside). */
    public static Intent started(Activity from, Class<?> type) {
        Intent found = null;
        // Drains the whole queue of started intents, so later calls see none of them; the last
        // match wins.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // Intents without a component, such as implicit ones, are skipped.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** The texts the user sees under the view, in layout order. */
    public static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts the user sees under the view, one a line. */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        for (String text : shown(view)) b.append(text).append('\n');
        return b.toString();
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        // Matches the whole text by its characters, spans ignored; unlike shown, it ignores
        // visibility.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <V extends View> V firstOf(View root, Class<V> type) {
        // Depth first, so the first match in layout order is returned.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows this text once it shows: the clickable view around it. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        tapAround(waitForText(activity, text));
    }

    /** Taps the clickable view around this one, as a finger on it would. */
    public static void tapAround(View v) {
        // Climbs to the nearest ancestor that has a click listener or is clickable; the root is
        // clicked even if it is neither.
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
            // Inside an AdapterView, the row is tapped through performItemClick with its position
            // and id, as the list dispatches a tap.
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /**
     * Types into a field that suggests as the user types and waits for its suggestions; then opens their list, which
     * the platform would open itself (the host never shows a window as visible). False if no answer came.
     */
    public static boolean suggest(android.widget.AutoCompleteTextView field, String text) throws InterruptedException {
        // An array, so the anonymous observer can set it.
        boolean[] answered = {false};
        android.database.DataSetObserver observer = new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }

            @Override
            public void onInvalidated() {
                answered[0] = true;
            }
        };
        // Registered before the text changes, so an answer cannot slip by before the wait starts.
        field.getAdapter().registerDataSetObserver(observer);
        field.requestFocus();
        field.setText(text);
        boolean done = waitFor(() -> answered[0]);
        field.getAdapter().unregisterDataSetObserver(observer);
        // The list opens even without an answer; the return value tells the caller.
        field.showDropDown();
        return done;
    }

    /** Taps the list row that shows this text. */
    public static void tapRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The row of the list that shows the label (a required field's ends in " *"), scrolled into view. */
    public static View row(RecyclerView list, String label) {
        // Only rows on screen exist as views, so each position is scrolled to and the attached
        // children are searched; the label must match a whole text.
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
        // Takes the row's first EditText in depth-first order.
        EditText field = firstOf(row(list, label), EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    private static Object field(Object o, String name) throws Exception {
        // The field is looked up on BaseLorleTecApp, not on o's class, so the app class's private
        // fields are found even in a subclass instance.
        Field f = BaseLorleTecApp.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
