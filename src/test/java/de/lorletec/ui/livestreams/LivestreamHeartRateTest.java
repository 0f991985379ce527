/*
 * Checks that a connected chest strap's heart-rate readings reach the live class that the member
 * joined. The strap is created before MainActivity opens and connected before the class list is
 * used; strap.host.run() is called once the class screen is built and before the join. One
 * measurement is then sent, and it must appear in the server's livestream_hr collection with the
 * class id and its value.
 */
package de.lorletec.ui.livestreams;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import de.cyvifen.ui.CockpitSensor;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Live heart rate in a class: the member's paired chest strap is connected (in the cardio cockpit), she joins the
 * live class, and the strap's heart rate goes to the class at the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivestreamHeartRateTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theStrapsHeartRateGoesToTheJoinedLiveClass() throws Exception {
        CockpitSensor strap = CockpitSensor.strap();
        MainActivity main = SignedIn.openMain();

        // the strap she paired, connected in the cockpit
        strap.connectStrap();

        // she joins today's live class from the list
        SignedIn.openMenu(main, "Livestreams");
        SignedIn.waitForText(main, "Join").performClick();
        Intent next = SignedIn.waitForStart(main);
        LivestreamDetailActivity live = Robolectric.buildActivity(LivestreamDetailActivity.class, next).setup().get();
        strap.host.run();
        TextView button = live.findViewById(R.id.leave);
        button.performClick();
        // The button reading Leave shows that the join went through; only then is a reading sent,
        // so there is a class for it to go to.
        assertTrue(SignedIn.waitFor(() -> "Leave".contentEquals(button.getText())));

        // flags 0x00: an 8-bit heart rate, 131 bpm
        strap.send(new byte[]{0x00, (byte) 0x83});
        assertTrue(SignedIn.waitFor(() -> !standIns.server().collection("livestream_hr").isEmpty()));
        // lst::1 is the class joined from the list, and curr holds the value that was sent.
        assertEquals("lst::1", standIns.server().collection("livestream_hr").get(0).get("livestream").getAsString());
        assertEquals(131f, standIns.server().collection("livestream_hr").get(0).get("curr").getAsFloat(), 0f);
    }
}
