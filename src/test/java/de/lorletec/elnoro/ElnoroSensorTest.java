package de.lorletec.elnoro;

import com.elnoro.mds.Mds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.cyvifen.ui.CockpitSensor;
import de.lorletec.host.AppProcess;

import static org.junit.Assert.assertEquals;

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
        CockpitSensor sensor = new CockpitSensor("0C:8C:DC:12:34:56", "Elnoro 174630000192");
        Mds.addSensor("0C:8C:DC:12:34:56", "174630000192");
        Mds.setResource("174630000192/System/Energy/Level", "{\"Content\":80}");
        CardioCoockpitActivity activity = sensor.connectPaired("174630000192");
        // The notification arrives on the sensor's Meas/Hr path, with an average of 64.0 and one
        // RR interval.
        Mds.notify("174630000192/Meas/Hr", "{\"Body\":{\"average\":64.0,\"rrData\":[937]}}");
        sensor.host.run();

        // Tile 2 is read only after sensor.host has run; the average 64.0 shows as whole beats, 64
        // bpm.
        assertEquals("64 bpm", CockpitSensor.tile(activity, 2));
    }
}
