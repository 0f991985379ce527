/*
 * Drives one BLE connection whose events are all posted to a main-looper handler. Discovery builds
 * the services list, then either runs connectCallback or subscribes to every characteristic that
 * notifies. Reads and subscriptions become GattOperation entries in a FIFO queue, and busy is true
 * while one awaits its callback. The read or descriptor-write callback starts the next entry. Each
 * incoming value is looked up by UUID, parsed, and passed to its per-UUID callback and then to
 * onCharacteristicChanged. Subclasses filter through hasService and matchesCharacteristic and
 * observe progress through the empty hooks.
 */
package de.ixreno.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import de.ixreno.constants.Characteristics;
import de.ixreno.scanner.ScanBeacon;
import de.ixreno.utils.BLEHelper;
import de.lorletec.common.utils.Empty;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.interfaces.SimpleValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

/**
 * A device connected over GATT. On connect the services passing hasService are kept with their
 * characteristics passing matchesCharacteristic, each with the parser attachParser gives it.
 * Reads and notification requests go out one at a time, as GATT allows only one at once.
 */
public class GattDevice extends ScanBeacon {

    /**
     * Standard Client Characteristic Configuration descriptor; writing it makes the peripheral
     * start sending notifications or indications.
     */
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public boolean connectable = true;
    public ArrayList<BluetoothService> services;

    protected BluetoothDevice device;
    private BluetoothGatt gatt;
    private boolean connected;
    private SimpleCallback connectCallback;

    /**
     * Every GATT callback is posted here, so the queue, busy and the callback maps change on the
     * main thread. Public methods are expected there too, since nothing is locked.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<GattOperation> operations = new LinkedList<>();
    private boolean busy;
    /**
     * One callback per UUID: read callbacks are removed after one value, and notify callbacks stay
     * until replaced. A second read of the same characteristic before the first answer replaces
     * the earlier callback.
     */
    private final HashMap<UUID, SimpleValueCallback<Object>> readCallbacks = new HashMap<>();
    private final HashMap<UUID, SimpleValueCallback<Object>> notifyCallbacks = new HashMap<>();

    /**
     * Returns true when it waits for a GATT callback before the next operation may start.
     */
    private interface GattOperation {
        /**
         * false means the operation did not start, and nextOperation moves on to the next one at
         * once.
         */
        boolean start();
    }

    public GattDevice(String mac, BluetoothDevice dev) {
        super(mac);
        this.device = dev;
    }

