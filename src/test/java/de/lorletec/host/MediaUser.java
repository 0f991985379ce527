package de.lorletec.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import java.util.function.BooleanSupplier;

import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.SignedIn;
import de.sportcenter.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded member, signed in, on the main screen; screens are opened as she opens them,
 * through the main screen's pop-up menu.
 */
public final class MediaUser {

    private MediaUser() {
    }

    /** Anna signs in through the app's sign-in; the main screen shows. */
    public static MainActivity main() throws Exception {
        return SignedIn.openMain();
    }

    /** Taps the main screen's menu item with this title. */
    public static void openMenu(MainActivity main, String title) {
        ViewGroup menu = main.findViewById(R.id.bottom_navigation_menu_root);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (find(menu.getChildAt(i), title) != null) {
                menu.getChildAt(i).findViewById(R.id.item_root).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title + " in " + texts(menu));
    }

    static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + ";";
        StringBuilder b = new StringBuilder();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(texts(((ViewGroup) root).getChildAt(i)));
        return b.toString();
    }

    /** The first view showing this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the list row (or the button) that shows this text. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View v = waitForText(activity, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Waits, idling the main looper, until the view with this text shows. */
    public static View waitForText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        try {
            waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(activity.getWindow().getDecorView()));
        }
        return found[0];
    }

    public static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
