/*
 * Runs an Android service that is both started and bound, and drives one shared BLEScanner for
 * heart-rate, cardio, targeted and beacon scans. It connects a matching heart-rate GattDevice and
 * passes its readings to the registered consumers and a UI callback. Start intents in
 * onStartCommand choose a mode and begin or end scans. The scanner reports back through the
 * ScanInterface methods, which connect devices, look up beacons over BeaconsApi and forward events
 * through the binder, whose methods also read the service's scanner and hrDevice fields. The
 * service enters the foreground with the first notification once a content intent is known, and
 * stopIfIdle leaves it once no scanner and no HR device remain.
 */
package de.lorletec.beacons;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import de.ixreno.model.GattDevice;
import de.ixreno.scanner.BLEScanner;
import de.ixreno.scanner.ScanBeacon;
import de.ixreno.scanner.ScanInterface;
import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.model.Beacon;
import de.lorletec.beacons.elnoro.ElnoroHrDevice;
import de.lorletec.beacons.polar.PolarDevice;
import de.lorletec.common.beacons.HrConsumerInterface;
import de.lorletec.common.beacons.PusherHrConsumer;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.elnoro.ble.mds.MDS;
import de.lorletec.elnoro.model.ElnoroDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are read and written from binder methods, scanner callbacks, Retrofit callbacks and
 * onStartCommand, with no locking in this class.
 */
public class BleBeaconsService extends Service implements ScanInterface {

    /**
     * Action and extra keys read by onStartCommand; ACTION_STOP_FROM_USER and
     * ACTION_DISCONNECT_FROM_PUSHER are also sent back to this service by notification buttons.
     */
    static final String EXTRA_HR_DEVICE_ID = "EXTRA_HR_DEVICE_ID";
    static final String ACTION_STOP_HOST_ACTIVITY = "ACTION_STOP_HOST_ACTIVITY";
    static final String ACTION_DISCONNECT_FROM_PUSHER = "ACTION_DISCONNECT_FROM_PUSHER";
    static final String ACTION_START_MOVEMENT_BEACON = "ACTION_START_MOVEMENT_BEACON";
    static final String ACTION_STOP_MOVEMENT_BEACON = "ACTION_STOP_MOVEMENT_BEACON";
    static final String ACTION_STOP_LOCATIONS = "ACTION_STOP_LOCATIONS";
    static final String ACTION_STOP_FROM_USER = "ACTION_STOP_FROM_USER";
    static final String EXTRA_INTENT = "EXTRA_INTENT";
    static final String ACTION_START = "ACTION_START";
    static final String EXTRA_MODE = "EXTRA_MODE";
    static final String EXTRA_DATA = "EXTRA_DATA";
    static final String EXTRA_MODE_BOOL = "EXTRA_MODE_BOOL";

    /**
     * One id is shared by startForeground, notify and cancel, so they all address the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 104;

    /**
     * Created on first bind by getBinder and null until then, which is why every service-side path
     * to the UI or the consumers checks it first.
     */
    private BleSensorServiceBinder binder;
    /**
     * Refreshed on each heart-rate value from hasPusherConsumer, and decides whether
     * buildNotification shows the disconnect action.
     */
    private boolean pusherConnected;
    /**
     * True once startForeground has been called; it chooses between startForeground and notify,
     * and stopIfIdle only leaves the foreground while it is set.
     */
    private boolean foreground;

    /**
     * Last EXTRA_MODE from ACTION_START, default 1; with value 1, the first heart-rate value
     * resets the set of seen beacon addresses.
     */
    private int mode;

    /**
     * Taken from EXTRA_INTENT; while it is null, updateNotification drops messages outside the
     * foreground, so the service cannot enter the foreground before an ACTION_START supplies it.
     */
    private Intent contentIntent;

    public interface UiCallbacks {
        void onDeviceFound(BluetoothDevice e);

        void onConnected();

        void onMessage(String message);

        void onBeacon(ScanBeacon scanBeacon);

        void onFinished();

        void onScanResult(String deviceType, ScanResult r, BluetoothDevice device, int deviceCount, byte[] data, boolean update);

        void onStatusUpdate(String status);

