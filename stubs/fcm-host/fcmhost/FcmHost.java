package fcmhost;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the Firebase Cloud Messaging host (Google Play services and the FCM backend),
 * which is not here. It hands a push to the app's messaging service the way the host does: a
 * data message with a fresh message id, passed as a {@link RemoteMessage} to
 * {@link FirebaseMessagingService#onMessageReceived}, and a new registration token to
 * {@link FirebaseMessagingService#onNewToken}. The host calls these on a worker thread; here they
 * run on the caller's thread, so a caller that needs the main thread free calls from another one.
 * The service is an instance the caller created and attached (for example with Robolectric's
 * {@code Robolectric.setupService}).
 */
public final class FcmHost {

    /** The sender the app's project has at the host. */
    public static final String SENDER = "117825188766@fcm.googleapis.com";

    private FcmHost() {
    }

    /**
     * The message the host builds from a push's data payload.
     */
    public static RemoteMessage message(Map<String, String> data) {
        // The Builder files SENDER under "to", so getFrom() is null and getSentTime() is 0 here,
        // whereas a push from the host carries its sender in getFrom() and the time it was sent.
        return new RemoteMessage.Builder(SENDER)
                .setMessageId(UUID.randomUUID().toString())
                .setData(data)
                .build();
    }

    /**
     * Delivers a data push to the service.
     */
    public static void deliver(FirebaseMessagingService service, Map<String, String> data) {
        service.onMessageReceived(message(data));
    }

    /**
     * Tells the service that the device got a new registration token.
     */
    public static void newToken(FirebaseMessagingService service, String token) {
        service.onNewToken(token);
    }
}
