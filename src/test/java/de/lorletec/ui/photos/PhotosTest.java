/*
 * Drives the own photos upload from picker and crop through ImageUploadService to the server and
 * the photos grid, and checks how a refused upload is reported. Uploads are enqueued as
 * JobIntentService work. The Host shadow keeps each enqueued JobWorkItem in a static list, and
 * runUpload replays the single captured intent through onHandleWork. The upload therefore runs on
 * the test thread at the point the test chooses.
 */
package de.lorletec.ui.photos;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.app.JobIntentService;
import androidx.exifinterface.media.ExifInterface;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.image.PhotosActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The own photos: a picture picked in the system's picker is cropped, uploaded to the media host's stand-in,
 * registered with the backend and shown in the photos grid; an upload that the media host refuses offers a retry. Pictures are drawn and cropped for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotosTest.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {

    /**
     * The same profile id FollowListsTest uses for the member signed in as anna;
     * PhotosActivity.start opens that profile's photos.
     */
    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";

    /** The system's job scheduler, which hands enqueued work to the app's JobIntentService as the device does. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Host extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Holds every item enqueued during a test, in order. It is static because Robolectric
         * creates the shadow instance itself, so tests reach the list through the class.
         */
        public static final List<JobWorkItem> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item);
            // Still delegates, so the base shadow records the scheduled job as it otherwise would.
            return super.enqueue(job, item);
        }
    }

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void clearWork() throws Exception {
        // Items left from an earlier test would break runUpload's size check and the index-based
        // replay.
        Host.work.clear();
    }

    /**
     * Builds the activity that from last started for a result, after checking its target class.
     * Robolectric only records such starts, and each call consumes one.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The job scheduler runs the one enqueued upload. */
    public static void runUpload() throws Exception {
        assertEquals(1, Host.work.size());
        ImageUploadService service = Robolectric.buildService(ImageUploadService.class).create().get();
        // onHandleWork is protected in JobIntentService, so it is looked up on that class and made
        // accessible.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, Host.work.get(0).getIntent());
    }

    public static byte[] picture() {
        // Builds a 64x48 solid blue picture. The 64 is the width the first test expects to reach
        // the server.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** In the app's picture dialog the user picks a small picture in the system's picker, crops it and sends it. */
    public static void pickAndSend(Activity host, DialogFragment dialog) throws Exception {
        // The first submit click opens the picker; the same button is clicked again at the end to
        // send the picked picture.
        dialog.getDialog().findViewById(R.id.submit).performClick();

        // the system's picker gives a small picture
        Activity picker = next(host, ImagePickerActivity.class);
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Fgym.png");
        // Reads of this URI through the content resolver now return the PNG bytes, so the crop
        // screen can decode them.
        shadowOf(picker.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture()));
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker had launched the system's document chooser; answering that launch with
        // RESULT_OK and the URI plays the user's choice.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        UCropActivity crop = next(picker, UCropActivity.class);
        UCropView cropView = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // uCrop decodes the image into its view asynchronously, and cropping needs the image
        // there.
        assertTrue(SignedIn.waitFor(() -> cropView.getCropImageView().getDrawable() != null));
        // The crop menu action saves the cropped image and finishes the activity with its result,
        // hence the wait for isFinishing.
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        assertTrue(SignedIn.waitFor(crop::isFinishing));
        // Results go back by hand in reverse order of the launches: first the crop result to the
        // picker, then the picker's result to the host.
        shadowOf(picker).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView picked = dialog.getDialog().findViewById(R.id.images);
        assertTrue(SignedIn.waitFor(() -> picked.getAdapter().getItemCount() == 1));
        dialog.getDialog().findViewById(R.id.submit).performClick();
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShown() throws Exception {
        SignedIn.as("anna", "training123");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity plays the screen that opens the photos. start only records the intent,
        // which next turns into PhotosActivity.
        PhotosActivity.start(profile, ANNA, "anna", null);
        PhotosActivity photos = next(profile, PhotosActivity.class);
        // Its first fragment is taken as PhotosFragment, whose recyclerWrapper is read at the end.
        PhotosFragment fragment = (PhotosFragment) photos.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shadowOf(photos).clickMenuItem(1));
        // The dialog is shown through the fragment's child manager, and the fragment transaction
        // commits after the click returns.
        assertTrue(SignedIn.waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("BaseImagePickerDialog") != null));
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("BaseImagePickerDialog");
        pickAndSend(photos, dialog);

        runUpload();

        // the picture, as cropped and uploaded, shows in the own photos
        assertTrue(SignedIn.waitFor(() -> fragment.recyclerWrapper.getItems().size() == 1));
        JsonObject upload = standIns.server().collection("uploads").get(0);
        assertEquals(64, upload.get("width").getAsInt());
        assertEquals(upload.get("public_id").getAsString(), fragment.recyclerWrapper.getItems().get(0).cloudinaryId);
    }

    @Test
    public void aPhotoTakenSidewaysIsUploadedUpright() throws Exception {
        SignedIn.as("anna", "training123");
        // a camera's JPEG, stored 64x48 and tagged to be shown turned by 90 degrees
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gym.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // ExifInterface rewrites only the orientation tag in the file; the pixels stay 64 wide and
        // 48 high.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Image image = new Image();
        image.file = file;
        // The upload is started straight through the service's builder, without picker or crop, so
        // only the service's handling of the tag is under test.
        ImageUploadService.createMediaBuilder("photos", BaseImageUploadDialogFragment.newMediaUploadParams(null, "photos")
                .type(PhotoUploadTypeEnum.PROFILE)).imageList(new ArrayList<>(List.of(image))).start(RuntimeEnvironment.getApplication());
        runUpload();

        JsonObject upload = standIns.server().collection("uploads").get(0);
        // Turning by 90 degrees swaps the sides: a picture stored as 64x48 arrives 48 wide and 64
        // high.
        assertEquals(48, upload.get("width").getAsInt());
        assertEquals(64, upload.get("height").getAsInt());
    }

    @Test
    public void anUploadTheMediaHostRefusesRegistersNothingAndOffersARetry() throws Exception {
        SignedIn.as("anna", "training123");
        // the media host no longer knows the app's secret: the signature does not match
        standIns.server().collection("cloudinary_accounts").get(0).addProperty("api_secret", "a rotated secret");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gym.png");
        Files.write(file.toPath(), picture());
        Image image = new Image();
        image.file = file;
        ImageUploadService.createMediaBuilder("photos", BaseImageUploadDialogFragment.newMediaUploadParams(null, "photos")
                .type(PhotoUploadTypeEnum.PROFILE)).imageList(new ArrayList<>(List.of(image))).start(RuntimeEnvironment.getApplication());
        runUpload();

        // Neither collection has an entry: after the refused upload, nothing reached the photo
        // registration.
        assertTrue(standIns.server().collection("uploads").isEmpty());
        assertTrue(standIns.server().collection("photos").isEmpty());
        // The failure is looked up by notification id 8282, and its first action must carry the
        // app's retry label.
        Notification failed = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(8282);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry), failed.actions[0].title.toString());
    }

    @Test
    public void aFailedUploadIsNotReportedAgainWithTheNextOne() throws Exception {
        SignedIn.as("anna", "training123");
        JsonObject account = standIns.server().collection("cloudinary_accounts").get(0);
        String secret = account.get("api_secret").getAsString();
        account.addProperty("api_secret", "a rotated secret");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gym.png");
        Files.write(file.toPath(), picture());
        // One service instance handles both jobs, so anything it keeps from the failed first job
        // is still there for the second.
        ImageUploadService service = Robolectric.buildService(ImageUploadService.class).create().get();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // Each round enqueues one upload and replays Host.work's item at that round's index, so
        // the list holds exactly one item per round.
        for (int i = 0; i < 2; i++) {
            Image image = new Image();
            image.file = file;
            ImageUploadService.createMediaBuilder("photos", BaseImageUploadDialogFragment.newMediaUploadParams(null, "photos")
                    .type(PhotoUploadTypeEnum.PROFILE)).imageList(new ArrayList<>(List.of(image))).start(RuntimeEnvironment.getApplication());
            work.invoke(service, Host.work.get(i).getIntent());
            // the media host knows the app's secret again for the second upload
            account.addProperty("api_secret", secret);
        }

        // the second upload went through, and the first one's failure is not shown again
        assertEquals(1, standIns.server().collection("uploads").size());
        // After the second upload succeeds, nothing is posted under id 8282, so the first
        // failure's notification is gone.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(8282));
    }
}
