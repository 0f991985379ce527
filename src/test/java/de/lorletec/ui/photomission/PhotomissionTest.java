package de.lorletec.ui.photomission;

import android.view.View;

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
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The photo challenges: a member opens them from the menu and sees the running challenge of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PhotomissionTest {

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
    public void theRunningChallengeIsShown() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_3).performClick();
        SignedIn.waitFor(() -> true);
        View item = SignedIn.withText(main.findViewById(R.id.bottom_navigation_menu_root), main.getString(R.string.photo_challenge));
        assertNotNull(item);
        ((View) item.getParent()).findViewById(R.id.item_root).performClick();
        View decor = main.getWindow().getDecorView();
        boolean shown = SignedIn.waitFor(() -> SignedIn.texts(decor).contains("Sunrise workout"));
        assertTrue(shown);
    }
}
