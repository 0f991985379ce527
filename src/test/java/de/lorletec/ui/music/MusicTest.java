package de.lorletec.ui.music;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.time.Duration;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.music.ui.MusicService;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Music: a playlist of the backend, its songs, and a song tapped in the list plays through the app's MP3 player. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
        System.setProperty("media.host", server.url().replaceAll("^http://|/$", ""));
        // a project that offers music
        server.collection("projects").forEach(p -> p.getAsJsonObject("settings").addProperty("enableMusicPlaylists", true));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("media.host");
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View root, String text) throws InterruptedException {
        assertTrue(text, SignedIn.waitFor(() -> withText(root, text) != null));
        View row = withText(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** The device's MP3 decoder, which Robolectric does not have: each MPEG audio frame gives 1152 samples of silence a channel. */
    private static void mp3Decoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build());
        ShadowMediaCodec.addDecoder("device.mp3.decoder", new ShadowMediaCodec.CodecConfig(4096, 1152 * 4, (in, out) -> {
            boolean mono = (in.get(in.position() + 3) & 0xC0) == 0xC0;
            in.position(in.limit());
            out.put(new byte[1152 * (mono ? 2 : 4)]);
        }));
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void aSongTappedInAPlaylistPlays() throws Exception {
        // the device: its media session service, its MP3 decoder and its audio output
        MediaSessionService.install(RuntimeEnvironment.getApplication());
        mp3Decoder();
        int[] played = new int[1];
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played[0] += audio.length);
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_3).performClick();
        tap(main.findViewById(R.id.bottom_navigation_menu_root), "Music");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), next.getComponent().getClassName());

        // the system creates the music service that the screen's media browser binds
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, MusicService.class), service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, next).setup().get();
        View screen = music.getWindow().getDecorView();
        tap(screen, "Warm-up beats");
        tap(screen, "Morning Pulse");

        // the session plays the song, and its audio reaches the device's audio output as the clock runs
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(music);
        assertTrue(SignedIn.waitFor(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING));
        assertTrue(SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return played[0] > 44100; // half a second of the mono 16-bit song at 44.1 kHz
        }));
        assertEquals(View.VISIBLE, music.findViewById(R.id.playback).getVisibility());
        assertEquals("Morning Pulse", ((TextView) music.findViewById(R.id.title)).getText().toString());
    }
}
