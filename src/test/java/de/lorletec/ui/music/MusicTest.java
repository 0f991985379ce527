/*
 * Plays a playlist end to end under Robolectric. Setup points the app's media host at the test
 * server and turns music on in every project. tapFirstSong then installs MusicDevice, signs in,
 * goes from the main menu to the music screen and taps a playlist and its first song. The tests
 * read the session through MediaControllerCompat and advance the main looper's clock with
 * playsUntil, counting the audio bytes the output receives. The system property is cleared after
 * each test so it does not carry over.
 */
package de.lorletec.ui.music;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import de.lorletec.core.db.DB;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Music: a playlist of the backend, its songs, and a song tapped in the list plays through the app's MP3 player. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void musicProject() throws Exception {
        System.setProperty("media.host", standIns.server().url().replaceAll("^http://|/$", ""));
        // a project that offers music
        standIns.server().collection("projects").forEach(p -> p.getAsJsonObject("settings").addProperty("enableMusicPlaylists", true));
    }

    @After
    public void clearMediaHost() throws Exception {
        System.clearProperty("media.host");
    }

    /**
     * Waits for a view showing the text, then clicks the nearest view up the tree that has a click
     * listener, since a text sits inside its clickable row.
     */
    private static void tap(View root, String text) throws InterruptedException {
        assertTrue(text + " not in " + SignedIn.texts(root), SignedIn.waitFor(() -> SignedIn.withText(root, text) != null));
        View row = SignedIn.withText(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** Opens the music screen from the main screen's menu, as the member does, and taps the playlist's first song. */
    private static MusicActivity tapFirstSong(int[] played) throws Exception {
        // the device: its media session service, its MP3 decoder, its binding of the music service and its audio output
        MusicDevice.install(RuntimeEnvironment.getApplication());
        // Adds the byte length of each audio write to played[0], so a test can see how much audio
        // reached the output.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played[0] += audio.length);
        SignedIn.as("anna", "training123");
        // the sign-in goes on after the profile is set: the project's settings, which the main screen's menu shows, come in
        assertTrue(SignedIn.waitFor(() -> DB.queryProjectData() != null && DB.queryProjectData().isMusicAllowed()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This click comes first so that the Music entry of the bottom navigation menu is there to
        // tap.
        main.findViewById(R.id.icon_layout_3).performClick();
        tap(main.findViewById(R.id.bottom_navigation_menu_root), "Music");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records the start without running it, so the music screen is built from that
        // intent.
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, next).setup().get();
        View screen = music.getWindow().getDecorView();
        // The playlist's name opens its songs, and the first song's title starts playback.
        tap(screen, "Warm-up beats");
        tap(screen, "Morning Pulse");
        return music;
    }

    /** Waits while the clock runs. */
    private static boolean playsUntil(BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the paused main looper by 100 ms, so playback moves on only while
        // this waits.
        return SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void aSongTappedInAPlaylistPlays() throws Exception {
        int[] played = new int[1];
        MusicActivity music = tapFirstSong(played);

        // the session plays the song, and its audio reaches the device's audio output as the clock runs
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(music);
        assertTrue(SignedIn.waitFor(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING));
        // Mono 16-bit audio at 44.1 kHz is 44100 × 2 × 1 = 88200 bytes a second, so 44100 bytes is
        // half a second.
        assertTrue(playsUntil(() -> played[0] > 44100)); // half a second of the mono 16-bit song at 44.1 kHz
        assertEquals(View.VISIBLE, music.findViewById(R.id.playback).getVisibility());
        assertEquals("Morning Pulse", ((TextView) music.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theNextSongFollowsAndPlaybackStopsAfterTheLast() throws Exception {
        MusicActivity music = tapFirstSong(new int[1]);
        TextView title = music.findViewById(R.id.title);
        // at the song's end the next of the playlist plays, and after the last one playback stops and the bar hides
        assertTrue(playsUntil(() -> "Step Up".contentEquals(title.getText())));
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(music);
        assertTrue(playsUntil(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_STOPPED));
        assertEquals(View.GONE, music.findViewById(R.id.playback).getVisibility());
    }
}