        void onSessionInfo(String deviceInfo);

        void onConsumersReleased();

        void onPusherStopped();
    }

    /**
     * API for bound clients: it holds one UI listener and a consumer set, and works directly on
     * the outer service's scanner and hrDevice.
     */
    public class BleSensorServiceBinder extends Binder {
        private UiCallbacks uiCallbacks;
        /**
         * Created on the first add; null and empty are both treated as having nothing to notify.
         */
        private HashSet<HrConsumerInterface> consumers;

        /**
         * Acts only when a scanner already exists, unlike ACTION_START_MOVEMENT_BEACON, which
         * creates one.
         */
        public void startMovementBeacon(BeaconJson bj) {
            if (scanner != null) {
                scanner.setTargetBeacon(bj);
            }
        }

        public void startKeiserScan(String deviceId) {
            setKeiserScanning(deviceId);
        }

        /**
         * Same scanner steps as setCardioScanning(true), but without the notification update.
         */
        public void startCardioScan() {
            if (scanner == null) {
                scanner = new BLEScanner(BleBeaconsService.this, BleBeaconsService.this);
            }
            scanner.startRawMode();
        }

        public void stopLocationScan() {
            if (scanner != null) {
                scanner.stopCollecting();
            }
        }

        /**
         * A null id takes the stop branch, which may release the scanner and leave the foreground.
         */
        public void stopKeiserScan() {
            setKeiserScanning(null);
        }

        public void stopMovementBeacon() {
            if (scanner != null) {
                scanner.clearTargetBeacon();
            }
        }

        /**
         * Unlike setCardioScanning(false), this does not call stopIfIdle, so the scanner and the
         * foreground notification stay.
         */
        public void stopCardioScan() {
            if (scanner != null) {
                scanner.stopRawMode();
            }
        }

        /**
         * Null is ignored, and a consumer already in the set is not added again.
         */
        public void addConsumer(HrConsumerInterface consumer) {
            if (consumer == null) return;
            if (consumers == null) {
                consumers = new HashSet<>();
            } else if (consumers.contains(consumer)) {
                return;
            }

            consumers.add(consumer);
        }

        public void removeConsumer(HrConsumerInterface consumer) {
            if (consumer == null) return;
            if (!Empty.isEmptyCollection(consumers)) {
                consumers.remove(consumer);
            }
        }

        /**
         * With no set yet, the given set is copied so later changes to the caller's set do not
         * reach this one.
         */
        public void addConsumers(HashSet<HrConsumerInterface> consumers) {
            if (consumers == null) return;
            if (this.consumers == null) {
                this.consumers = new HashSet<>(consumers);
            } else {
                for (HrConsumerInterface bc : consumers) {
                    if (!this.consumers.contains(consumers)) this.consumers.add(bc);
                }
            }
        }

        public void sendBeacon(ScanBeacon scanBeacon) {
            // Reading the field once into a local means a setUiCallbacks(null) between the check
            // and the call cannot cause a NullPointerException.
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onBeacon(scanBeacon);
            }
        }

        /**
         * May put the service into the foreground if a content intent is already known.
         */
        public void showNotification(String message) {
            updateNotification(message);
        }

