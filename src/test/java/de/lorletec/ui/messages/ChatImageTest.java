/*
 * Sends a picture in the group chat end to end: the attach dialog, the image picker, the crop
 * screen, the upload job, the posted message and its live delivery to a second member. Robolectric
 * starts no activity by itself. So each step builds the next activity from the intent the previous
 * one started, and results are handed back by hand. The queued job is taken from
 * PhotosTest.Host.work and run directly. The server's uploads and messages collections are then
 * read to compare the message's photo fields with the upload.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

import de.lorletec.core.service.ImageUploadService;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.photos.PhotosTest;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An image sent in the group chat: picked and cropped through the chat's attach button, uploaded to the media
 * host's stand-in, posted as a message with the uploaded picture's address, shown in the chat and received live by
 * another member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotosTest.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatImageTest {

    /**
     * Conversation id of the group chat, which the sent message must target.
     */
    private static final String GROUP = "cnv::3f1b7c2e-0a4d-4c55-9d1e-000000000002";

    @Rule public final StandIns standIns = new StandIns();

    /**
     * work holds the jobs queued through the shadow and is emptied before each test. Without that,
     * the size check of one would also count jobs from earlier tests.
     */
    @Before
    public void clearWork() throws Exception {
        PhotosTest.Host.work.clear();
    }

    /**
     * Takes the activity that from started for a result and asserts its class. Only then is it
     * built and set up, so a wrong screen fails here.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A 64 by 48 solid green bitmap encoded as PNG, so the picker and crop screens get real,
     * decodable bytes.
     */
    private static byte[] picture() {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The chat row that shows a picture, or null. */
    private static View withPicture(RecyclerView messages) {
        // Looks only at attached rows. A row counts when its image holder is visible and holds
        // exactly one child.
        for (int i = 0; i < messages.getChildCount(); i++) {
            ViewGroup images = messages.getChildAt(i).findViewById(R.id.adapter_chat_images_holder);
            if (images != null && images.getVisibility() == View.VISIBLE && images.getChildCount() == 1) {
                return messages.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void anImageAttachedInTheChatIsUploadedSentAndShown() throws Exception {
        SignedIn.signIn("anna", "training123");
        OtherMember ben = new OtherMember(standIns, "ben", "running456");
        // The second member subscribes for incoming messages before anything is sent, so the live
        // event at the end is not missed.
        ben.subscribe("private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000002", "message-incoming");
        Activity conversations = MessagesTest.openConversations();
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 2));
        ChatActivity chat = (ChatActivity) MessagesTest.openChat(conversations, "Morning runners");
        RecyclerView messages = chat.findViewById(R.id.activity_chat_rv_chat);
        assertTrue(SignedIn.waitFor(() -> SignedIn.shown(messages).contains("Meeting point is the park gate at 6:30.")));

        // the attach button opens the picture dialog; its button opens the picker
        chat.findViewById(R.id.activity_chat_btn_camera).performClick();
        SignedIn.idle();
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("BaseImagePickerDialog");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.submit).performClick();
        Activity picker = next(chat, ImagePickerActivity.class);
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Frun.png");
        // The picker reads the chosen URI through the content resolver, so the PNG must be
        // registered there before the pick result is delivered.
        shadowOf(picker.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture()));
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        UCropActivity crop = next(picker, UCropActivity.class);
        UCropView cropView = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        assertTrue(SignedIn.waitFor(() -> cropView.getCropImageView().getDrawable() != null));
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        assertTrue(SignedIn.waitFor(crop::isFinishing));
        // Results go back in reverse order: first crop to picker, then picker to chat, each with
        // the result code and intent the finished activity set.
        shadowOf(picker).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView picked = dialog.getDialog().findViewById(R.id.images);
        assertTrue(SignedIn.waitFor(() -> picked.getAdapter().getItemCount() == 1));
        // Submit is clicked a second time. The first click opened the picker; with one image
        // picked, this click hands the picture on for upload.
        dialog.getDialog().findViewById(R.id.submit).performClick();

        // the job scheduler runs the upload
        assertEquals(1, PhotosTest.Host.work.size());
        // Exactly one job was queued. The service is built and created, but its work is run
        // directly instead of through the scheduler.
        ImageUploadService service = Robolectric.buildService(ImageUploadService.class).create().get();
        // onHandleWork is protected in JobIntentService, so reflection calls it on this thread
        // with the queued job's intent.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, PhotosTest.Host.work.get(0).getIntent());

        JsonObject upload = standIns.server().collection("uploads").get(0);
        // The messages collection already holds three messages, so the new one is at index 3.
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("messages").size() == 4));
        JsonObject sent = standIns.server().collection("messages").get(3);
        assertEquals(GROUP, sent.get("target").getAsString());
        JsonObject photo = sent.getAsJsonObject("media").getAsJsonObject("photo");
        assertEquals(upload.get("public_id").getAsString(), photo.get("cloudinary_id").getAsString());
        assertEquals(upload.get("url").getAsString(), photo.get("source").getAsString());
        // shown in the chat, and live in another member's app
        assertTrue(SignedIn.waitFor(() -> withPicture(messages) != null));
        assertTrue(SignedIn.waitFor(() -> ben.first("message-incoming") != null));
        assertTrue(ben.first("message-incoming").toString().contains(upload.get("public_id").getAsString()));
    }
}
