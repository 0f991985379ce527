package de.lorletec.ui.events;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The events: the backend's events listed (on a tall screen, so that all rows show), one opened, and the member's RSVP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EventsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void anEventOpensAndGoingRegistersTheMembersRsvp() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Events");
        SignedIn.tap(main, "Summer run at the harbour");
        Intent next = SignedIn.waitForStart(main);
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(details, "A 5 km fun run for all members, followed by a barbecue.");

        details.findViewById(R.id.button_going).performClick();
        assertTrue(SignedIn.waitFor(() -> server.findOrNull("activities", "target", "nws::e1") != null));
        JsonObject rsvp = server.findOrNull("activities", "target", "nws::e1");
        assertEquals("rsvp", rsvp.get("activity_type").getAsString());
        assertEquals("yes", rsvp.get("status").getAsString());
        SignedIn.idle();
        assertFalse(details.findViewById(R.id.button_going).isEnabled());
    }
}
