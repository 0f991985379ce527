/*
 * Sets up BleHost and one advertising device before SearchHrActivity starts, so the scan the
 * activity begins reports it; host.run then lets the results and service starts arrive. The list
 * is measured and laid out by hand so the RecyclerView creates its child rows; without that,
 * getChildAt(0) would be null. The test then clicks the first row and checks the result the
 * activity sets.
 */
package de.lorletec.beacons.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.beacons.BleHost;
import de.lorletec.host.AppProcess;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing a heart-rate sensor: the search screen scans, lists a chest strap from its advertisement and hands the
 * chosen sensor's id back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHrActivityTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void aChestStrapInRangeIsListedAndChosen() throws Exception {
        BleHost host = new BleHost();
        // Registered before the activity is built, because only scans started after this call
        // report the device.
        host.inRange("A0:9E:1A:12:34:56", "Polar H10 1234567");
        Activity activity = Robolectric.buildActivity(SearchHrActivity.class).setup().get();
        host.run();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String shown = ((TextView) row.findViewById(R.id.text)).getText().toString();
        // The row text must begin with the 17-character device name; anything shown after it is
        // not compared.
        assertEquals("Polar H10 1234567", shown.substring(0, 17));
        row.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned extra must equal the shown text from index 10 on, that is, the row text
        // without its first ten characters.
        assertEquals(shown.substring(10), result.getStringExtra("EXTRA_NAME"));
    }
}
