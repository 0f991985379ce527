package de.lorletec.ui.videos;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's videos: the profile's videos count opens the list from the backend's stand-in, and a tapped video playing in the full-screen player from the media host's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void mediaHost() throws Exception {
        System.setProperty("media.host", standIns.server().url().replaceAll("^http://|/$", ""));
    }

    @After
    public void clearMediaHost() throws Exception {
        System.clearProperty("media.host");
    }

    /** The device's H.264 decoder, which Robolectric does not have: each frame gives a 16x16 picture. */
    private static void avcDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("device.avc.decoder", new ShadowMediaCodec.CodecConfig(1024, 16 * 16 * 3 / 2, (in, out) -> {
            in.position(in.limit());
            out.put(new byte[16 * 16 * 3 / 2]);
        }));
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void aListedVideoOpensInTheFullScreenPlayer() throws Exception {
        avcDecoder();
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(main, ProfilePageType.MODE_FEED);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView count = profile.findViewById(R.id.videos);
        assertTrue(SignedIn.waitFor(() -> "1".equals(count.getText().toString())));
        count.performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        RecyclerView list = videos.findViewById(R.id.fragment_video_rl_videos);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 1));

        list.getChildAt(0).findViewById(R.id.view_video_item_rl_container).performClick();
        Intent play = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenPlayerActivity.class.getName(), play.getComponent().getClassName());
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, play).setup().get();
        PlayerView view = player.findViewById(R.id.video);
        assertTrue(SignedIn.waitFor(() -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null));
        String url = view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(url, url.startsWith(standIns.server().url()) && url.contains("/appmaker/video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0/") && url.endsWith("/videos/anna-squats.mp4"));
        assertEquals(View.VISIBLE, view.getVisibility());
        // the stand-in's video plays as the clock runs
        assertTrue(SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Player p = view.getPlayer();
            return p.getPlaybackState() == Player.STATE_READY && p.isPlaying() && p.getCurrentPosition() > 0;
        }));
    }

    @Test
    public void aVideoTheMediaHostLacksEndsInItsHttpError() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FullScreenPlayerActivity.startWithUrl(main, standIns.server().url() + "appmaker/video/upload/f_mp4/v1/videos/gone.mp4");
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PlayerView view = player.findViewById(R.id.video);
        // the player retries the load a few times, a second apart, before it gives up
        assertTrue(SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return view.getPlayer() != null && view.getPlayer().getPlayerError() != null;
        }));
        assertEquals(404, ((HttpDataSource.InvalidResponseCodeException) view.getPlayer().getPlayerError().getCause()).responseCode);
    }
}
