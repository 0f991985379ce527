package de.lorletec.ui.gyms;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertTrue;

/** The gyms of the main screen's navigation, listed from the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymsListTest {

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
    public void theGymsTabListsTheStandInsGyms() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        List<String> shown = SignedIn.shown(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Old Town Gym") && shown.contains("Parkside Studio")
                && shown.contains("Riverside Fitness"));
    }
}
