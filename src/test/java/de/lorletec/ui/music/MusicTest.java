package de.lorletec.ui.music;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.MediaUser;
import de.lorletec.music.exo.MP3Player;
import de.lorletec.music.ui.MusicService;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Music: the backend's playlists, a playlist's songs, and a song played by the app's MP3 player. */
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

    @Test
    public void aSongOfAPlaylistPlays() throws Exception {
        MainActivity main = MediaUser.main();
        MediaUser.openMenu(main, "Music");
        Intent next = MediaUser.waitForStart(main);
        // the system binds the screen's media browser to the app's music service
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, MusicService.class), service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, next).setup().get();

        MediaUser.tap(music, "Warm-up beats");
        MediaUser.tap(music, "Morning Pulse");

        Field field = MusicService.class.getDeclaredField("player");
        field.setAccessible(true);
        MediaUser.waitFor(() -> {
            MP3Player p = null;
            try {
                p = (MP3Player) field.get(service);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return p != null && p.player.isPlaying();
        });
        assertEquals(View.VISIBLE, music.findViewById(R.id.playback).getVisibility());
        assertEquals("Morning Pulse", ((TextView) music.findViewById(R.id.title)).getText().toString());
    }
}
