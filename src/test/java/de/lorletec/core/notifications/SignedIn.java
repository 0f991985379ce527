package de.lorletec.core.notifications;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.birbit.android.jobqueue.JobManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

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
        prefs.setIsAuthenticated(false);
        prefs.setIntroShown();
        return prefs;
    }

    public static JobManager jobManager() throws Exception {
        return (JobManager) field(BaseLorleTecApp.class, RuntimeEnvironment.getApplication(), "jobManager");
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

    /** The process ends: the notification builder and the work manager it kept statically go with it. */
    public static void endProcess() throws Exception {
        Field instance = NotificationBuilder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field work = Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(name);
            work.setAccessible(true);
            work.set(null, null);
        }
    }

    /**
     * The device's home screen is a launcher that shows badges (it takes the badge broadcast); the badge library
     * forgets what it found on an earlier start.
     */
    public static void launcherWithBadges() throws Exception {
        for (String name : new String[]{"sIsBadgeCounterSupported", "sShortcutBadger", "sComponentName"}) {
            Field f = Class.forName("me.leolin.shortcutbadger.ShortcutBadger").getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher());
        pm.addResolveInfoForIntent(new Intent("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"), launcher());
    }

    private static ResolveInfo launcher() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.launcher";
        info.activityInfo.name = "com.example.launcher.Home";
        return info;
    }

    /** The count the launcher was last told to show on the app's icon, or -1. */
    public static int badge() {
        int count = -1;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                count = i.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    static Object field(Class<?> type, Object o, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
