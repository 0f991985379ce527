/*
 * Represents a GATT peripheral that advertises service 6182; it is created from a scan record and
 * connected through connectWithCallbacks. That method fills the service and characteristic ID sets
 * that hasService and matchesCharacteristic consult, stores the UI callbacks and a Handler, and
 * then connects. Characteristic, descriptor and status events from the base class are re-posted to
 * that Handler, so the callbacks run on its thread. disconnect drops the callbacks, so later posts
 * do nothing.
 */
package de.lorletec.beacons.matrix;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;

import de.ixreno.model.BluetoothCharacteristic;
import de.ixreno.model.BluetoothService;
import de.ixreno.model.DataParsedProvider;
import de.ixreno.model.DeviceStatus;
import de.ixreno.model.GattDevice;
import de.ixreno.scanner.ScanRecordCompat;
import de.ixreno.utils.BLEHelper;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MatrixDevice extends GattDevice {

    private HashSet<Integer> characteristicIds;
    private HashSet<Integer> serviceIds;

    /**
     * Wird beim Verbinden gesetzt und beim Trennen zurückgesetzt
     */
    public boolean active;

    private UiListCallbacks callbacks;
    private Handler handler;

    public String name;
    
    public interface UiListCallbacks {
        void onUpdate();
        void onStatus(DeviceStatus status, Object o);
    }


    public MatrixDevice(String name, String mac, int rssi, ArrayList<BluetoothService> services, BluetoothDevice dev) {
        super(mac, dev);
        this.name = name;
        this.rssi = rssi;
        this.services = services;
    }

    public static MatrixDevice fromScanRecord(String address, String name, int rssi, ScanRecordCompat sc, BluetoothDevice device) {

        List<ParcelUuid> list = sc.getServiceUuids();
        // Returns null when the record lists no service UUIDs or none with short UUID 6182; each
        // 6182 entry, duplicates included, adds its own BluetoothService.
        if (Empty.isEmpty(list)) {
            return null;
        }

        ArrayList<BluetoothService> services = null;
        for (ParcelUuid pu : list) {
            if (pu == null) {
                continue;
            }

            int sId = BLEHelper.getShortUuid(pu.getUuid());
            if (sId == 6182) {
                if (null == services) {
                    services = new ArrayList<>();
                }
                services.add(new BluetoothService(sId, pu.getUuid()));
            }
        }
        return services != null ? new MatrixDevice(name, address, rssi, services, device) : null;
    }

    private void notifyListenerOnCharacteristic() {
        // The field is read once into a local because disconnect may null it between the post and
        // this run; a null then turns the queued update into a no-op.
        UiListCallbacks callback = callbacks;

        if (callback == null) {
            return;
        }

        callback.onUpdate();
    }

    private void notifyListenerOnDescriptor() {
        UiListCallbacks callback = callbacks;

        if (callback == null) {
            return;
        }

        callback.onUpdate();
    }

    private void notifyStatus(DeviceStatus status, Object o) {
        UiListCallbacks callback = callbacks;

        if (callback == null) {
            return;
        }

        callback.onStatus(status, o);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic c) {
        // Nothing is queued unless both a listener and a Handler exist; the listener itself runs
        // later on the Handler's thread.
        if (callbacks != null && handler != null) {
            handler.post(this::notifyListenerOnCharacteristic);
        }
    }

    @Override
    public void onDescriptorChanged(BluetoothGattDescriptor descriptor) {
        if (callbacks != null && handler != null) {
            handler.post(this::notifyListenerOnDescriptor);
        }
    }

    @Override
    public void disconnect() {
        super.disconnect();
        // Clearing callbacks makes notifications already posted to the Handler find no listener
        // and return.
        this.callbacks = null;
        active = false;
    }

    @Override
    public void onStatusChanged(DeviceStatus status, Object o) {

        // Besides disconnect, only a disconnected status clears active; other statuses leave it
        // unchanged but are still forwarded.
        if (status == DeviceStatus.disconnected) {
            this.active = false;
        }

        if (callbacks != null && handler != null) {
            handler.post(() -> notifyStatus(status, o));
        }
    }

    /**
     * Geräte verbinden!
     */
    public void connectWithCallbacks(Context context, Handler handler, UiListCallbacks callbacks) {
        // The ID sets, the flag, the callbacks and the Handler are set before connect, so that
        // discovery and status events raised while connecting find them in place; connect gets no
        // SimpleCallback, and status reaches the caller through onStatusChanged instead.
        this.serviceIds = defaultServiceIds();
        this.characteristicIds = defaultCharacteristicIds();
        this.active = true;
        this.callbacks = callbacks;
        this.handler = handler;
        connect(context, null);
    }

    @Override
    public boolean hasService(int serviceId, BluetoothGattService bluetoothGattService) {
        // serviceIds stays null until connectWithCallbacks runs, so this check and
        // matchesCharacteristic need that call first.
        return serviceIds.contains(serviceId);
    }

    @Override
    public boolean matchesCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return characteristicIds.contains(BLEHelper.getShortUuid(bluetoothGattCharacteristic.getUuid()));
    }

    /**
     * Service-IDs, die beim Verbinden berücksichtigt werden
     */
    protected HashSet<Integer> defaultServiceIds() {
        // Subclasses may override this and defaultCharacteristicIds to change the filters used
        // once connected.
        HashSet<Integer> ids = new HashSet<>();
        // Fitness Machine
        ids.add(6182);

        return ids;
    }

    /**
     * Charakteristik-IDs, die beim Verbinden berücksichtigt werden
     */
    protected HashSet<Integer> defaultCharacteristicIds() {
        HashSet<Integer> ids = new HashSet<>();
        // Indoor Bike Data
        ids.add(10962);

        return ids;
    }
    
    public DataParsedProvider findProvider(int serviceId, int characteristicId) {

        if (Empty.isEmpty(services)) {
            return null;
        }

        for (BluetoothService s : services) {

            // Both service and characteristic are matched on short UUIDs; the first match wins,
            // and null is returned when nothing matches.
            if (BLEHelper.getShortUuid(s.uuid) == serviceId && !Empty.isEmpty(s.characteristics)) {
                for (BluetoothCharacteristic ch : s.characteristics) {
                    if (BLEHelper.getShortUuid(ch.uuid) == characteristicId) {
                        return ch.getDataParsedProvider();
                    }
                }
            }
        }

        return null;
    }

}
