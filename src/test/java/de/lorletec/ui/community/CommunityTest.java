/*
 * Tests the community tab of MainActivity against the StandIns server. One test opens the member
 * list, opens a member's ProfileActivity, and follows and then unfollows that member. The other
 * checks that after MainActivity is destroyed no subscriber for OnGetProfilesEvent remains on the
 * default EventBus. Views are looked up from the window's decor view after the tab icon is
 * clicked. SignedIn.waitFor polls wherever the screen has to wait on server data.
 */
package de.lorletec.ui.community;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community: a member browses the other members of the stand-in server, opens one's profile and follows him. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aMemberFromTheListIsFollowedAndUnfollowed() throws Exception {
        // Signs in before MainActivity is built.
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This icon switches MainActivity to the community tab.
        main.findViewById(R.id.icon_layout_4).performClick();
        View decor = main.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.recycler_view) != null));
        RecyclerView members = decor.findViewById(R.id.recycler_view);
        // Waits for more than three items, the header and three members, before any row is
        // touched.
        assertTrue(SignedIn.waitFor(() -> members.getAdapter().getItemCount() > 3));
        // the grid of members (thumbnails, by username) under the header of influencers and partners: anna, ben, clara
        // scrolled again while waiting: a later load of the list may lay it out anew
        assertTrue(SignedIn.waitFor(() -> {
            // Position 2 is the second member after the header; scrolling inside the poll handles
            // a reload that lays the list out again.
            members.scrollToPosition(2);
            return members.findViewHolderForAdapterPosition(2) != null;
        }));
        members.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the row starts ProfileActivity with that member's Profile as a parcelable extra;
        // its username confirms which row was tapped.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ben", ((Profile) profile.getParcelableExtra("EXTRA_PROFILE")).getUsername());

        ProfileActivity ben = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        View page = ben.getWindow().getDecorView();
        // The profile activity loads its data asynchronously, so the test waits until the username
        // appears among the page's texts.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(page).contains("ben")));
        TextView follow = ben.findViewById(R.id.my_profile);
        TextView followers = ben.findViewById(R.id.followers);
        // The follower count starts at 0. The first click raises it to 1 and relabels the button
        // Unfollow, the second goes back to 0 and Follow, and each change is awaited because it
        // goes through the server.
        assertEquals("0", followers.getText().toString());
        follow.performClick();
        assertTrue(SignedIn.waitFor(() -> "1".contentEquals(followers.getText()) && "Unfollow".contentEquals(follow.getText())));
        follow.performClick();
        assertTrue(SignedIn.waitFor(() -> "0".contentEquals(followers.getText()) && "Follow".contentEquals(follow.getText())));
    }

    @Test
    public void theProfilesPagesStopListeningWhenTheScreenCloses() throws Exception {
        SignedIn.as("anna", "training123");
        // The controller is kept so the activity can be taken through pause, stop and destroy
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.icon_layout_4).performClick();
        View decor = main.getWindow().getDecorView();
        // Waits until the pager holds at least one page, so its pages have started before the
        // screen is closed.
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.profiles_pager) != null
                && ((ViewPager) decor.findViewById(R.id.profiles_pager)).getChildCount() > 0));
        controller.pause().stop().destroy();
        // Once the activity is destroyed, no subscriber for the profiles event may remain on the
        // default EventBus.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(OnGetProfilesEvent.class));
    }
}
