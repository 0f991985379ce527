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
public final class GymsFlow {

    private GymsFlow() {
    }

    public static void idleFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the condition holds, at most ten seconds. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idleFor(100);
        }
    }

    public static void signIn() throws Exception {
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
    public static MainActivity openMain() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new android.os.Bundle()).get();
        idleFor(1000);
        return main;
    }

    /** The gyms tab of the main screen's navigation, on its list page, once the gyms arrived. */
    public static MainActivity openGymsList() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.icon_layout_2).performClick();
        idleFor(200);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        until(() -> texts(main.getWindow().getDecorView()).contains("Riverside Fitness"));
        return main;
    }

    /** The texts the screen shows, in layout order. */
    public static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The last activity of that class the screen started (permission requests and the like aside). */
    public static android.content.Intent started(Activity from, Class<?> type) {
        android.content.Intent found = null;
        for (android.content.Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Taps the list row that shows this text. */
    public static void tapRow(android.view.View root, String text) {
        android.view.View v = withText(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** The view showing exactly this text. */
    public static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