        public void showStatus(String message) {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onMessage(message);
            }
        }

        public void notifyDeviceFound(BluetoothDevice e) {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onDeviceFound(e);
            }
        }

        public void sendSessionInfo(String info) {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onSessionInfo(info);
            }
        }

        /**
         * Sends status to Ui.
         */
        public void sendUiStatus(String message) {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onStatusUpdate(message);
            }
        }

        /**
         * Disabled consumers stay registered but receive no values until they report enabled
         * again.
         */
        public void sendHeartRate(float heartRate) {
            if (Empty.isEmptyCollection(consumers)) return;
            for (HrConsumerInterface c : consumers) {
                if (c.isEnabled()) c.onHeartRate(heartRate);
            }
        }

        public void sendScanResult(String deviceType, ScanResult r, BluetoothDevice device, int deviceCount, byte[] data, boolean update) {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onScanResult(deviceType, r, device, deviceCount, data, update);
            }
        }

        public void notifyUiConnected() {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onConnected();
            }
        }

        public void notifyUiFinished() {
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onFinished();
            }
        }

        /**
         * Replaces the single listener; passing null detaches the UI.
         */
        public void setUiCallbacks(UiCallbacks c) {
            this.uiCallbacks = c;
        }

        /**
         * The UI is told before release even when no consumers exist; the set is cleared
         * afterwards but kept, so later adds reuse it.
         */
        public void releaseConsumers() {
            if (uiCallbacks != null) uiCallbacks.onConsumersReleased();

            if (Empty.isEmptyCollection(consumers)) return;
            for (HrConsumerInterface r : consumers) {
                r.release();
            }

            consumers.clear();
        }

        /**
         * Disconnects without clearing hrDevice, so stopIfIdle still sees a device and keeps the
         * foreground.
         */
        public void releaseGattDevice() {
            if (hrDevice != null) hrDevice.disconnect();
        }

        /**
         * Unsubscribes only PusherHrConsumer instances and leaves other consumers running; with no
         * consumers it returns before the UI hears onPusherStopped.
         */
        void stopPusherConsumers() {
            if (Empty.isEmptyCollection(consumers)) return;
            for (HrConsumerInterface r : consumers) {
                if (r instanceof PusherHrConsumer) {
                    ((PusherHrConsumer) r).unsubscribe();
                }
            }
            UiCallbacks u = uiCallbacks;
            if (u != null) {
                u.onPusherStopped();
            }
        }

        boolean isHrConnected() {
            return hrDevice != null && hrDevice.isConnected();
        }

        /**
         * True only when at least one pusher consumer is currently subscribed, not merely
         * registered.
         */
        boolean hasPusherConsumer() {
            if (Empty.isEmptyCollection(consumers)) return false;
            for (HrConsumerInterface r : consumers) {
                if (r instanceof PusherHrConsumer && ((PusherHrConsumer) r).isSubscribed()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, so all clients share one UI listener slot and one
        // consumer set.
        return getBinder();
    }

    private IBinder getBinder() {
        if (binder == null) binder = new BleSensorServiceBinder();
        return binder;
    }

    //region ScanInterface
    /**
     * The scanner found a heart rate device.
     *
     * @return true when the device has the requested id and is being connected
     */
    @Override
    public boolean onNamedDeviceFound(String value, String name, String deviceType, BluetoothDevice device, int rssi, ScanResult result, byte[] scanRecord, boolean deviceUpdate) {
        // Elnoro names are checked first; a scan result that parses as Elnoro never falls
        // through to the Polar check, even when its id does not match.
        ElnoroDevice elnoroDevice = ElnoroDevice.parse(name, deviceType);
        if (elnoroDevice != null) {
            boolean equals = Compare.isEqual(elnoroDevice.getDeviceId(), value);
            if (equals) {
                hrDevice = new ElnoroHrDevice(elnoroDevice);
                onHrDeviceFound();
            }
            // The result tells the scanner whether the device matched the requested id and a
            // connection was started.
            return equals;
        }
        // Reached only when the Elnoro parse gave null; a null result here as well means the name
        // is not a known heart-rate device.
        PolarDevice hr = PolarDevice.fromScanResult(name, device, rssi, result, scanRecord);
        if (hr != null) {
            boolean equals = Compare.isEqual(hr.getDeviceId(), value);
            if (equals) {
                hrDevice = hr;
                onHrDeviceFound();
            }
            return equals;
        }

        return false;
    }

    /**
     * Forwards every scan result to the Ui.
     */
    @Override
    public void onDeviceFound(String deviceType, ScanResult r, BluetoothDevice device, int deviceCount, byte[] data, boolean update) {
        // Reads the binder's listener directly; the effect matches binder.sendScanResult.
        UiCallbacks u = binder != null ? binder.uiCallbacks : null;
        if (u != null) {
            u.onScanResult(deviceType, r, device, deviceCount, data, update);
        }
    }

    /**
     * stopped searching for heart rate device
     */
    @Override
    public void onScanTimeout() {
        // The id is used in the message before it is cleared; with no id left, stopIfIdle may
        // release the scanner and leave the foreground.
        sendStatusToUi(getString(R.string.hr_scan_stopped, hrDeviceId));
        hrDeviceId = null;
        if (binder != null) binder.notifyUiFinished();
        stopIfIdle();
    }

    @Override
    public void onScanError(String message) {
        // Scan errors go to both the notification and the UI status line.
        updateNotification(message);
        sendStatusToUi(message);
    }

    @Override
    public void onBeaconEvent(int deviceType, ScanBeacon scanBeacon) {
        // Type 1 goes straight to the UI as a beacon update, type 2 goes through handleBeacon's
        // dedup and lookup, and other types are ignored.
        switch (deviceType) {
            case 1:
                notifyBeaconUpdate(scanBeacon);
                break;
            case 2:
                handleBeacon(scanBeacon);
                break;
        }
    }

    /**
     * Called by the scanner with a device of the given type.
     *
     * @param deviceType device type
     * @param device the device
     */
    @Override
    public void onDeviceEvent(int deviceType, BluetoothDevice device) {
        switch (deviceType) {

            case 3:
                onKeiserDeviceFound(device);
                break;
        }

        // Runs for every type, so a scanner that stopped scanning after reporting the device is
        // released here.
        releaseIdleScanner();
    }
    //endregion

    private BLEScanner scanner;
    private GattDevice hrDevice;
    private String hrDeviceId;

    private void onHrDeviceFound() {
        updateNotification("HR device found. Connecting 25%...");
        notifyUiStatus("HR device found. Connecting 25%...");

        // The connect callback continues with connectHrDevice; each step reports progress to both
        // the notification and the UI.
        hrDevice.connect(this, this::connectHrDevice);
    }

    /**
     * Reads the battery level and subscribes to heart rate values; the first value marks the
     * device as connected.
     */
    private void connectHrDevice() {
        updateNotification("Connecting... 50%");
        notifyUiStatus("Connecting... 50%");
        // 0x180F: battery service
        hrDevice.read(6159, new SimpleValueCallback<Object>() {
            @Override
            public void onValueReceived(Object value) {
                sendStatusToUi("HR battery level: " + value + "%");
            }
        });

        // 0x180D: heart rate service
        hrDevice.subscribe(6157, new SimpleValueCallback<Object>() {
            @Override
            public void onValueReceived(Object value) {
                // A value can arrive after stopFromUser has cleared hrDevice; it is then ignored.
                if (hrDevice == null) return;
                // The first value while the device reports itself not connected marks it
                // connected, so the 100% notice and onConnected fire once at that point.
                if (!hrDevice.isConnected()) {
                    hrDevice.setConnected(true);
                    updateNotification("Connected... 100%");
                    notifyUiStatus("Connected... 100%");
                    if (binder != null) binder.notifyUiConnected();
                    if (mode == 1) {
                        resetSeenMacs();
                    }
                }
                // The connection step above runs even for values of other types, which are then
                // dropped; an Integer 72 becomes 72.0f.
                float r;
                if (value instanceof Float) {
                    r = (Float) value;
                } else if (value instanceof Integer) {
                    r = ((Integer) value).floatValue();
                } else {
                    return;
                }
                if (binder != null) {
                    binder.sendHeartRate(r);
                    // Refreshed on each value so the next notification adds or drops the
                    // disconnect action.
                    pusherConnected = binder.hasPusherConsumer();
                }

                heartRate = r;

                // Builds the text from the stored value, so 72.0 appears as "Heart Rate: 72.0
                // BPM".
                updateHeartRateNotification();
            }
        });
    }

    /**
     * @param device the device
     */
    private void onKeiserDeviceFound(BluetoothDevice device) {
        if (binder != null) {
            binder.notifyDeviceFound(device);
        }

        updateNotification("Searching Keiser device...");
    }

    /**
     * Starts over with an empty set of seen beacon addresses.
     */
    private void resetSeenMacs() {
        // Backed by a ConcurrentHashMap so the set tolerates access from more than one thread; the
        // scanner's samples are reset at the same time.
        seenMacs = Collections.newSetFromMap(new ConcurrentHashMap<>());
        scanner.resetSamples();
    }

    /**
     * Addresses handleBeacon has already seen; the set is replaced only by resetSeenMacs.
     */
    private Set<String> seenMacs;
    /**
     * Address whose session info was sent last, so repeated sightings of the same beacon do not
     * resend it.
     */
    private String lastBeaconMac;
    /**
     * Lazy, so the API object is created on the first get; the field is filled by injection in
     * onCreate.
     */
    @Inject
    Lazy<BeaconsApi> beaconsApi;

    private void handleBeacon(final ScanBeacon scanBeacon) {
        // For a known address, session info is resent only when this beacon object carries a
        // response and differs from the last one sent; sightings A, B, A send three times, but A,
        // A sends once.
        if (seenMacs.contains(scanBeacon.mac)) {
            if (!Empty.isEmpty(scanBeacon.apiResponse) && !scanBeacon.mac.equals(lastBeaconMac)) {
                lastBeaconMac = scanBeacon.mac;
                if (binder != null) {
                    binder.sendSessionInfo(scanBeacon.apiResponse);
                }
            }
            return;
        }
        // The address is recorded before the connectable check and the lookup, so a
        // non-connectable beacon or a failed lookup is not retried until resetSeenMacs.
        seenMacs.add(scanBeacon.mac);
        if (!scanBeacon.isConnectable()) return;

        if (beaconsApi == null) return;

        BeaconsApi api = beaconsApi.get();
        if (api == null) return;

        // The lookup by uuid, major and minor is asynchronous; the answer arrives later in
        // onResponse.
        api.getClassPlaylistBeacons(scanBeacon.uuid, scanBeacon.major, scanBeacon.minor).enqueue(new Callback<List<Beacon>>() {
            @Override
            public void onResponse(Call<List<Beacon>> call, Response<List<Beacon>> response) {
                // Only a successful, non-empty list counts; the first entry is stored on the
                // beacon as "target,device" and becomes the last one sent.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    sendStatusToUi("Group Class found");
                    Beacon b = response.body().get(0);
                    scanBeacon.apiResponse = b.target + "," + b.device;
                    lastBeaconMac = scanBeacon.mac;
                    if (binder != null) {
                        binder.sendSessionInfo(scanBeacon.apiResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Beacon>> call, Throwable t) {

            }
        });
    }

    private void notifyBeaconUpdate(ScanBeacon scanBeacon) {
        if (binder != null) {
            binder.sendBeacon(scanBeacon);
        }
    }

    /**
     * Starts or stops scanning for a cardio machine.
     *
     * @param start true to start scanning, false to stop it
     */
    private void setCardioScanning(boolean start) {
        // Starting creates the scanner if needed; stopping only ends raw mode and lets stopIfIdle
        // decide about the scanner and the foreground.
        if (start) {
            updateNotification("Searching Cardio machine...");
            if (scanner == null) {
                scanner = new BLEScanner(this, this);
            }
            scanner.startRawMode();

        } else {
            if (scanner != null) {
                scanner.stopRawMode();
            }

            stopIfIdle();
        }
    }

    private void setKeiserScanning(String hrDeviceId) {
        // A null or empty id means stop, not a search.
        boolean empty = Empty.isEmpty(hrDeviceId);
        if (!empty) {
            updateNotification("Searching Keiser device...");
            if (scanner == null) {
                scanner = new BLEScanner(this, this);
            }
            scanner.startTargeting(hrDeviceId);
        } else {
            if (scanner != null) scanner.stopTargeting();

            stopIfIdle();
        }
    }

    /**
     * Scans for the HR device with the requested id, or stops the HR scan when no id is set.
     *
     * @see #connectHrDevice
     */
    private void startHrScan() {

        // An empty id means stop: the HR scan ends, Elnoro connection listening ends, and the
        // service may leave the foreground.
        if (Empty.isEmpty(hrDeviceId)) {
            if (scanner != null) scanner.stopSearchByName();
            unsubscribeMdsConnections();

            stopIfIdle();
        } else {
            updateNotification("Searching HR device...");

            if (scanner == null) scanner = new BLEScanner(this, this);

            // Matches come back through onNamedDeviceFound, which compares each parsed id with
            // this value.
            scanner.searchByName(hrDeviceId);
        }
    }

    private void stopForegroundService() {
        // The flag is cleared first so the next updateNotification goes through startForeground
        // again.
        foreground = false;
        stopForeground(true);
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    /**
     * Full teardown in order: scanner stopped and released, MDS listening ended, HR device
     * disconnected and dropped, consumers released, then the foreground left and the service
     * stopped.
     */
    private void stopFromUser() {
        if (scanner != null) {
            scanner.stopScan();
            scanner.release();
            scanner = null;
        }

        unsubscribeMdsConnections();
        if (hrDevice != null) {
            hrDevice.disconnect();
            hrDevice = null;
        }

        if (binder != null) binder.releaseConsumers();

        // Cleared so a later notification does not show the cardio line.
        cardioConnected = false;
        stopForegroundService();

        stopSelf();
    }

    /**
     * Sends status message to Ui.
     *
     * @param message that may or may not show up on Ui (called by scanner)
     */
    private void sendStatusToUi(String message) {
        if (binder != null) {
            binder.showStatus(message);
        }
    }

    /**
     * Also used by ACTION_STOP_HOST_ACTIVITY and by mode 2 to end MDS connection-change listening.
     */
    private void unsubscribeMdsConnections() {
        MDS.Instance.unsubscribeToConnectionChanges();
    }

    /**
     * Releases the scanner if it's not needed...
     * I.E. it's done scanning
     */
    private void releaseIdleScanner() {
        // A scanner that is still scanning is kept, since another scan may still be running on it.
        if (scanner != null && !scanner.isScanning()) {
            scanner.release();
            scanner = null;
        }
    }

    private void stopIfIdle() {
        releaseIdleScanner();
        // we need to keep the heart rate device connected - regardless the scanner
        if (scanner == null && foreground && hrDevice == null) {

            // Runs stopForegroundService on the main thread: directly when already there,
            // otherwise posted to a main-looper Handler.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                stopForegroundService();
            } else {
                new Handler(Looper.getMainLooper()).post(this::stopForegroundService);
            }
        }
    }

    //region notifications

    private float heartRate;

    private boolean cardioConnected;

    private void updateHeartRateNotification() {
        // Collects up to two lines; with both a connected HR device and a cardio flag, the
        // notification uses the two-line big-text style.
        ArrayList<String> l = new ArrayList<>();
        if (hrDevice != null && hrDevice.isConnected()) {
            l.add(String.format("Heart Rate: %.1f BPM", heartRate));
        }
        if (cardioConnected) {
            l.add("Cardio Machine connected");
        }
        // With neither line, the notification is left as it was.
        if (Empty.isEmptyCollection(l)) return;
        updateNotification(l.toArray(new String[0]));
    }

    private void notifyUiStatus(String message) {
        if (binder != null) {
            binder.sendUiStatus(message);
        }
    }

    private void updateNotification(String... text) {
        // An empty or null argument list changes nothing.
        if (Empty.isEmptyArray(text)) return;
        if (!foreground) {
            // Outside the foreground, messages are dropped until a content intent exists; the
            // first one after that starts the foreground.
            if (contentIntent == null) return;
            foreground = true;
            startForeground(NOTIFICATION_ID, buildNotification(text));
        } else {
            NotificationManagerCompat.from(this)
                    .notify(NOTIFICATION_ID, buildNotification(text));
        }

    }

    /**
     * Reused between updates so title, icon and actions persist; actionAdded records whether the
     * disconnect action is on it.
     */
    private NotificationCompat.Builder notificationBuilder;
    private boolean actionAdded;


    private Notification buildNotification(String... text) {
        if (notificationBuilder == null) {
            notificationBuilder = createNotificationBuilder();
        }
        if (pusherConnected) {
            if (!actionAdded) {
                actionAdded = true;
                notificationBuilder.addAction(new NotificationCompat.Action(0,
                        getString(R.string.disconnect_from_pusher),
                        PendingIntent.getService(this, 0,
                                new Intent(this, BleBeaconsService.class).setAction(ACTION_DISCONNECT_FROM_PUSHER), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
            }
        } else {
            // The pusher action cannot be taken off in place here, so the builder is rebuilt with
            // only the stop action.
            if (actionAdded) {
                notificationBuilder = createNotificationBuilder();
            }
        }
        // Several lines are joined with newlines into a big-text style, and the collapsed view
        // shows the first line; a single line clears the style so older expanded text does not
        // linger.
        if (text.length > 1) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(Strings.joinArray("\n", text));
            notificationBuilder.setStyle(style);
        } else {
            notificationBuilder.setStyle(null);
        }
        notificationBuilder.setContentText(text[0]);

        return notificationBuilder.build();
    }

    private NotificationCompat.Builder createNotificationBuilder() {
        // A new builder carries only the stop action, so the flag is reset to match.
        actionAdded = false;
        return new NotificationCompat.Builder(this, "CHANNEL_PN_BEACONS")
                .setContentTitle(getString(R.string.notification_title))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(PendingIntent.getActivity(this,
                        0,
                        contentIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(new NotificationCompat.Action(0,
                        getString(R.string.stop),
                        PendingIntent.getService(this, 0,
                                new Intent(this, BleBeaconsService.class).setAction(ACTION_STOP_FROM_USER), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
    }

    private void disconnectPusher() {
        if (binder != null) {
            binder.stopPusherConsumers();
        }
    }

    //endregion

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so beaconsApi is set before the service handles
        // any intent.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as a sticky restart can deliver, is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_START: {
                        // Each ACTION_START replaces the content intent used by later
                        // notifications.
                        contentIntent = intent.getParcelableExtra(EXTRA_INTENT);
                        // A missing mode counts as 1.
                        mode = intent.getIntExtra(EXTRA_MODE, 1);
                        switch (mode) {
                            case 0:
                            case 1:
                                // Modes 0 and 1 both read the HR id; an empty id stops the HR scan
                                // instead.
                                hrDeviceId = intent.getStringExtra(EXTRA_HR_DEVICE_ID);
                                startHrScan();
                                break;
                            case 4:
                                setCardioScanning(intent.getBooleanExtra(EXTRA_MODE_BOOL, true));
                                break;
                            case 5:
                                // Stores the flag, stops cardio scanning and refreshes the
                                // notification so the cardio line appears or disappears.
                                cardioConnected = intent.getBooleanExtra(EXTRA_MODE_BOOL, true);
                                setCardioScanning(false);
                                updateHeartRateNotification();
                                break;
                            case 2:
                                // Initializes MDS once, makes sure a scanner exists and ends MDS
                                // connection-change listening.
                                MDS mds = MDS.Instance;
                                if (!mds.isInit()) mds.initialize(this);

                                if (scanner == null) {
                                    scanner = new BLEScanner(this, this);
                                }
                                unsubscribeMdsConnections();
                                break;
                            case 6:
                                // Mode 6 reads its id from EXTRA_DATA; other mode values do
                                // nothing.
                                setKeiserScanning(intent.getStringExtra(EXTRA_DATA));
                                break;
                        }
                        break;
                    }
                    case ACTION_STOP_HOST_ACTIVITY:
                        unsubscribeMdsConnections();
                        break;
                    case ACTION_START_MOVEMENT_BEACON: {
                        BeaconJson bj = intent.getParcelableExtra(EXTRA_DATA);
                        // A start request without beacon data is ignored.
                        if (bj == null) break;
                        if (scanner == null) {
                            scanner = new BLEScanner(this, this);
                        }
                        scanner.setTargetBeacon(bj);
                        break;
                    }
                    case ACTION_STOP_MOVEMENT_BEACON:
                        if (scanner != null) {
                            scanner.clearTargetBeacon();
                        }
                        break;
                    case ACTION_STOP_FROM_USER:
                        stopFromUser();
                        break;
                    case ACTION_STOP_LOCATIONS:
                        if (scanner != null) {
                            scanner.stopCollecting();
                        }
                        break;
                    case ACTION_DISCONNECT_FROM_PUSHER:
                        disconnectPusher();
                        break;
                }

            }
        }

        // Asks the system to recreate the service after it is killed, which is why a null intent
        // is tolerated above.
        return START_STICKY;
    }
}
