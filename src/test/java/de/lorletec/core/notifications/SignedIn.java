package de.lorletec.core.notifications;

import android.os.Looper;

import com.birbit.android.jobqueue.JobManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import de.belrivio.NotificationBuilder;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.store.Prefs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeded user signed in before (LoginJob through the app's JobManager) and has seen the intro. */
public final class SignedIn {

    private SignedIn() {
    }

    public static Prefs as(String username, String password) throws Exception {
        BaseLorleTecApp app = (BaseLorleTecApp) RuntimeEnvironment.getApplication();
        Prefs prefs = (Prefs) field(BaseLorleTecApp.class, app, "prefs");
        ((JobManager) field(BaseLorleTecApp.class, app, "jobManager")).addJobInBackground(
                LoginJob.createParams("test").setUsername(username).setPassword(password).createJob());
        assertTrue("signed in", waitFor(() -> !prefs.getProfileId().isEmpty()));
        prefs.setIsLoggedin();
        prefs.setIntroShown();
        return prefs;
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

    /** The process ends: the notification builder it kept statically goes with it. */
    public static void endProcess() throws Exception {
        Field instance = NotificationBuilder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Object field(Class<?> type, Object o, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
