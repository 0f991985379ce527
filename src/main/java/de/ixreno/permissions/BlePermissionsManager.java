/*
 * Walks an activity through the Bluetooth prerequisites: an enabled adapter, the fine location
 * permission and a switched-on location service, then reports through BlePermissionsCallback.
 * start runs the three checks in that order and stops at the first that fails. A failing check may
 * start a recovery: enabling the adapter, a permission request or the location settings screen.
 * The recovery's result handler or the adapter-state receiver then resumes the remaining checks.
 * The activity, both launchers, the stored callback and the receiver are shared state, and reset
 * drops most of it.
 */
package de.ixreno.permissions;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import de.ixreno.BuildConfig;
import de.lorletec.common.utils.Empty;

public class BlePermissionsManager {

    /**
     * When true, checkLocationEnabled passes without looking at the device, so debug builds skip
     * the location-service step.
     */
    private boolean debugMode = BuildConfig.DEBUG;

    private ComponentActivity activity;
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;
    private BlePermissionsCallback callback;
    /**
     * Non-null only while waiting for the adapter to turn on; it is cleared before the success and
     * error reports.
     */
    private BroadcastReceiver stateReceiver;

    /**
     * Registers both launchers right away; androidx only allows registerForActivityResult before
     * the activity reaches STARTED, so create this manager early, such as in onCreate.
     */
    public BlePermissionsManager(ComponentActivity cActivity) {
        activity = cActivity;

        registerLaunchers();
    }

    /**
     * Returns true if the location mode is not off and the network or GPS provider is enabled.
     * With startLauncher true, a failing check also opens the location source settings, whose
     * return lands in onSettingsResult. That handler passes false so the screen does not reopen.
     */
    private boolean checkLocationEnabled(boolean startLauncher) {
        if (debugMode)
            return true;

        Activity a = activity;
        if (a == null) {
            return false;
        }

        try {
            int mode = Settings.Secure.getInt(a.getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (mode == Settings.Secure.LOCATION_MODE_OFF) {
                if (startLauncher) {
                    settingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                return false;
            }

        } catch (Settings.SettingNotFoundException e) {
            // Setting not found, continue to the provider checks
        }

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; only both being disabled counts as location off.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (startLauncher) {
                settingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
            return false;
        }


        return true;
    }

    private void registerLaunchers() {
        permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                ok -> onPermissionResult(ok)
        );

        settingsLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onSettingsResult(result)
        );
    }

    /**
     * Handles the answer to the request made in checkLocationPermission. When it is granted, the
     * flow continues with the location-service check and then Bluetooth; if Bluetooth is off,
     * checkBluetooth starts the enable and the state receiver finishes. A denial removes any
     * waiting receiver, so a later STATE_ON cannot still report success.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            if (!checkLocationEnabled(true))
                return;

            if (checkBluetooth()) {
                unregisterStateReceiver();
                callback.onSuccess();
            }
        } else {
            unregisterStateReceiver();
            callback.onError("Location permissions not granted");
        }
    }

    /**
     * Returns true when the adapter is on or turning on. Otherwise it registers the state
     * receiver, asks the adapter to enable and returns false, leaving the rest to the receiver. A
     * missing manager or adapter resets this object and reports an error.
     */
    private boolean checkBluetooth() {
        Activity a = activity;
        if (a == null)
            return false;

        final BluetoothManager manager = (BluetoothManager)a.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            reset();
            callback.onError("Unable to initialize Bluetooth");
            return false;
        }

        final BluetoothAdapter bluetoothAdapter = manager.getAdapter();
        if (bluetoothAdapter == null) {
            reset();
            callback.onError("Unable to initialize BluetoothAdapter");
            return false;
        }

        // STATE_TURNING_ON counts as ready, so no receiver is installed in that case and the flow
        // continues at once.
        if (bluetoothAdapter.isEnabled() || bluetoothAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
            return true;
        }

        // The null check stops repeated calls while the adapter is off from registering a second
        // receiver.
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (Empty.isEmptyString(action)) {
                        return;
                    }
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        // Only STATE_ON matters; other states leave the receiver waiting. On
                        // STATE_ON it runs the permission and location checks, and either can
                        // start its launcher and hand the flow to onPermissionResult or
                        // onSettingsResult while the receiver stays registered.
                        switch (state) {
                            case BluetoothAdapter.STATE_ON:
                                if (!checkLocationPermission())
                                    return;

                                if (!checkLocationEnabled(true))
                                    return;

                                unregisterStateReceiver();
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                break;
                        }
                    }
                }
            };

            try {
                IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                activity.registerReceiver(stateReceiver, filter);
            } catch (Exception e) {
                // If the receiver cannot be registered, the adapter is not enabled and no callback
                // is made.
                return false;
            }
        }

        // The return value of enable is ignored; success is reported only after the STATE_ON
        // broadcast.
        bluetoothAdapter.enable();
        return false;
    }

    /**
     * Called when the location settings screen returns; the check runs without launching, so a
     * user who leaves location off gets an error instead of the screen again.
     */
    private void onSettingsResult(ActivityResult result) {
        if (!checkLocationEnabled(false)) {
            unregisterStateReceiver();
            callback.onError("Location settings should be enabled");
            return;
        }

        if (checkBluetooth()) {
            unregisterStateReceiver();
            callback.onSuccess();
        }
    }

    /**
     * Returns true if fine location is granted; otherwise it requests the permission and returns
     * false, and the answer continues in onPermissionResult.
     */
    private boolean checkLocationPermission() {
        Activity a = activity;
        if (a == null) {
            return false;
        }

        if (ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return false;
        }

        return true;
    }

    /**
     * Does nothing when no receiver is registered, so callers need not check first; an unregister
     * failure is only printed, and the field is cleared anyway.
     */
    private void unregisterStateReceiver() {
        if (stateReceiver != null) {
            try {
                activity.unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stateReceiver = null;
        }
    }

    /**
     * Unregisters the receiver and drops the activity and launchers but keeps the callback;
     * afterwards checkBluetooth and checkLocationPermission return false.
     */
    public void reset() {
        unregisterStateReceiver();

        activity = null;
        permissionLauncher = null;
        settingsLauncher = null;
    }

    /**
     * Stores callback for all later reports, then checks Bluetooth, permission and location in
     * order. A false result ends this call, and the launcher or receiver started by that check, if
     * any, continues the flow. If all three pass, success is reported at once.
     */
    public void start(BlePermissionsCallback callback) {
        this.callback = callback;

        if (!checkBluetooth())
            return;

        if (!checkLocationPermission())
            return;

        if (!checkLocationEnabled(true))
            return;

        unregisterStateReceiver();
        this.callback.onSuccess();
    }
}
