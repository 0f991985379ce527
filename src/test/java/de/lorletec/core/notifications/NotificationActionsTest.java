/*
 * Checks the two notification actions end to end. A push is delivered to FCMService and the test
 * reads back the single notification it posts. One of its action buttons is fired by handing the
 * action's saved broadcast intent straight to NotificationActionsBroadcast. The test then waits
 * for the backend's collections to show what the resulting job sent. The backend's JSON records
 * are read and changed in place, so a job's write becomes visible in the very objects the test
 * added or lists.
 */
package de.lorletec.core.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;
import fcmhost.FcmHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user answers a notification from its buttons: the app's receiver takes the action and its job reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {

    /**
     * The gym id is used both in the check-in record and in the push's topic_target_id, so the
     * checkout concerns that check-in.
     */
    private static final String GYM = "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001";
    private static final String CONVERSATION = "cnv::3f1b7c2e-0a4d-4c55-9d1e-000000000001";
    @Rule public final StandIns standIns = new StandIns();

    /**
     * Requires exactly one posted notification, so each test may push only once.
     */
    private static Notification push(Map<String, String> data) {
        FcmHost.deliver(Robolectric.setupService(FCMService.class), data);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** The system hands the action's broadcast, with what the user typed, to the app's receiver. */
    private static void fire(Notification.Action action, Bundle typed) {
        // Copies the saved intent, so adding the typed results does not change the one held by the
        // pending intent.
        Intent intent = new Intent(shadowOf(action.actionIntent).getSavedIntent());
        if (typed != null) {
            // Attaches the typed values under the action's remote inputs, as the system does for
            // an inline reply. The Bundle's keys must match the inputs' result keys.
            RemoteInput.addResultsToIntent(action.getRemoteInputs(), intent, typed);
        }
        // The action must be addressed to the app's own receiver, which is then called directly
        // with the application context.
        assertEquals(NotificationActionsBroadcast.class.getName(), intent.getComponent().getClassName());
        new NotificationActionsBroadcast().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void leavingFromTheCheckoutNotificationChecksTheUserOutOfTheGym() throws Exception {
        Prefs prefs = SignedIn.as("anna", "training123");
        JsonObject checkin = new JsonObject();
        // An open check-in for the signed-in profile at this gym, added straight to the backend's
        // collection.
        checkin.addProperty("owner", prefs.getProfileId());
        checkin.addProperty("poi", GYM);
        standIns.server().collection("checkins").add(checkin);

        Map<String, String> data = new HashMap<>();
        data.put("category", "deep_link");
        data.put("target_type", "checkout");
        data.put("topic_target_id", GYM);
        data.put("notification_subject", "Still training?");
        data.put("message", "You seem to have left Riverside Fitness.");
        Notification shown = push(data);
        // Two buttons are expected, with leave first.
        assertEquals(2, shown.actions.length);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.checkout_leave), shown.actions[0].title.toString());

        // No typed input is needed to leave.
        fire(shown.actions[0], null);
        // The checkout updates the stored check-in object itself, which gains checked_out_at.
        assertTrue(SignedIn.waitFor(() -> checkin.has("checked_out_at")));
    }

    @Test
    public void anInlineReplyToAChatNotificationIsPostedToTheConversation() throws Exception {
        SignedIn.as("anna", "training123");
        Map<String, String> data = new HashMap<>();
        data.put("category", "message");
        data.put("conversation_id", CONVERSATION);
        data.put("notification_subject", "Ben");
        data.put("message", "Are you coming to the spinning class?");
        Notification shown = push(data);
        // Reply is the first action of a chat notification.
        Notification.Action reply = shown.actions[0];
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reply), reply.title.toString());

        Bundle typed = new Bundle();
        // EXTRA_REPLY_TEXT must be the reply input's result key, or the receiver finds no text.
        typed.putString("EXTRA_REPLY_TEXT", "On my way");
        fire(reply, typed);
        // Waits for a message in this conversation with the typed body. The has check skips
        // records that have no body_str.
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("messages").stream().anyMatch(m ->
                m.has("body_str") && CONVERSATION.equals(m.get("target").getAsString()) && "On my way".equals(m.get("body_str").getAsString()))));
    }
}
