/*
 * Handles a single intent action. A refresh needs a BLEManager instance that already exists and is
 * active.
 */
package de.lorletec.beacons.kontaktIo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.lorletec.beacons.BLEManager;

/**
 * Receives the hourly alarm of BLEManager and downloads the venues with their beacons again.
 */
public class KontaktIoDeviceLoadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side also copes with an intent that has no action; such an
        // intent is ignored.
        if (!"de.lorletec.ACTION_LOAD_DEVICES".equals(intent.getAction())) {
            return;
        }
        // A manager that was never started or is switched off loads nothing.
        BLEManager manager = BLEManager.peekInstance();
        if (manager != null && manager.active) {
            manager.refreshDevices();
        }
    }
}
