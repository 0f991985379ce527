package de.lorletec.core.notifications;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ConcurrentModificationException;

import static org.robolectric.Shadows.shadowOf;

/** The device's home screen, as far as the app's badge count reaches it. */
public final class Launcher {

    private Launcher() {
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

    /**
     * The count the launcher was last told to show on the app's icon, or -1. The job queue's thread may send a
     * broadcast while the list is read; the read then starts again.
     */
    public static int badge() {
        int count = -1;
        try {
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                    count = i.getIntExtra("badge_count", -1);
                }
            }
        } catch (ConcurrentModificationException e) {
            return badge();
        }
        return count;
    }
}
