package de.lorletec.ui.gyms;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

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

    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theGymsTabListsTheStandInsGyms() throws Exception {
        MainActivity main = SignedIn.openMain();
        main.findViewById(R.id.icon_layout_2).performClick();
        SignedIn.idleFor(200);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        SignedIn.until(() -> texts(main.getWindow().getDecorView(), new ArrayList<>()).contains("Old Town Gym"));
        List<String> shown = texts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Riverside Fitness") && shown.contains("Parkside Studio"));
    }
}
