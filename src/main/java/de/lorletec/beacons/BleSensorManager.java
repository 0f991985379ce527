/*
 * Connects a host ComponentActivity to BleBeaconsService and relays the service's callbacks back
 * to the activity's BeaconsUiCallbacks. Callers first pass through the BLE permission request,
 * then startScanning starts the service, binds to it, and registers this object as a lifecycle
 * observer so that ON_STOP unbinds and ON_START binds again. A request that arrives before the
 * binding completes is handled in one of two ways: it is held in pendingCallback or startPending
 * and run in onServiceConnected, or it is sent to the service as a start intent with an action and
 * extras. The consumers set is shared state: it is handed to the binder on connection and again
 * after onConnected. Toast and dialog work is posted to a main-looper handler and skipped once the
 * activity is finishing or released.
 */
package de.lorletec.beacons;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import de.ixreno.permissions.BlePermissionsCallback;
import de.ixreno.permissions.BlePermissionsManager;
import de.ixreno.scanner.ScanBeacon;
import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.beacons.BeaconsUiCallbacks;
import de.lorletec.common.beacons.HrConsumerInterface;
import de.lorletec.common.beacons.PusherHrConsumer;
import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.common.utils.Empty;
import de.lorletec.interfaces.BLEManagerInterface;
import de.lorletec.interfaces.SimpleCallback;
import de.belrivio.Notifications;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Connects the host activity with BleBeaconsService and forwards the service's callbacks to the UI.
 */
public class BleSensorManager implements BeaconsManager, LifecycleEventObserver, BleBeaconsService.UiCallbacks {
    /**
     * Created in the constructor; release sets it to null, and initialize then builds a new one.
     */
    private BlePermissionsManager permissionsManager;
    private ServiceConnection serviceConnection;
    private BLEManagerInterface bleManager;
    private boolean permissionsGranted;
    private BeaconsUiCallbacks uiCallbacks;
    /**
     * The "Searching HR device..." dialog from removeDevice, or null; onStatusUpdate only posts
     * text while it exists.
     */
    private AlertDialog dialog;
    private ComponentActivity activity;
    private Intent launchIntent;
    private Handler handler;
    /**
     * Set in onServiceConnected and left in place by unbindFromService, so several callers also
     * check bound before using it.
     */
    private BleBeaconsService.BleSensorServiceBinder serviceBinder;
    /**
     * Stays null until a consumer is registered or subscribed; subscribeHr and subscribeHrLegacy
     * replace the whole set when they get a non-null array.
     */
    private HashSet<HrConsumerInterface> consumers;
    /**
     * A single slot, so a second connect before onServiceConnected overwrites the first callback.
     */
    private SimpleCallback pendingCallback;
    private boolean bound;
    /**
     * True between bindService and onServiceConnected, so repeated bind requests in that window do
     * nothing.
     */
    private boolean binding;
    /**
     * Set by startListening while unbound and consumed once in onServiceConnected; stopScanning
     * clears it.
     */
    private boolean startPending;

    /**
     * Leaves activity null, so the entry points guarded by isActivityGone or an activity null
     * check return early.
     */
    public BleSensorManager() {
    }

    /**
     * create manager
     */
    public static BleSensorManager createManager(ComponentActivity activity, Intent intent, BeaconsUiCallbacks callbacks) {
        // create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older devices skip this call.
            Notifications.createChannelIfMissing(activity, "CHANNEL_PN_BEACONS", activity.getString(R.string.beacons_notification_channel), true);
        }

