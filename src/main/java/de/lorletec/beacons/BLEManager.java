/*
 * Keeps one process-wide manager that turns beacon detection on or off from a saved preference and
 * the fine location permission, and follows the Bluetooth adapter state through a broadcast
 * receiver. Once Bluetooth is on, startBeaconScanning configures the shared BeaconManager and
 * refreshDevices loads iBeacon devices page by page from the cloud client. storeDevices turns each
 * page into regions, and after the last page applyRegionNotifications picks notification flags per
 * venue and hands the regions to a BLERegionScanner. The flags active, enabling and paused are
 * shared by all these steps and decide which ones run. An alarm repeats the device load hourly.
 */
package de.lorletec.beacons;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.content.ContextCompat;

import com.kontakt.sdk.android.cloud.KontaktCloud;
import com.kontakt.sdk.android.cloud.KontaktCloudFactory;
import com.kontakt.sdk.android.cloud.response.CloudCallback;
import com.kontakt.sdk.android.cloud.response.CloudError;
import com.kontakt.sdk.android.cloud.response.CloudHeaders;
import com.kontakt.sdk.android.cloud.response.paginated.Devices;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.kontakt.sdk.android.common.log.LogLevel;
import com.kontakt.sdk.android.common.model.Device;

import de.lorletec.beacons.altbeacon.BLERegionScanner;
import de.lorletec.beacons.altbeacon.ZFNRegion;
import de.lorletec.beacons.kontaktIo.KontaktIoDeviceLoadReceiver;
import de.lorletec.common.utils.ConfigReflect;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.interfaces.BLEManagerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

/**
 * Class responsible to manage BLE beacons
 */
public class BLEManager implements BLEManagerInterface {

    /**
     * Guards the lazy creation of the instance in getInstance, getInstanceWithState and init.
     */
    private final static Object LOCK = new Object();

    /**
     * Volatile, so the unlocked first read in the double-checked creation sees a fully built
     * manager.
     */
    private static volatile BLEManager instance = null;
    /**
     * Collects regions across all pages and all refreshes; nothing is ever removed, and duplicates
     * collapse according to ZFNRegion's equals and hashCode.
     */
    private HashSet<ZFNRegion> regions;
    private BLERegionScanner regionScanner;

    /**
     * Set by initialize() and cleared by release() and disable(); while it is set,
     * startBeaconScanning does not load devices.
     */
    private boolean paused;

    /**
     * True once the beacon parser is configured; when false, cloud responses are dropped and the
     * alarm is not rescheduled.
     */
    public boolean active;
    /**
     * True while startup is in progress, for example while waiting for the adapter to report
     * STATE_ON, so repeated enable calls do not start it again.
     */
    private boolean enabling;

    private Context appContext;

