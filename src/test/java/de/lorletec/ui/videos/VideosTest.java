package de.lorletec.ui.videos;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's videos: the profile's videos count opens the list from the backend's stand-in, and a tapped video playing in the full-screen player. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
        server.stop();
    }

    @Test
    public void aListedVideoOpensInTheFullScreenPlayer() throws Exception {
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
        assertTrue(url, url.contains("/appmaker/video/upload/ac_aac,f_mp4,vc_h264:baseline:3.0/") && url.endsWith("/videos/anna-squats.mp4"));
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
