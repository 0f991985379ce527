/*
 * Two tests that run a member's video from her profile into the full-screen player. One checks
 * that the player shows the comment count the server has now, not the count the list loaded. The
 * other checks that workout fields on a video survive being parcelled into the player's intent.
 * Both go through openHerVideos: sign in, open her profile on its feed page, tap its videos count,
 * and wait for the videos list to show its one row.
 */
package de.lorletec.ui.videos;

import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.core.model.useractivity.UserActivity;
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

/** The full-screen player shows a member's video with its post as the backend has it now. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {

    /**
     * Gives the server whose collections the tests read and change before the screens load them.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void thePlayerShowsTheVideosPost() throws Exception {
        // the video itself comes from the media host's stand-in
        System.setProperty("media.host", standIns.server().url().replaceAll("^http://|/$", ""));
        // System properties are shared by the whole JVM, so the finally block clears the host even
        // when playback fails, and later tests don't pick it up.
        try {
            playTheVideo();
        } finally {
            System.clearProperty("media.host");
        }
    }

    @Test
    public void aWorkoutHandedToThePlayerKeepsItsData() throws Exception {
        // the video is of Anna's 5 km run
        JsonObject video = standIns.server().find("videos", "_id", "act::4b8e2f60-video-000000000001");
        // The video is changed before openHerVideos runs, so the list and the intent it builds
        // already carry the workout type and data.
        video.addProperty("activity_type", "workout");
        video.add("workout_data", JsonParser.parseString("{\"sport_type\": \"running\", \"distance\": 5000}"));
        VideoActivity videos = openHerVideos();
        ((RecyclerView) videos.findViewById(R.id.fragment_video_rl_videos)).getChildAt(0).findViewById(R.id.view_video_item_rl_container).performClick();
        // Android hands the player its intent through a parcel
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back does what Android does between
        // activities, so any field that isn't parcelled comes back empty.
        shadowOf(videos).getNextStartedActivityForResult().intent.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of what was just written.
        parcel.setDataPosition(0);
        UserActivity run = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("key_useractivity");
        assertEquals("running", run.getSportType());
        // A delta of 0 is fine here because 5000 is exact as a float.
        assertEquals(5000f, run.getDistance(), 0f);
    }

    private VideoActivity openHerVideos() throws Exception {
        MainActivity main = SignedIn.openMain();
        BaseProfileActivityNew.startProfilePage(main, ProfilePageType.MODE_FEED);
        // SignedIn.started gives the intent the main screen fired for the profile, and the profile
        // activity is built from it.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, SignedIn.started(main, ProfileActivity.class)).setup().get();
        TextView count = profile.findViewById(R.id.videos);
        // The count reads "1" only after her profile's data has come in, so tapping it earlier
        // could open an empty list.
        assertTrue(SignedIn.waitFor(() -> "1".equals(count.getText().toString())));
        count.performClick();
        // The count opens the videos page for a result, so the intent is taken from the
        // started-for-result queue.
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = videos.findViewById(R.id.fragment_video_rl_videos);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 1));
        return videos;
    }

    private void playTheVideo() throws Exception {
        VideoActivity videos = openHerVideos();
        RecyclerView list = videos.findViewById(R.id.fragment_video_rl_videos);
        // two members commented on the video since the list came
        standIns.server().find("videos", "_id", "act::4b8e2f60-video-000000000001").addProperty("act_cmn_count", 2);
        // The count is raised after the row is on screen, so the row still holds the old value;
        // only a fresh fetch by the player can show the new one.
        list.getChildAt(0).findViewById(R.id.view_video_item_rl_container).performClick();
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class,
                shadowOf(videos).getNextStartedActivityForResult().intent).setup().get();
        TextView comments = player.findViewById(R.id.activity_fullscreen_player_tv_comments);
        // The player pads the count to two digits, so a count of 2 is shown as "02".
        assertTrue(SignedIn.waitFor(() -> "02".equals(comments.getText().toString())));
    }
}
