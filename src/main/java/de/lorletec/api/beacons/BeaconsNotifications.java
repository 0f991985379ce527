/*
 * Shows a beacon notification by finding a static notifications method through reflection and
 * invoking it, then posts a WorkoutBeaconPopup with the same text on the default EventBus. A null
 * lookup result ends the call with nothing shown or posted.
 */
package de.lorletec.api.beacons;

import android.content.Context;

import de.lorletec.common.utils.ReflectionUtils;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class BeaconsNotifications {

    public static void notifyBeacon(Context context, String text, boolean showShopAction, boolean showWorkoutAction) {
        Method m = ReflectionUtils.findMethod("de.lorletec.core.notifications.Notifications", "showBeaconNotification", new Class[]{Context.class, String.class, boolean.class, boolean.class});
        if (m == null) {
            // no notifications class
            return;
        }
        ReflectionUtils.invokeStatic(m, context, text, showShopAction, showWorkoutAction);
        EventBus.getDefault().post(new WorkoutBeaconPopup(text));
    }
}
