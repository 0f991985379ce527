package de.lorletec.ui.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.AppProcess;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after sign-in: its blocks from the stand-in project, and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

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

    static int items(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void afterSignInTheHomeScreenShowsTheProjectsBlocks() throws Exception {
        MainActivity main = SignedIn.openMain();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragmentNew);
        assertEquals("anna", ((TextView) main.findViewById(R.id.username)).getText().toString());
        // the project's news, its shop's featured products and the studio blocks it switches on
        assertEquals(2, items(main, R.id.news_list));
        assertEquals(2, items(main, R.id.shop_list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_frame).getVisibility());
        assertEquals(3, items(main, R.id.studio_blocks));
    }
}