    /**
     * Connects and discovers the services; the callback runs once they are known. Without a
     * callback every kept characteristic that notifies is subscribed right away.
     */
    public void connect(Context ctx, SimpleCallback callback) {
        connectCallback = callback;
        // Without a BluetoothDevice, the adapter resolves one from the mac address.
        if (device == null) {
            BluetoothManager manager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
            device = manager.getAdapter().getRemoteDevice(mac);
        }
        onStatusChanged(DeviceStatus.connecting, null);
        // autoConnect false makes a direct attempt, and TRANSPORT_LE asks for a LE link on
        // dual-mode devices. The returned handle is kept for the gatt == g check on disconnect.
        gatt = device.connectGatt(ctx, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public void disconnect() {
        // Pending operations are dropped, not run later. Because gatt is nulled, a disconnect
        // callback that still arrives for the old handle fails the gatt == g check, so
        // disconnected is reported once.
        connected = false;
        operations.clear();
        busy = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            onStatusChanged(DeviceStatus.disconnected, null);
        }
    }

    /**
     * Set by the owner once values arrive; cleared on disconnect.
     */
    public boolean isConnected() {
        // No GATT callback sets this to true; only setConnected does.
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Reads every kept characteristic of the service (short id) once and passes each parsed value.
     */
    public void read(int serviceId, SimpleValueCallback<Object> callback) {
        // Before discovery no characteristics are found and the callback is never called. After
        // discovery it may fire once per characteristic.
        for (BluetoothCharacteristic c : characteristicsOf(serviceId)) {
            readCallbacks.put(c.uuid, callback);
            // gatt is checked when the operation starts, not when it is queued. A false from
            // readCharacteristic drops the read without waiting.
            enqueue(() -> gatt != null && gatt.readCharacteristic(c.characteristic));
        }
    }

    /**
     * Subscribes to every kept characteristic of the service (short id) and passes each parsed
     * value as it arrives.
     */
    public void subscribe(int serviceId, SimpleValueCallback<Object> callback) {
        for (BluetoothCharacteristic c : characteristicsOf(serviceId)) {
            notifyCallbacks.put(c.uuid, callback);
            enqueue(() -> enableNotification(c.characteristic));
        }
    }

    public boolean hasService(int serviceId, BluetoothGattService service) {
        return true;
    }

    public boolean matchesCharacteristic(BluetoothGattCharacteristic characteristic) {
        return true;
    }

    /**
     * Gives each characteristic of the service the parser known for its UUID.
     */
    public void attachParser(BluetoothService s) {
        if (Empty.isEmpty(s.characteristics)) {
            return;
        }
        for (BluetoothCharacteristic c : s.characteristics) {
            // If findParser yields null, that characteristic's parse returns null.
            c.parser = Characteristics.findParser(c.uuid);
        }
    }

    /**
     * Called after a new value of a kept characteristic was parsed.
     */
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
    }

    public void onDescriptorChanged(BluetoothGattDescriptor descriptor) {
    }

    public void onStatusChanged(DeviceStatus status, Object o) {
    }

    /**
     * Gathers from every service with that short id, in discovery order.
     */
    private ArrayList<BluetoothCharacteristic> characteristicsOf(int serviceId) {
        ArrayList<BluetoothCharacteristic> list = new ArrayList<>();
        if (Empty.isEmpty(services)) {
            return list;
        }
        for (BluetoothService s : services) {
            if (s.id == serviceId && s.characteristics != null) {
                list.addAll(s.characteristics);
            }
        }
        return list;
    }

    private BluetoothCharacteristic find(UUID uuid) {
        // services stays null until the first discovery; the first UUID match wins.
        if (services == null) {
            return null;
        }
        for (BluetoothService s : services) {
            if (s.characteristics == null) {
                continue;
            }
            for (BluetoothCharacteristic c : s.characteristics) {
                if (c.uuid.equals(uuid)) {
                    return c;
                }
            }
        }
        return null;
    }

    private boolean enableNotification(BluetoothGattCharacteristic characteristic) {
        // Two steps: the local flag makes Android deliver the values, and the descriptor write
        // makes the peripheral send them. A failure in either returns false, so the queue does not
        // wait.
        if (gatt == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIGURATION);
        if (descriptor == null) {
            return false;
        }
        // Indication is chosen whenever the characteristic supports it, even if it also supports
        // notification.
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // true means the write was queued, so the queue waits for onDescriptorWrite.
        return gatt.writeDescriptor(descriptor);
    }

    private void enqueue(GattOperation operation) {
        operations.add(operation);
        // Starts at once only when idle; otherwise the GATT callback that finishes the current
        // operation calls nextOperation.
        if (!busy) {
            nextOperation();
        }
    }

    private void nextOperation() {
        // busy is cleared first, then operations are polled until one starts. Example: with queue
        // [A, B], A returns false and B true; A is dropped, B runs, and busy is true again.
        busy = false;
        GattOperation operation;
        while ((operation = operations.poll()) != null) {
            if (operation.start()) {
                busy = true;
                return;
            }
        }
    }

    private void onServicesDiscovered(BluetoothGatt g) {
        ArrayList<BluetoothService> found = new ArrayList<>();
        for (BluetoothGattService s : g.getServices()) {
            // The short id is both the filter argument and the key that read and subscribe use to
            // find services.
            int id = BLEHelper.getShortUuid(s.getUuid());
            if (!hasService(id, s)) {
                continue;
            }
            BluetoothService service = new BluetoothService(id, s.getUuid());
            service.characteristics = new ArrayList<>();
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                if (matchesCharacteristic(c)) {
                    service.characteristics.add(new BluetoothCharacteristic(c));
                }
            }
            attachParser(service);
            found.add(service);
        }
        // The list is replaced whole, so a second discovery discards the earlier characteristic
        // objects and their parsers.
        services = found;
        onStatusChanged(DeviceStatus.connected, null);

        // With a callback, subscribing is left to the caller. Without one, characteristics that
        // notify or indicate are subscribed with no entry in notifyCallbacks, so their values
        // reach only onCharacteristicChanged.
        if (connectCallback != null) {
            connectCallback.onSuccess();
            return;
        }
        for (BluetoothService s : services) {
            for (BluetoothCharacteristic c : s.characteristics) {
                int properties = c.characteristic.getProperties();
                if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    enqueue(() -> enableNotification(c.characteristic));
                }
            }
        }
    }

    private void onValue(BluetoothGattCharacteristic characteristic, boolean notification) {
        BluetoothCharacteristic c = find(characteristic.getUuid());
        if (c == null) {
            return;
        }
        Object value = c.parse();
        // A read callback is taken out, one answer per request; a notify callback stays for later
        // values.
        SimpleValueCallback<Object> callback = notification ? notifyCallbacks.get(c.uuid) : readCallbacks.remove(c.uuid);
        if (callback != null) {
            callback.onValueReceived(value);
        }
        // Runs after the callback, including for values with no callback registered.
        onCharacteristicChanged(characteristic);
    }

    /**
     * GATT calls arrive on a binder thread; they are handled on the main thread in order.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    onStatusChanged(DeviceStatus.discoveringServices, null);
                    // The result is ignored; success or failure arrives through
                    // onServicesDiscovered.
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connected = false;
                    operations.clear();
                    busy = false;
                    g.close();
                    // Only a callback for the current handle clears gatt and reports. One from a
                    // handle already replaced by a new connect is just closed.
                    if (gatt == g) {
                        gatt = null;
                        onStatusChanged(DeviceStatus.disconnected, status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    GattDevice.this.onServicesDiscovered(g);
                } else {
                    onStatusChanged(DeviceStatus.error, status);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onValue(characteristic, false);
                }
                // Called on failure too, so a failed read never stalls the queue.
                nextOperation();
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            // This overload delivers the value separately; storing it on the characteristic lets
            // the shared path parse it.
            characteristic.setValue(value);
            onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // The bytes are captured on the binder thread and set again on the main thread. Each
            // posted notification then parses its own value, even if the characteristic is updated
            // before the post runs.
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                characteristic.setValue(value);
                onValue(characteristic, true);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // The queue advances whatever the write status was.
                onDescriptorChanged(descriptor);
                nextOperation();
            });
        }
    };
}
