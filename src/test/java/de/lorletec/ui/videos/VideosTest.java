/*
 * Tests a member's videos from start to end: opening her list from her profile, playing a video in
 * the full-screen player, a 404 from the media host, uploading a picked video to her list or to
 * the photo challenge, and the player views' own behaviour. Before each test the media host
 * property is pointed at the StandIns server, and after each test it is cleared. avcDecoder
 * registers a fake H.264 decoder with Robolectric so ExoPlayer can pick a codec. uploadPickedVideo
 * drives the picker dialog, then runs the queued upload job on the test thread.
 */
package de.lorletec.ui.videos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import de.lorletec.core.service.VideoUploadService;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.photos.PhotosTest;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.view.exo.RoundedCornerAspectLayout;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's videos: the profile's videos count opens the list from the backend's stand-in, a tapped video playing in
 * the full-screen player from the media host's stand-in, and a video picked on the list's page uploaded and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * Her profile id; the upload test expects the new video record to carry it as its owner.
     */
    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void mediaHost() throws Exception {
        System.setProperty("media.host", standIns.server().url().replaceAll("^http://|/$", ""));
    }

    @After
    public void clearMediaHost() throws Exception {
        // The property stays set for the whole JVM unless it is cleared here.
        System.clearProperty("media.host");
    }

    /** The device's H.264 decoder, which Robolectric does not have: each frame gives a 16x16 picture. */
    private static void avcDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        // Registers codec info that offers the AVC MIME type in flexible YUV 4:2:0, so codec
        // selection finds a decoder for the test MP4.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // Input buffers hold 1024 bytes. Each output frame holds 384 bytes: 16x16 = 256 luma bytes
        // plus two 8x8 chroma planes of 64 bytes each.
        ShadowMediaCodec.addDecoder("device.avc.decoder", new ShadowMediaCodec.CodecConfig(1024, 16 * 16 * 3 / 2, (in, out) -> {
            // Moves the input to its limit so the codec counts the whole sample as used.
            in.position(in.limit());
            // Writes one blank frame for each input, which is enough for the player to move on.
            out.put(new byte[16 * 16 * 3 / 2]);
        }));
        // ExoPlayer caches the decoders it finds per MIME type, so the cache is cleared here;
        // otherwise an earlier lookup could hide the decoder just added.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** Anna's profile, and its videos count opens her videos page with her one video listed. */
    private static VideoActivity openVideos() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(main, ProfilePageType.MODE_FEED);
        // The profile is started as a plain activity, while the videos page at the next step is
        // started for a result; each is read from its own queue.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView count = profile.findViewById(R.id.videos);
        assertTrue(SignedIn.waitFor(() -> "1".equals(count.getText().toString())));
        count.performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        RecyclerView list = videos.findViewById(R.id.fragment_video_rl_videos);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 1));
        return videos;
    }

    @Test
    public void aListedVideoOpensInTheFullScreenPlayer() throws Exception {
        // Must run before the player is built, so its first decoder lookup can find the AVC
        // decoder.
        avcDecoder();
        VideoActivity videos = openVideos();
        RecyclerView list = videos.findViewById(R.id.fragment_video_rl_videos);

        list.getChildAt(0).findViewById(R.id.view_video_item_rl_container).performClick();
        Intent play = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenPlayerActivity.class.getName(), play.getComponent().getClassName());
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, play).setup().get();
        PlayerView view = player.findViewById(R.id.video);
        // The player and its media item are attached after the activity is set up, so the test
        // polls until both exist.
        assertTrue(SignedIn.waitFor(() -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null));
        String url = view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        // The URL must point at the StandIns server, carry the app's transformation segment in its
        // path, and end in her video's file name.
        assertTrue(url, url.startsWith(standIns.server().url()) && url.contains("/appmaker/video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0/") && url.endsWith("/videos/anna-squats.mp4"));
        assertEquals(View.VISIBLE, view.getVisibility());
        // the stand-in's video plays as the clock runs
        assertTrue(SignedIn.waitFor(() -> {
            // Robolectric's main looper stays paused until it is idled; moving it 100 ms on each
            // poll lets the player's messages and playback clock advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Player p = view.getPlayer();
            return p.getPlaybackState() == Player.STATE_READY && p.isPlaying() && p.getCurrentPosition() > 0;
        }));
    }

    @Test
    public void aVideoTheMediaHostLacksEndsInItsHttpError() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No file named gone.mp4 is stored on the server, so the request gets a 404.
        FullScreenPlayerActivity.startWithUrl(main, standIns.server().url() + "appmaker/video/upload/f_mp4/v1/videos/gone.mp4");
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PlayerView view = player.findViewById(R.id.video);
        // the player retries the load a few times, a second apart, before it gives up
        assertTrue(SignedIn.waitFor(() -> {
            // Steps of 500 ms let the player's second-apart retries run out within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return view.getPlayer() != null && view.getPlayer().getPlayerError() != null;
        }));
        // The cast fails with ClassCastException if the error had any cause other than a bad HTTP
        // status.
        assertEquals(404, ((HttpDataSource.InvalidResponseCodeException) view.getPlayer().getPlayerError().getCause()).responseCode);
    }

    /**
     * In the open upload dialog the user picks a video of the device in the system's picker (an MP4 file that a
     * content provider hands out) and sends it; the job scheduler runs the enqueued upload. Gives the picked file.
     */
    private File uploadPickedVideo(Activity host, DialogFragment dialog) throws Exception {
        // Clears the work list PhotosTest.Host collects, so the size check below counts only this
        // upload.
        PhotosTest.Host.work.clear();
        // With nothing picked yet, submit opens the image picker, as the next assertion checks.
        dialog.getDialog().findViewById(R.id.submit).performClick();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), open.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, open).setup().get();
        // A copy of the served MP4 in the cache directory is what the content provider shares; its
        // size is later compared with the bytes the server records for the upload.
        File file = new File(host.getCacheDir(), "squats.mp4");
        try (InputStream mp4 = new URL(standIns.server().url() + "appmaker/video/upload/f_mp4/v1/videos/anna-squats.mp4").openStream()) {
            Files.write(file.toPath(), mp4.readAllBytes());
        }
        // The picker hands the pick to the system picker for a result; the answer is sent back to
        // the picker, and then the picker's own result goes back to the host.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The authority must match a FileProvider the app declares; if it doesn't, getUriForFile
        // throws IllegalArgumentException.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(host, "de.sportcenter.provider", file)));
        shadowOf(host).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView picked = dialog.getDialog().findViewById(R.id.images);
        // The dialog lists the picked video once the result has been handled.
        assertTrue(SignedIn.waitFor(() -> picked.getAdapter().getItemCount() == 1));
        // The second submit sends the pick off, which queues exactly one upload job.
        dialog.getDialog().findViewById(R.id.submit).performClick();

        assertEquals(1, PhotosTest.Host.work.size());
        VideoUploadService service = Robolectric.buildService(VideoUploadService.class).create().get();
        // onHandleWork is protected, so it is called by reflection. This runs the upload at once
        // on the test thread instead of waiting for the job scheduler.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, PhotosTest.Host.work.get(0).getIntent());
        return file;
    }

    @Test
    @Config(shadows = PhotosTest.Host.class)
    public void aPickedVideoIsUploadedAndListed() throws Exception {
        VideoActivity videos = openVideos();
        // clickMenuItem returns true only if the activity handled the add-video item.
        assertTrue(shadowOf(videos).clickMenuItem(R.id.menu_videos_add_video));
        // The dialog is added by a fragment transaction, so the test waits until the tag can be
        // found.
        assertTrue(SignedIn.waitFor(() -> videos.getSupportFragmentManager().findFragmentByTag("BaseImagePickerDialog") != null));
        File file = uploadPickedVideo(videos, (DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("BaseImagePickerDialog"));

        // the uploaded video is registered as Anna's and listed first on her videos page
        VideoAdapter adapter = (VideoAdapter) ((RecyclerView) videos.findViewById(R.id.fragment_video_rl_videos)).getAdapter();
        // Two items: the seeded video and the uploaded one.
        assertTrue(SignedIn.waitFor(() -> adapter.getItemCount() == 2));
        JsonObject upload = standIns.server().collection("uploads").get(0);
        assertEquals("video", upload.get("resource_type").getAsString());
        assertEquals(Files.size(file.toPath()), upload.get("bytes").getAsLong());
        // The public id of the upload must match the first adapter item, which shows that the new
        // video is listed at the top.
        assertEquals(upload.get("public_id").getAsString(), adapter.getItemAt(0).getSafeMedia().getVideo().getCloudinaryId());
        // Index 0 is her seeded video, so index 1 is the record the upload created.
        assertEquals(ANNA, standIns.server().collection("videos").get(1).get("owner").getAsString());
    }

    @Test
    @Config(shadows = PhotosTest.Host.class)
    public void aVideoEntersThePhotoChallenge() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.openMenu(main, main.getString(R.string.photo_challenge));
        View decor = main.getWindow().getDecorView();
        // the challenge's page shows once it has come in
        assertTrue(SignedIn.waitFor(() -> {
            // The list is looked up on every poll because its view exists only after the challenge
            // page has loaded.
            RecyclerView entries = decor.findViewById(R.id.photos);
            return entries != null && entries.getAdapter() != null && entries.getAdapter().getItemCount() == 1;
        }));
        decor.findViewById(R.id.participate).performClick();
        // Runs the pending fragment transaction that shows the picker dialog after the participate
        // tap.
        SignedIn.idle();
        // The dialog lives in the child fragment manager of the challenge fragment, not in the
        // activity's manager.
        Fragment challenge = main.findFragment(false).getChildFragmentManager().getFragments().get(0);
        uploadPickedVideo(main, (DialogFragment) challenge.getChildFragmentManager().findFragmentByTag("BaseImagePickerDialog"));

        // the video is the challenge's new entry
        RecyclerView entries = decor.findViewById(R.id.photos);
        assertTrue(SignedIn.waitFor(() -> entries.getAdapter().getItemCount() == 2));
        // The entry is the last record added to the activities collection.
        JsonObject entry = standIns.server().collection("activities").get(standIns.server().collection("activities").size() - 1);
        assertEquals("attend", entry.get("activity_type").getAsString());
        // The entry's video id must be the public id of the upload, which links the challenge
        // entry to the uploaded file.
        assertEquals(standIns.server().collection("uploads").get(0).get("public_id"), entry.getAsJsonObject("media").getAsJsonObject("video").get("cloudinary_id"));
    }

    @Test
    public void thePlayerViewPausesItsVideo() {
        ZivaPlayerView view = new ZivaPlayerView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // Starting first means pause has to switch playWhenReady from true back to false.
        view.startPlayback();
        view.pause();
        // The controller's player is the view's player, so its flag shows what pause did.
        assertFalse(((PlayerControlView) view.findViewById(R.id.exo_controller)).getPlayer().getPlayWhenReady());
    }

    @Test
    public void thePlayerViewPlaysItsVideo() {
        ZivaPlayerView view = new ZivaPlayerView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        view.play();
        assertTrue(((PlayerControlView) view.findViewById(R.id.exo_controller)).getPlayer().getPlayWhenReady());
    }

    @Test
    public void thePlayerViewHidesItsFadedController() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZivaPlayerView view = new ZivaPlayerView(activity, null);
        activity.setContentView(view);
        // Tapping play shows the controller, and its delayed hide is then scheduled on the main
        // looper.
        view.findViewById(R.id.exo_play).performClick();
        // Three seconds of looper time lets the scheduled hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(((PlayerControlView) view.findViewById(R.id.exo_controller)).isVisible());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewCornerRadiusShowsAtTheSameSize() {
        RoundedCornerAspectLayout frame = new RoundedCornerAspectLayout(Robolectric.buildActivity(Activity.class).get(), null);
        frame.setBackgroundColor(Color.RED);
        // The frame is laid out at 100x100 before its shape is updated, so the test checks that
        // the new radius applies at a size the frame already had.
        frame.layout(0, 0, 100, 100);
        // With a radius of 40, the corner pixel at (0,0) lies outside the rounded outline.
        frame.updateShape(AspectRatioFrameLayout.RESIZE_MODE_FIT, 40);
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(shown));
        // The red background is clipped away at the corner, so that pixel stays transparent.
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
    }
}
