/*
 * Checks that the settings' beacon check-in switch turns on beacon scanning in Prefs. Location
 * permission is granted and the Bluetooth adapter enabled first. MainActivity is built so that it
 * loads the project's settings. Its private settings field is read by reflection, and the test
 * waits for beaconsEnabled before opening the editor and tapping the switch.
 */
package de.lorletec.ui.profile.edit;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.mainactivity.BaseMainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The studio check-in by beacons, switched on in the settings section when the project has beacons. */
@RunWith(RobolectricTestRunner.class)
public class BeaconCheckinSettingTest {

    /**
     * A new server per test run, so the project settings that MainActivity loads come from a fresh
     * state.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserSwitchesTheBeaconCheckinOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SignedIn.as("anna", "training123");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        // Scanning starts switched off, so the final wait proves that the switch turned it on.
        assertFalse(prefs.isBeaconsScanEnabled());
        // the main screen loads the project's settings, among them its beacons
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reads the private field by name through reflection; renaming the field breaks this test
        // only when it runs, not at compile time.
        Field field = BaseMainActivity.class.getDeclaredField("settings");
        field.setAccessible(true);
        Settings settings = (Settings) field.get(main);
        // Waits until the loaded settings report beacons, before the editor is opened and the
        // switch row is looked up.
        assertTrue(SignedIn.waitFor(() -> settings.getUserProfile().beaconsEnabled));
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        // Taps the switch view inside the row rather than the row itself.
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.beacon_checkin)).findViewById(R.id.switch_on).performClick();
        assertTrue(SignedIn.waitFor(prefs::isBeaconsScanEnabled));
    }
}
