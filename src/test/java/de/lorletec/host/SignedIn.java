package de.lorletec.host;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.birbit.android.jobqueue.JobManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.store.Prefs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user who signed in before (LoginJob through the app's JobManager) and has seen the intro. */
public final class SignedIn {

    private SignedIn() {
    }

    public static void as(String username, String password) throws Exception {
        BaseLorleTecApp app = (BaseLorleTecApp) RuntimeEnvironment.getApplication();
        Prefs prefs = (Prefs) field(app, "prefs");
        ((JobManager) field(app, "jobManager")).addJobInBackground(
                LoginJob.createParams("test").setUsername(username).setPassword(password).createJob());
        assertTrue("signed in", waitFor(() -> prefs.getProfileId() != null));
        // as the sign-in screen does on the login's success, and once the profile is complete
        prefs.setIsAuthenticated(false);
        prefs.setIsLoggedin();
        prefs.setIntroShown();
    }

    /** Idles the main looper until the condition holds, up to ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** The texts the user sees under the view, one a line. */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = BaseLorleTecApp.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