    /**
     * Applies the saved preference (default false) at once, so constructing the manager may
     * already start monitoring or run disable().
     */
    private BLEManager(Context context) {
        appContext = context.getApplicationContext();
        boolean enabled = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).getBoolean("BLUETOOTH_ENABLED", false);
        setBluetoothEnabled(enabled);
    }

    /**
     * Same as the preference constructor, but the caller's state replaces the stored one.
     */
    private BLEManager(Context context, boolean initialState) {
        appContext = context.getApplicationContext();
        setBluetoothEnabled(initialState);
    }

    /**
     * Never creates the manager, so this returns null before the first get or init call.
     */
    public static BLEManager peekInstance() {
        return instance;
    }

    /**
     * Only the first call uses its context; later calls return the existing manager and ignore the
     * argument.
     */
    public static BLEManager getInstance(Context context) {
        BLEManager manager = instance;
        if (manager == null) {
            synchronized (LOCK) {
                manager = instance ;
                if (manager == null) {
                    manager = new BLEManager(context);
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /**
     * initialState only matters when this call creates the manager; an existing manager keeps its
     * current state.
     */
    public static BLEManager getInstanceWithState(Context context, boolean initialState) {
        BLEManager manager = instance;
        if (manager == null) {
            synchronized (LOCK) {
                manager = instance ;
                if (manager == null) {
                    manager = new BLEManager(context, initialState);
                    instance = manager;
                }
            }
        }
        return manager;
    }

    public  static void initialize(Context context, boolean initialState) {
        getInstanceWithState(context, initialState);
    }
    /**
     * On the first call the constructor has already applied the preference, hence the early
     * return; later calls re-read it, so a changed preference takes effect on the existing
     * manager.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new BLEManager(context);
                    return;
                }
            }
        }
        // load preferences
        SharedPreferences prefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        boolean enabled = prefs.getBoolean("BLUETOOTH_ENABLED", false);
        instance.setBluetoothEnabled(enabled);
    }

    /**
     * Sets up the BeaconManager
     */
    private void startBeaconScanning() {
        BeaconManager manager = BeaconManager.getInstanceForApplication(appContext);
        // replace the beacon parsers with the single layout to detect
        manager.getBeaconParsers().clear();
        manager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

        manager.setForegroundBetweenScanPeriod(TimeUnit.SECONDS.toMillis(3));
        manager.setBackgroundScanPeriod(TimeUnit.SECONDS.toMillis(5));
        manager.setBackgroundBetweenScanPeriod(TimeUnit.SECONDS.toMillis(5));

        // allow location notifications
        active = true;
        enabling = false;
        // Device loading is skipped while paused; release() afterwards only resumes an existing
        // scanner and does not load devices.
        if (!paused) {
            refreshDevices();
        }
    }

    private void onBluetoothOn() {
        // start scanning
        if (!active) {
            // Only acts when not yet active, so a STATE_ON broadcast during scanning changes
            // nothing.
            startBeaconScanning();
        }
    }

    /**
     * Only the flag is cleared; the scanner is kept, but cloud responses arriving now are dropped,
     * and the next STATE_ON runs the full setup again.
     */
    private void onBluetoothOff() {
        // disable until BT is enabled again
        active = false;
    }

    /**
     * Stop all scanning
     */
    private void stopScanning() {
        // stop all region scanners
        if (regionScanner != null) {
            regionScanner.stop();
            // Clearing the reference makes the next applyRegionNotifications build a new scanner.
            regionScanner = null;
        }
        stopBeaconRanging();
    }

    /**
     * Stop all scanning and all monitoring
     */
    private void stopBeaconRanging() {
        BeaconManager manager = BeaconManager.getInstanceForApplication(appContext);
        // Errors are only logged per group, so a failure stopping monitoring still lets ranging be
        // stopped.
        manager.removeAllMonitorNotifiers();
        manager.removeAllRangeNotifiers();
        try {
            for (Region region : manager.getMonitoredRegions()) {
                manager.stopMonitoringBeaconsInRegion(region);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            for (Region region : manager.getRangedRegions()) {
                manager.stopRangingBeaconsInRegion(region);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resume the scanning
     */
    @Override
    public void release() {
        // Resumes only after a pause made by initialize(); otherwise nothing happens.
        if (!paused) {
            return;
        }
        paused = false;
        if (regionScanner != null) {
            regionScanner.resume(appContext);
        }
    }

    /**
     * Pause all scanning
     */
    @Override
    public void initialize() {
        // Pauses scanning and cancels the reload alarm; the scanner is destroyed but its reference
        // is kept, so release() resumes that same object.
        if (paused) {
            return;
        }
        paused = true;
        cancelAlarm();
        stopBeaconRanging();
        if (regionScanner != null) {
            regionScanner.destroy();
        }
    }

    /**
     * Properly shutdown BLE
     */
    public void disable() {
        if (stateReceiver != null) {
            try {
                // Any exception while unregistering is only logged; the field is cleared either
                // way.
                appContext.unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                Log.d("DBG.BLEManager", "disable", e);
            }
            stateReceiver = null;
        }
        if (regionScanner != null) {
            regionScanner.destroy();
            regionScanner = null;
        }
        // reset the shared beacon manager
        BeaconManager manager = BeaconManager.getInstanceForApplication(appContext);
        manager.removeAllMonitorNotifiers();
        manager.removeAllRangeNotifiers();
        manager.disableForegroundServiceScanning();

        // Resetting all three flags lets the next setBluetoothEnabled(true) go through the full
        // startup path.
        active = false;
        enabling = false;
        paused = false;
    }

    /**
     * Start to download all venues with beacon devices
     */
    public void refreshDevices() {
        // Without an API key the cloud client stays null and loadDevices returns at once, but the
        // alarm is still rescheduled.
        if (cloud == null) {
            initKontakt();
        }
        // make an API call here to retrieve devices
        loadDevices(0);
        rescheduleAlarm();
    }

    private void rescheduleAlarm() {
        // No reload alarm is set unless scanning is active.
        if (!active) {
            return;
        }
        final AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        PendingIntent pi = cancelLoadAlarm(alarmManager);
        // Cancelling with the same PendingIntent first replaces any pending alarm, so repeated
        // refreshes keep one alarm 3600000 ms (one hour) from now.
        if (pi != null) {
            // next update 1 hour later.
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000, pi);
        }
    }

    private void applyRegionNotifications() {
        // check if we are on a foreground, if not again, not registering any callbacks.
        if (!SystemUtils.isAppInForeground(appContext)) {
            return;
        }

        // check if no regions
        if (Empty.isEmpty(regions)) {
            // With no regions, the scanner is stopped and all monitoring and ranging is removed.
            stopScanning();
            return;
        }

        // check if single
        if (regions.size() == 1) {
            ZFNRegion r = regions.iterator().next();
            r.sendAPINotifications = true;
            r.openWorkoutOnClick = true;
        } else {
            // we have multiple ones, group them by venue ids.
            HashMap<String, List<ZFNRegion>> byVenue = new HashMap<>();
            // group first.
            for (ZFNRegion r : regions) {
                // Groups regions by venueUUID, so flags are decided per venue.
                List<ZFNRegion> regs = byVenue.get(r.venueUUID);
                if (regs == null) {
                    regs = new ArrayList<>();
                    byVenue.put(r.venueUUID, regs);
                }
                regs.add(r);
            }

            // ok now, just apply the notifications/API callbacks
            for (Map.Entry<String, List<ZFNRegion>> entry : byVenue.entrySet()) {
                // The first region of a venue follows HashSet iteration order, so which region
                // gets the flags is not fixed.
                ZFNRegion r = entry.getValue().get(0);
                if (entry.getValue().size() == 1) {
                    // single region, apply notification.
                    r.sendAPINotifications = true;
                    r.openWorkoutOnClick = true;
                } else {
                    // multiple regions on that venue: check which flags are already set
                    boolean anyNotification = false;
                    boolean anyWorkout = false;
                    for (ZFNRegion regItem : entry.getValue()) {
                        if (regItem.sendAPINotifications) {
                            anyNotification = true;
                        }
                        if (regItem.openWorkoutOnClick) {
                            anyWorkout = true;
                        }
                    }
                    // ok, if none of the interested properties are marked... apply first.
                    if (!anyNotification) {
                        r.sendAPINotifications = true;
                    }
                    if (!anyWorkout) {
                        r.openWorkoutOnClick = true;
                    }
                }
            }
        }

        // after non empty lists, just start to trigger regions when beacons are close
        if (regionScanner == null) {
            // The scanner is created on the first non-empty pass; later passes give the existing
            // scanner the whole accumulated set.
            regionScanner = new BLERegionScanner(appContext, regions);
        } else {
            regionScanner.updateRegions(regions);
        }
    }

    private void storeDevices(Devices devices) {
        ArrayList<Device> content = new ArrayList<>();
        // Devices without a venue or a venue name are skipped.
        for (Device d : devices.getContent()) {
            // only accept devices assigned to a named venue.
            if (d.getVenue() != null && d.getVenue().getName() != null) {
                content.add(d);
            }
        }
        // A page with no usable devices leaves the regions untouched, possibly still null.
        if (Empty.isEmpty(content)) {
            return;
        }
        if (regions == null) {
            regions = new HashSet<>();
        }
        for (Device d : content) {
            ZFNRegion region = new ZFNRegion(d);
            regions.add(region);
        }
    }

    /**
     * Registered once by startBluetoothMonitoring and reused until disable() unregisters it and
     * clears it.
     */
    private BroadcastReceiver stateReceiver;
    // check if we need to enable/disable user wants it
    private boolean canEnable(boolean enabled) {
        // requires the fine location permission
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine location permission the result is false whatever the preference says,
            // so setBluetoothEnabled disables.
            return false;
        }
        return enabled;
    }

    public void setBluetoothEnabled(boolean enabled) {
        // The only path to starting: the request must be enabled and the permission granted; every
        // other case runs disable().
        if (canEnable(enabled)) {
            startBluetoothMonitoring();
        } else {
            disable();
        }
    }

    private void startBluetoothMonitoring() {
        // While already active or starting and not paused, the only action is a device refresh
        // when an existing scanner is empty; a paused manager falls through and runs the setup
        // again.
        if ((active || enabling) && !paused) {
            if (regionScanner != null && regionScanner.isEmpty()) {
                refreshDevices();
            }
            return;
        }
        enabling = true;
        BluetoothManager manager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return;
        }
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null) {
            return;
        }
        // The receiver is created and registered only once; later calls reuse it.
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    if (Empty.isEmpty(action)) {
                        return;
                    }
                    // Only STATE_OFF and STATE_ON are handled; transitional states and ERROR are
                    // ignored.
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.ERROR);
                        if (state == BluetoothAdapter.STATE_OFF) {
                            BLEManager.this.onBluetoothOff();
                        } else if (state == BluetoothAdapter.STATE_ON) {
                            BLEManager.this.onBluetoothOn();
                        }
                    }
                }
            };
            try {
                IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                appContext.registerReceiver(stateReceiver, filter);
            } catch (Exception e) {
                // Clearing the flag after a failed registration lets a later call try again.
                enabling = false;
                return;
            }
        }
        // if enabled, start the beacon scanning
        if (adapter.isEnabled()) {
            // With the adapter already on, scanning starts now; otherwise enable() is requested
            // and scanning starts when the receiver sees STATE_ON.
            startBeaconScanning();
        }  else {
            adapter.enable();
        }
    }

    private KontaktCloud cloud;

    private void initKontakt() {
        // An empty key leaves the cloud client null, which turns off every device load.
        String apiKey = ConfigReflect.getValue("KONTAKT_IO_API_KEY");
        if (Empty.isEmpty(apiKey)) {
            return;
        }
        KontaktSDK.initialize(apiKey)
                .setDebugLoggingEnabled(false)
                .setLogLevelEnabled(LogLevel.DEBUG, true);
        // standard KontaktCloud
        cloud = KontaktCloudFactory.create();
    }

    private void loadDevices(final int startIndex) {
        if (cloud == null) {
            return;
        }
        // Loads one page starting at startIndex; each following page starts at startIndex plus the
        // page's maximum result count, e.g. with a maximum of 100 the pages start at 0, 100 and
        // 200, and regions are applied only after the last one.
        cloud.devices().ibeacons().startIndex(startIndex).execute(new CloudCallback<Devices>() {
            @Override
            public void onSuccess(Devices response, CloudHeaders headers) {
                // insert/merge content
                if (!active) {
                    // A response arriving while inactive, such as after Bluetooth was turned off,
                    // is dropped and paging stops.
                    return;
                }
                storeDevices(response);
                if (response.getSearchMeta() != null && response.getSearchMeta().hasNextResultsURI()) {
                    loadDevices(startIndex + response.getSearchMeta().getMaxResult());
                } else {
                    applyRegionNotifications();
                }
            }

            @Override
            public void onError(CloudError error) {
            }
        });
    }

    /**
     * Cancels the device load alarm and returns its PendingIntent
     */
    private PendingIntent cancelLoadAlarm(AlarmManager alarmManager) {
        if (alarmManager == null) {
            return null;
        }
        // Receiver class, action and request code 123 are the same every time, so the
        // PendingIntent matches the one already scheduled and can cancel it.
        Intent intent = new Intent(appContext, KontaktIoDeviceLoadReceiver.class);
        intent.setAction("de.lorletec.ACTION_LOAD_DEVICES");
        PendingIntent pi = PendingIntent.getBroadcast(appContext, 123, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager .cancel(pi);
        return pi;
    }

    private void cancelAlarm() {
        final AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Used when pausing, so no hourly reload runs until scanning restarts.
        cancelLoadAlarm(alarmManager);
    }

    @Override
    public boolean isEnabled() {
        // Reports whether scanning is active, not the saved preference.
        return active;
    }
}
