/*
 * Handles the stop action of the beacon scanning notification by storing Bluetooth as disabled in
 * the "new_prefs" preferences and disabling the BLEManager if peekInstance returns one.
 */
package de.lorletec.beacons.altbeacon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import de.lorletec.beacons.BLEManager;

public class StopForegroundServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences storage = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        storage.edit().putBoolean("BLUETOOTH_ENABLED", false).apply();
        //maybe the BLEManager was already started. so we stop it here
        BLEManager t = BLEManager.peekInstance();
        if(t != null) {
            t.disable();
        }
    }
}
