/*
 * Joins today's live class from the Livestreams menu and checks the outcome on the server and on
 * screen. Afterwards the livestreams record lst::1 has exactly one member, and the class screen's
 * users_list is visible.
 */
package de.lorletec.ui.livestreams;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.beacons.BleHost;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

/** A live class: joined from the list's Join, the member is among its members and may leave. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamJoinTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void joiningALiveClassMakesTheMemberOneOfItsMembers() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Livestreams");
        // today's live class shows under its program's name, with Join
        SignedIn.waitForText(main, "Yoga");
        SignedIn.waitForText(main, "Join").performClick();
        Intent next = SignedIn.waitForStart(main);
        new BleHost(); // the class screen binds the app's heart-rate service
        LivestreamDetailActivity detail = Robolectric.buildActivity(LivestreamDetailActivity.class, next).setup().get();

        TextView button = detail.findViewById(R.id.leave);
        // The leave button is the one clicked to join; its text turning to Leave is awaited before
        // the server is read.
        button.performClick();
        assertTrue(SignedIn.waitFor(() -> "Leave".contentEquals(button.getText())));
        // Exactly one member shows that the join added the member once.
        assertEquals(1, standIns.server().find("livestreams", "_id", "lst::1").getAsJsonArray("members").size());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.users_list).getVisibility());
    }
}
