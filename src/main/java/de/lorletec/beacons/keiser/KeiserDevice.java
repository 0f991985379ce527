/*
 * Specializes MatrixDevice for Keiser equipment that sends its readings as text over one
 * characteristic, identified by a full 128-bit UUID. A service is accepted when any of its
 * characteristics has that UUID. The first characteristic of each attached service gets a
 * KeiserParser, and getKeiserData returns whatever that parser last decoded.
 */
package de.lorletec.beacons.keiser;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import de.ixreno.model.BluetoothCharacteristic;
import de.ixreno.model.BluetoothService;
import de.lorletec.beacons.matrix.MatrixDevice;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KeiserDevice extends MatrixDevice {

    /**
     * Die UUID der Keiser-Datencharakteristik
     */
    private static final UUID KEISER_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a8");

    public KeiserData getKeiserData() {
        // Returns null when there are no services, when no characteristic carries a KeiserParser,
        // or when the first such parser has not yet parsed a reading; only the first KeiserParser
        // found is consulted.
        if (Empty.isEmpty(services)) {
            return null;
        }
        for (BluetoothService s : services) {
            if (Empty.isEmpty(s.characteristics)) {
                continue;
            }
            for (BluetoothCharacteristic c : s.characteristics) {
                if (c.parser instanceof KeiserParser) {
                    KeiserParser p = (KeiserParser) c.parser;
                    return p.data;
                }
            }
        }
        return null;
    }

    @Override
    public void attachParser(BluetoothService s) {
        super.attachParser(s);
        if (!Empty.isEmpty(s.characteristics)) {
            // The parser goes on the first characteristic whatever its UUID, and it replaces any
            // parser that super.attachParser set there.
            s.characteristics.get(0).parser = new KeiserParser();
        }
    }

    @Override
    public boolean hasService(int serviceId, BluetoothGattService s) {
        // Unlike MatrixDevice.hasService, this ignores serviceId and the ID sets filled by
        // connectWithCallbacks.
        List<BluetoothGattCharacteristic> l = s.getCharacteristics();
        if (Empty.isEmpty(l)) {
            return false;
        }
        // Service passt, sobald eine seiner Charakteristiken passt
        for (BluetoothGattCharacteristic c : l) {
            if (this.matchesCharacteristic(c)) {
                return true;
            }
        }
        return false;
    }

    public KeiserDevice(String name, String mac, int rssi, ArrayList<BluetoothService> services, BluetoothDevice dev) {
        super(name, mac, rssi, services, dev);
    }

    @Override
    public boolean matchesCharacteristic(BluetoothGattCharacteristic c) {
        return c.getUuid().equals(KEISER_UUID);
    }
}
