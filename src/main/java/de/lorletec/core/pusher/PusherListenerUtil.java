/*
 * Final class whose static method takes a message listener together with a channel name and an
 * event name.
 */
package de.lorletec.core.pusher;

public final class PusherListenerUtil {

    public static void bindMessageListener(final PusherClient.OnMessageListener onMessageListener, String channelName, String eventName) {
    }

}
