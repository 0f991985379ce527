package app.common.callbacks;

import de.lorletec.common.beacons.HrConsumerInterface;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the state of heart rate consumers that have none of their own: a consumer receives values
 * from the start, release stops that and activate starts it again.
 */
public final class HrConsumerHelper {

    /**
     * Consumers that were released and not activated since; weak, so a dropped consumer goes away.
     */
    private static final Set<HrConsumerInterface> released = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void connect(HrConsumerInterface hrConsumerInterface) {
        released.remove(hrConsumerInterface);
    }

    public static void disconnect(HrConsumerInterface hrConsumerInterface) {
        released.add(hrConsumerInterface);
    }

    public static boolean isConnected(HrConsumerInterface hrConsumerInterface) {
        return !released.contains(hrConsumerInterface);
    }

    /**
     * The type of such consumers, apart from the web view (0), livestream (1), workout station (2)
     * and toolbar (3) consumers.
     */
    public static int getHeartRateValue(HrConsumerInterface hrConsumerInterface) {
        return 4;
    }
}
