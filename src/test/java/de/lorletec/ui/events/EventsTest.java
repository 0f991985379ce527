/*
 * Opens an event from the Events menu, checks its detail page and records the member's RSVP. The
 * details activity is built from the intent the tap started and polled for its description,
 * artist, one photo and one video. Tapping going must store an activities record of type rsvp with
 * status yes for the event's target, after which the going button is disabled.
 */
package de.lorletec.ui.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The events: the backend's events listed (on a tall screen, so that all rows show), one opened with its artist, picture
 * and video, and the member's RSVP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EventsTest {

    /**
     * Its server() is read after the tap on going to find the stored RSVP.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void anEventOpensAndGoingRegistersTheMembersRsvp() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Events");
        SignedIn.tap(main, "Summer run at the harbour");
        // waitForStart returns the intent the tap on the row started, checked here for its target
        // class.
        Intent next = SignedIn.waitForStart(main);
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(details, "A 5 km fun run for all members, followed by a barbecue.");
        // its artist, picture and video
        SignedIn.waitForText(details, "DJ Kai");
        // Exactly one child in each list: the event's single picture and single video.
        assertTrue(SignedIn.waitFor(() -> ((RecyclerView) details.findViewById(R.id.photos)).getChildCount() == 1
                && ((RecyclerView) details.findViewById(R.id.videos)).getChildCount() == 1));

        details.findViewById(R.id.button_going).performClick();
        // The RSVP lands in the activities collection under the event's target; findOrNull lets
        // the poll see null until it is stored.
        assertTrue(SignedIn.waitFor(() -> standIns.server().findOrNull("activities", "target", "nws::e1") != null));
        JsonObject rsvp = standIns.server().findOrNull("activities", "target", "nws::e1");
        // Type and status together tell the RSVP apart from any other activity on the same target.
        assertEquals("rsvp", rsvp.get("activity_type").getAsString());
        assertEquals("yes", rsvp.get("status").getAsString());
        // SignedIn.idle() runs before the button check, which reads the state without a wait.
        SignedIn.idle();
        assertFalse(details.findViewById(R.id.button_going).isEnabled());
    }
}
