/*
 * Checks how FCMService lays out notifications. Robolectric's native graphics mode gives bitmaps
 * real pixels. Each push is delivered on its own thread and the test waits for that thread to end.
 * It then reads everything the notification manager holds, so later pushes see the notifications
 * of earlier ones still posted. A chat push carries only a message id, so the message, and its
 * photo address if any, is first added to the backend's messages collection. Pictures are fetched
 * from the backend's address, and the checks sample each one's centre pixel.
 */
package de.lorletec.core.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;
import fcmhost.FcmHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes that belong together are shown as one notification, several notifications are bundled under a summary,
 * and a push's picture, loaded from its address, is shown in the notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationStylesTest {

    /**
     * All chat messages use this one conversation, so they belong in one notification.
     */
    private static final String CONVERSATION = "cnv::3f1b7c2e-0a4d-4c55-9d1e-000000000001";
    /**
     * The sender's profile id, set as the owner of each stored message.
     */
    private static final String BEN = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002";
    @Rule public final StandIns standIns = new StandIns();

    /** The host hands the push to the service on a worker thread, as the app's blocking loads need. */
    private static List<Notification> push(Map<String, String> data) throws Exception {
        // Created on the test thread; only deliver runs on the worker.
        FCMService service = Robolectric.setupService(FCMService.class);
        Thread host = new Thread(() -> FcmHost.deliver(service, data));
        host.start();
        // waitFor's result is asserted, so a delivery that never finishes fails the test instead
        // of reading half-built state.
        assertTrue(SignedIn.waitFor(() -> !host.isAlive()));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far, not only this push's.
        return shadowOf(nm).getAllNotifications();
    }

    /** Ben writes to Anna (with a photo, if given): the message is stored in the conversation and its push names it. */
    private Map<String, String> chat(String id, String text, String photoUrl) {
        JsonObject m = new JsonObject();
        // The photo goes under media.photo.imageUrl, and only when an address is given.
        if (photoUrl != null) {
            JsonObject photo = new JsonObject();
            photo.addProperty("imageUrl", photoUrl);
            JsonObject media = new JsonObject();
            media.add("photo", photo);
            m.add("media", media);
        }
        m.addProperty("_id", id);
        m.addProperty("activity_type", "message");
        m.addProperty("owner", BEN);
        m.addProperty("target", CONVERSATION);
        m.addProperty("body_str", text);
        m.addProperty("created", "2026-12-03T18:00:00.000Z");
        // Stored before the push is built, because the push refers to the message only through
        // message_id.
        standIns.server().collection("messages").add(m);
        Map<String, String> data = new HashMap<>();
        data.put("category", "message");
        data.put("message_id", id);
        data.put("notification_subject", "ben wrote");
        data.put("message", text);
        return data;
    }

    /**
     * A deep link to the offer section. A thumb, when given, is sent as topic_target_thumb, the
     * picture's address.
     */
    private static Map<String, String> deepLink(String thumb) {
        Map<String, String> data = new HashMap<>();
        data.put("category", "deep_link");
        data.put("notification_subject", "Winter offer");
        data.put("message", "Bring a friend and train together for free.");
        data.put("target_type", "news-section");
        data.put("target", "offer");
        data.put("topic_target_title", "Offers");
        if (thumb != null) {
            data.put("topic_target_thumb", thumb);
        }
        return data;
    }

    @Test
    public void messagesOfOneConversationShareANotificationAndOtherPushesAreBundledUnderASummary() throws Exception {
        SignedIn.as("anna", "training123");
        push(chat("act::5c2a9e10-7b3f-4d2a-8e61-000000000101", "Are you at the gym?", null));
        // A second message in the same conversation.
        List<Notification> shown = push(chat("act::5c2a9e10-7b3f-4d2a-8e61-000000000102", "I kept you a bike.", null));
        // Still one notification: the second message joined the first.
        assertEquals(1, shown.size());
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown.get(0));
        assertNotNull(style);
        // Both messages are present, oldest first.
        assertEquals(List.of("Are you at the gym?", "I kept you a bike."),
                style.getMessages().stream().map(m -> m.getText().toString()).collect(Collectors.toList()));

        // A deep link is a different kind of push, so it gets a notification of its own.
        shown = push(deepLink(null));
        // Three notifications: the conversation, the deep link and a summary that now bundles
        // them.
        assertEquals(3, shown.size());
        // The summary is the one carrying FLAG_GROUP_SUMMARY; exactly one must exist.
        List<Notification> summaries = shown.stream().filter(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0).collect(Collectors.toList());
        assertEquals(1, summaries.size());
        // The subtext is the count followed by the lower-cased messages string. The count is 3,
        // from two chat messages plus one deep link.
        assertEquals("3 " + RuntimeEnvironment.getApplication().getString(R.string.messages).toLowerCase(),
                summaries.get(0).extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        // Every notification, the summary included, shares one group.
        for (Notification n : shown) {
            assertEquals(summaries.get(0).getGroup(), n.getGroup());
        }
    }

    @Test
    public void aDeepLinksPictureIsLoadedFromItsAddressAndShownInTheNotification() throws Exception {
        SignedIn.as("anna", "training123");
        List<Notification> shown = push(deepLink(standIns.server().url() + "media/winter-offer.png"));
        assertEquals(1, shown.size());
        // Inflates the notification's custom content view in the application, as the system would,
        // so its image can be inspected.
        View view = shown.get(0).contentView.apply(RuntimeEnvironment.getApplication(), null);
        ImageView picture = view.findViewById(R.id.notification_image);
        // The image view must be visible, since a picture was given.
        assertEquals(View.VISIBLE, picture.getVisibility());
        // The view holds the loaded image as a bitmap drawable.
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // the stand-in's picture is a solid green
        assertEquals(0xFF2E7D32, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void aPhotoSentInAChatIsShownInTheConversationsNotification() throws Exception {
        SignedIn.as("anna", "training123");
        List<Notification> shown = push(chat("act::5c2a9e10-7b3f-4d2a-8e61-000000000103", "Look at the new bikes!",
                standIns.server().url() + "media/bikes.png"));
        // The photo message still makes only one notification.
        assertEquals(1, shown.size());
        List<NotificationCompat.MessagingStyle.Message> messages =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown.get(0)).getMessages();
        // One chat push gives two messages: the text, then a second entry that holds the photo.
        assertEquals(2, messages.size());
        // The photo entry carries an image type and a content URI instead of text.
        assertEquals("image/*", messages.get(1).getDataMimeType());
        // The photo is read back through the content resolver from the URI the notification holds,
        // so the app must have saved it where the resolver can open it.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(messages.get(1).getDataUri())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // The same centre pixel is expected as for the deep link's picture.
            assertEquals(0xFF2E7D32, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
    }
}
