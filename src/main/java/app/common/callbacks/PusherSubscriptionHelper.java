/*
 * Static no-op hooks that take a subscription callback plus a user event, a member list, nothing,
 * or a progress value; all four bodies are empty, so no call reaches the callback or returns
 * anything.
 */
package app.common.callbacks;

import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.model.LivestreamUsersEvent;

import java.util.List;

public final class PusherSubscriptionHelper {
    public static void notifyUserEvent(PusherSubscriptionCallback pusherSubscriptionCallback, LivestreamUsersEvent livestreamUsersEvent) {
    }

    public static void notifyMembers(PusherSubscriptionCallback pusherSubscriptionCallback, List list) {
    }

    public static void notifySubscribed(PusherSubscriptionCallback pusherSubscriptionCallback) {
    }

    public static void notifyProgress(PusherSubscriptionCallback pusherSubscriptionCallback, float progress) {
    }
}
