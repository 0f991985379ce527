package app.common.callbacks;

import de.lorletec.common.beacons.HrConsumerInterface;

/**
 * The methods do not touch the interface passed in, so a null argument is accepted.
 */
public final class HrConsumerHelper {
    public static void connect(HrConsumerInterface hrConsumerInterface) {
    }

    public static void disconnect(HrConsumerInterface hrConsumerInterface) {
    }

    public static boolean isConnected(HrConsumerInterface hrConsumerInterface) {
        // Always true, whatever the connection state.
        return true;
    }

    public static int getHeartRateValue(HrConsumerInterface hrConsumerInterface) {
        // Always 0; callers cannot tell this apart from a real reading of zero.
        return 0;
    }
}
