package de.lorletec.ui.profile.edit;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import apiserver.ApiServer;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.mainactivity.BaseMainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The studio check-in by beacons, switched on in the settings section when the project has beacons. */
@RunWith(RobolectricTestRunner.class)
public class BeaconCheckinSettingTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @After
    public void end() throws Exception {
        server.stop();
        AppProcess.end();
    }

    @Test
    public void theUserSwitchesTheBeaconCheckinOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SignedIn.as("anna", "training123");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isBeaconsScanEnabled());
        // the main screen loads the project's settings, among them its beacons
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Field field = BaseMainActivity.class.getDeclaredField("settings");
        field.setAccessible(true);
        Settings settings = (Settings) field.get(main);
        assertTrue(SignedIn.waitFor(() -> settings.getUserProfile().beaconsEnabled));
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.beacon_checkin)).findViewById(R.id.switch_on).performClick();
        assertTrue(SignedIn.waitFor(prefs::isBeaconsScanEnabled));
    }
}
