package de.lorletec.elnoro;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnoro.mds.Mds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.beacons.BleHost;
import de.lorletec.host.AppProcess;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A sensor of the whiteboard SDK as the heart-rate sensor: the cockpit finds the sensor the user paired last by the
 * serial in its name, connects it through the SDK and shows the heart rate the sensor measures.
 */
@RunWith(RobolectricTestRunner.class)
public class ElnoroSensorTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void theSensorsMeasuredHeartRateShowsInTheCockpit() throws Exception {
        BleHost host = new BleHost();
        host.inRange("0C:8C:DC:12:34:56", "Elnoro 174630000192");
        Mds.addSensor("0C:8C:DC:12:34:56", "174630000192");
        Mds.setResource("174630000192/System/Energy/Level", "{\"Content\":80}");
        CardioCoockpitActivity activity = Robolectric.buildActivity(CardioCoockpitActivity.class).setup().get();
        // the sensor the user paired last, kept in the profile
        java.lang.reflect.Field settings = CardioCoockpitActivity.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((de.lorletec.core.db.Settings) settings.get(activity)).getUserProfile().sensorId = "174630000192";
        host.run();

        shadowOf(activity).clickMenuItem(R.id.connect_last);
        host.run();
        Mds.notify("174630000192/Meas/Hr", "{\"Body\":{\"average\":64.0,\"rrData\":[937]}}");
        host.run();

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("64 bpm", ((TextView) grid.getChildAt(2).findViewById(R.id.text)).getText().toString());
    }
}
