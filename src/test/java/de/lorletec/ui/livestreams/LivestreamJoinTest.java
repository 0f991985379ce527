package de.lorletec.ui.livestreams;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import de.lorletec.beacons.BleHost;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

/** A live class: joined from the list's Join, the member is among its members and may leave. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamJoinTest {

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
        button.performClick();
        assertTrue(SignedIn.waitFor(() -> "Leave".contentEquals(button.getText())));
        assertEquals(1, server.find("livestreams", "_id", "lst::1").getAsJsonArray("members").size());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.users_list).getVisibility());
    }
}