        // The BLEManager is looked up with the application context, not the activity.
        return new BleSensorManager(BLEManager.getInstance(activity.getApplicationContext()), activity, intent, callbacks);
    }

    public BleSensorManager(BLEManagerInterface bleManager, ComponentActivity activity, Intent intent, BeaconsUiCallbacks uiCallbacks) {
        this.uiCallbacks = uiCallbacks;
        this.activity = activity;
        this.launchIntent = intent;
        this.bleManager = bleManager;
        // Bound to the main looper, so the toast and dialog work posted by the service callbacks
        // runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.permissionsManager = new BlePermissionsManager(this.activity);
    }

    /**
     * The binding flag is set before bindService, so a call that comes before onServiceConnected
     * returns here.
     */
    private void bindToService() {
        if (activity == null || bound || binding) {
            return;
        }

        binding = true;
        initServiceConnection();

        Intent i = new Intent(activity, BleBeaconsService.class);
        activity.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initServiceConnection() {
        // unbindFromService sets this to null, so each new bind after an unbind gets a fresh
        // connection object.
        if (serviceConnection != null) {
            return;
        }

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound = true;
                binding = false;
                // The order matters: the UI callbacks and consumers are attached to the binder
                // before the pending callback or the deferred start runs, so those can rely on a
                // wired service.
                serviceBinder = (BleBeaconsService.BleSensorServiceBinder) binder;
                serviceBinder.setUiCallbacks(BleSensorManager.this);
                serviceBinder.addConsumers(consumers);

                if (uiCallbacks != null) {
                    uiCallbacks.onScanStateChanged(serviceBinder.isHrConnected());
                }

                // Cleared after it runs, so a rebind after ON_STOP and ON_START does not run it a
                // second time.
                if (pendingCallback != null) {
                    pendingCallback.onSuccess();
                    pendingCallback = null;
                }
                if (startPending) {
                    startPending = false;
                    serviceBinder.startCardioScan();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the flags are reset; serviceConnection and serviceBinder keep their values.
                bound = false;
                binding = false;
            }
        };
    }

    private void dismissDialog() {
        if (dialog != null) {
            // The listener is removed first so this programmatic dismissal does not run
            // onSearchDismissed, which would release the GATT device and unbind.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isActivityGone() {
        return activity == null;
    }

    /**
     * Builds an ACTION_START intent that carries the host's launch intent and a mode; callers pass
     * 0 from removeDevice, 4 from setScanEnabled, 5 from setBluetoothEnabled and 6 from
     * forgetDevice.
     */
    private Intent createServiceIntent(int mode) {
        Intent i = new Intent(activity, BleBeaconsService.class);
        i.setAction("ACTION_START");
        i.putExtra("EXTRA_INTENT", launchIntent);
        i.putExtra("EXTRA_MODE", mode);
        return i;
    }

    /**
     * A null array keeps the existing set, and duplicate consumers collapse in the HashSet. When
     * unbound and a bind is already in progress, startScanning does nothing, but the stored
     * callback still runs on connection.
     */
    private void connectWithConsumers(HrConsumerInterface[] hrConsumers, SimpleCallback simpleCallback) {
        if (hrConsumers != null) {
            consumers = new HashSet<>();
            consumers.addAll(Arrays.asList(hrConsumers));
        }

        if (bound) {
            simpleCallback.onSuccess();
        } else {
            pendingCallback = simpleCallback;
            // the pending callback is invoked from onServiceConnected
            startScanning();
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        if (uiCallbacks != null) {
            uiCallbacks.onDeviceSelected(device);
        }
    }

    @Override
    public void onPusherStopped() {
        if (uiCallbacks != null) {
            uiCallbacks.onBluetoothDisabled();
        }
    }

    @Override
    public void onMessage(String msg) {
        // Messages are dropped when the activity is gone or finishing, and after release, because
        // handler is then null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (handler != null) {
            handler.post(() -> showToast(msg));
        }
    }

    @Override
    public void onStatusUpdate(String result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Updates only happen while the search dialog exists.
        if (handler != null && dialog != null) {
            handler.post(() -> setDialogMessage(result));
        }
    }

    @Override
    public void onConnected() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (handler != null) {
            // The posted task checks the activity again, because it may finish during the 200 ms
            // delay.
            handler.postDelayed(this::attachConsumersAndShow, 200);
        }
    }

    @Override
    public void onFinished() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Nothing is scheduled when there is neither a UI callback nor a dialog to act on.
        if (handler != null && (uiCallbacks != null || dialog != null)) {
            handler.postDelayed(this::hideDialogDelayed, 200);
        }
    }

    @Override
    public void onBeacon(ScanBeacon beacon) {
        if (uiCallbacks != null) {
            uiCallbacks.showError(beacon.mac);
        }
    }

    private void setDialogMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    private void attachConsumersAndShow() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A successful connection closes the search dialog without running onSearchDismissed.
        dismissDialog();

        if (!Empty.isEmptyCollection(consumers)) {
            for (HrConsumerInterface hrc : consumers) {
                // Each consumer in the set is added to the binder again, including any that were
                // registered while unbound.
                if (serviceBinder != null) {
                    serviceBinder.addConsumer(hrc);
                }
            }
        }

        if (uiCallbacks != null) {
            uiCallbacks.onLocationStateChanged(true);
        }
    }

    /**
     * This is the counterpart of attachConsumersAndShow: it closes the dialog and reports false to
     * onLocationStateChanged.
     */
    private void hideDialogDelayed() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissDialog();

        if (uiCallbacks != null) {
            uiCallbacks.onLocationStateChanged(false);
        }
    }


    /**
     * This runs only when the user dismisses the search dialog, because dismissDialog removes this
     * listener first. The GATT device is released while the binder is still referenced, and only
     * then does the object unbind and notify the UI.
     */
    private void onSearchDismissed(DialogInterface dialog) {
        onMessage("Connection interrupted");
        if (serviceBinder != null) {
            serviceBinder.releaseGattDevice();
        }

        this.dialog = null;
        unbindFromService();

        if (uiCallbacks != null) {
            uiCallbacks.onLocationStateChanged(false);
        }
    }

    private void unbindFromService() {
        // A manager that is only binding, or that is already unbound, is left as is.
        if (!bound) {
            return;
        }
        if (activity != null && serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }
        // Setting this to null makes the next bindToService create a new ServiceConnection.
        serviceConnection = null;
        bound = false;
        binding = false;
    }

    public void teardown() {
        // The dialog, the binding and the lifecycle observer are cleaned up only when the activity
        // is present and not finishing. The UI is still notified through onPermissionDenied
        // whenever callbacks are set.
        if (activity != null && !activity.isFinishing()) {
            dismissDialog();
            unbindFromService();
            if (activity != null) {
                activity.getLifecycle().removeObserver(this);
            }
        }

        if (uiCallbacks != null) {
            uiCallbacks.onPermissionDenied();
        }
    }

    @Override
    public void onConsumersReleased() {
        // After this unbind, the unbind inside teardown finds bound false and does nothing; the
        // BLE manager is released last.
        unbindFromService();
        teardown();
        bleManager.release();
    }

    @Override
    public void startStream(String channel, int mode, int count, boolean stopLocations) {
        onMessage("Subscribing to pusher...");
        // When bound, the binder stops location scanning directly; otherwise an
        // ACTION_STOP_LOCATIONS intent asks the service to do it.
        if (stopLocations) {
            if (bound && serviceBinder != null) {
                serviceBinder.stopLocationScan();
            } else {
                Intent i = new Intent(activity, BleBeaconsService.class);
                i.setAction("ACTION_STOP_LOCATIONS");
                startServiceSafely(i);
            }
        }
        if (!Empty.isEmptyCollection(consumers)) {
            for (HrConsumerInterface consumer : consumers) {
                // Pusher consumers subscribe to the channel with mode and count and clear that
                // channel when they disconnect; any other consumer is just activated.
                if (consumer instanceof PusherHrConsumer) {
                    ((PusherHrConsumer) consumer).subscribe(channel, new PusherSubscriptionCallback() {
                        @Override
                        public void onConnected() {
                            BleSensorManager.this.onMessage("Subscribed...");
                        }

                        @Override
                        public void onDisconnected() {
                            ((PusherHrConsumer) consumer).clearChannel();
                        }
                    }, mode, count);
                } else {
                    consumer.activate();
                }
            }
        }
    }

    private void showToast(String msg) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScanResult(String address, ScanResult result, BluetoothDevice device, int rssi, byte[] scanRecord, boolean mode) {
        if (uiCallbacks != null) {
            uiCallbacks.onBeaconFound(address, result, device, rssi, scanRecord, mode);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // When the observer is added in startScanning, Lifecycle sends it the events up to the
        // current state, ON_START included. The binding guard makes that second bindToService a
        // no-op.
        if (event.equals(Lifecycle.Event.ON_STOP)) {
            unbindFromService();
        } else if (event.equals(Lifecycle.Event.ON_START)) {
            bindToService();
        }
    }

    /**
     * request the BLE permissions
     */
    @Override
    public void initialize(SimpleCallback callback) {
        // release sets the permissions manager to null, so it is rebuilt here before use.
        if (permissionsManager == null) {
            permissionsManager = new BlePermissionsManager(activity);
        }
        permissionsManager.start(new BlePermissionsCallback() {
            @Override
            public void onError(String reason) {
                // On failure only a toast is shown; the callback is not called, so a pending
                // subscribe never continues.
                permissionsGranted = false;
                Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                permissionsGranted = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void subscribeHrLegacy(SimpleCallback callback, HrConsumerInterface... hrConsumers) {
        if (isActivityGone()) {
            return;
        }

        // Consumers are stored and the connection made only after permissions are granted.
        initialize(() -> connectWithConsumers(hrConsumers, callback));
    }

    @Override
    public void subscribeHr(SimpleCallback callback, HrConsumerInterface... hrConsumers) {
        if (isActivityGone()) {
            return;
        }

        // Takes the same path as subscribeHrLegacy, through connectAfterPermission.
        initialize(() -> connectAfterPermission(hrConsumers, callback));
    }

    /**
     * A null array keeps the current set. When bound the callback runs at once; otherwise it waits
     * for onServiceConnected.
     */
    private void connectAfterPermission(HrConsumerInterface[] consumers, SimpleCallback callback) {
        if (consumers != null) {
            BleSensorManager.this.consumers = new HashSet<>();
            BleSensorManager.this.consumers.addAll(Arrays.asList(consumers));
        }

        if (bound) {
            callback.onSuccess();
        } else {
            pendingCallback = callback;
            // the pending callback is invoked from onServiceConnected
            startScanning();
        }
    }

    @Override
    public void disconnectDevice(String source) {
        // While unbound the request is ignored.
        if (bound && serviceBinder != null) {
            serviceBinder.showNotification(source);
        }
    }

    @Override
    public void forgetDevice(String address) {
        if (bound && serviceBinder != null) {
            serviceBinder.startKeiserScan(address);
            return;
        }

        // not bound: pass the request to the service through a start intent
        Intent i = createServiceIntent(6);
        i.putExtra("EXTRA_DATA", address);
        startServiceSafely(i);
    }

    @Override
    public void startScanning() {
        if (isActivityGone()) {
            return;
        }

        // The service is started before binding, so it stays started after unbindService on
        // ON_STOP; the observer then rebinds it on each ON_START.
        if (!bound && !binding) {
            // start the service, bind to it and follow the host's lifecycle
            Intent i = new Intent(activity, BleBeaconsService.class);
            i.setAction("ACTION_BIND_SERVICE");
            startServiceSafely(i);

            bindToService();

            activity.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onSessionInfo(String info) {
        if (uiCallbacks != null) {
            uiCallbacks.showMessage(info);
        }
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        if (isActivityGone()) {
            return;
        }

        // Mode 5, with the flag sent in EXTRA_MODE_BOOL.
        Intent i = createServiceIntent(5);
        i.putExtra("EXTRA_MODE_BOOL", enabled);
        startServiceSafely(i);
    }

    @Override
    public void setHrType(int type) {
        if (Empty.isEmptyCollection(consumers)) {
            return;
        }
        // The explicit iterator removes matches during the loop without a
        // ConcurrentModificationException; each consumer of that type is released, removed from
        // the binder and dropped from the set.
        Iterator<HrConsumerInterface> iterator = consumers.iterator();
        while (iterator.hasNext()) {
            HrConsumerInterface hrConsumerInterface = iterator.next();
            if (hrConsumerInterface.getType() == type) {
                hrConsumerInterface.release();
                if (serviceBinder != null) {
                    serviceBinder.removeConsumer(hrConsumerInterface);
                }
                iterator.remove();
            }
        }
    }

    @Override
    public void unregisterConsumer(HrConsumerInterface consumer) {
        if (consumer == null) {
            return;
        }
        // The consumer is removed from the local set and from the binder separately, because
        // either one may be missing.
        if (consumers != null) {
            consumers.remove(consumer);
        }
        if (serviceBinder != null) {
            serviceBinder.removeConsumer(consumer);
        }
    }

    @Override
    public void registerConsumer(HrConsumerInterface consumer) {
        // The first registration creates the set; while unbound the consumer is only stored and
        // reaches the service through addConsumers in onServiceConnected.
        if (consumers == null) {
            consumers = new HashSet<>(Collections.singletonList(consumer));
        } else {
            consumers.add(consumer);
        }

        if (bound && serviceBinder != null) {
            serviceBinder.addConsumer(consumer);
        }
    }

    @Override
    public void stopScanning() {
        // Cleared first, so a start deferred by startListening is cancelled even if binding is
        // still in progress.
        startPending = false;
        if (!bound) {
            return;
        }
        if (serviceBinder != null) {
            serviceBinder.stopCardioScan();
        }
    }

    @Override
    public void startListening() {
        // When unbound, the start is remembered in startPending and run from onServiceConnected
        // after startScanning binds.
        if (bound && serviceBinder != null) {
            serviceBinder.startCardioScan();
        } else {
            if (isActivityGone()) {
                return;
            }
            startPending = true;
            startScanning();
        }
    }

    @Override
    public void reset() {
        // When bound the binder stops the movement beacon; otherwise an
        // ACTION_STOP_MOVEMENT_BEACON intent does the same.
        if (bound && serviceBinder != null) {
            serviceBinder.stopMovementBeacon();
            return;
        }

        Intent i = new Intent(activity, BleBeaconsService.class);
        i.setAction("ACTION_STOP_MOVEMENT_BEACON");
        startServiceSafely(i);
    }

    @Override
    public void addBeacon(BeaconJson moveBeacon) {
        if (bound && serviceBinder != null) {
            serviceBinder.startMovementBeacon(moveBeacon);
            return;
        }

        // The beacon goes to the service as EXTRA_DATA when no binder is available.
        Intent i = new Intent(activity, BleBeaconsService.class);
        i.setAction("ACTION_START_MOVEMENT_BEACON");
        i.putExtra("EXTRA_DATA", moveBeacon);

        startServiceSafely(i);
    }

    @Override
    public void clearBeacons() {
        // Does nothing while unbound.
        if (bound && serviceBinder != null) {
            serviceBinder.stopKeiserScan();
        }
    }

    @Override
    public void setScanEnabled(boolean enabled) {
        if (activity == null) {
            return;
        }

        // Mode 4, with the flag sent in EXTRA_MODE_BOOL.
        Intent i = createServiceIntent(4);
        i.putExtra("EXTRA_MODE_BOOL", enabled);
        startServiceSafely(i);
    }

    @Override
    public void removeDevice(String hrDeviceId) {
        if (activity == null) {
            return;
        }

        // Any earlier search dialog is closed first; an empty id then returns without starting a
        // new search.
        dismissDialog();
        if (Empty.isEmpty(hrDeviceId)) {
            return;
        }

        // dismissing the dialog interrupts the search
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Searching HR device...")
                .setOnDismissListener(this::onSearchDismissed)
                .show();

        // Mode 0 starts the HR device search; status text arrives through onStatusUpdate and the
        // result through onConnected or onFinished.
        Intent i = createServiceIntent(0);
        i.putExtra("EXTRA_HR_DEVICE_ID", hrDeviceId);
        startServiceSafely(i);
    }

    private void startServiceSafely(Intent i) {
        // Every Throwable is caught, for example the IllegalStateException that startService
        // throws for a background app on API 26 and later, so a failed start only logs a stack
        // trace.
        try {
            activity.startService(i);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // The order matters: consumers are released and the service is told the host is stopping,
        // then teardown runs while activity is still set, and only after that are the references
        // set to null.
        if (!Empty.isEmptyCollection(consumers)) {
            for (HrConsumerInterface hrc: consumers) {
                hrc.release();
            }
        }
        if (activity != null) {
            Intent i = new Intent(activity, BleBeaconsService.class);
            i.setAction("ACTION_STOP_HOST_ACTIVITY");
            startServiceSafely(i);
        }
        teardown();

        if (permissionsManager != null) {
            permissionsManager.reset();
            permissionsManager = null;
        }
        activity = null;
        handler = null;
        uiCallbacks = null;
        // bleManager is not set to null, so release can reach it again on a later call.
        bleManager.release();
    }
}
