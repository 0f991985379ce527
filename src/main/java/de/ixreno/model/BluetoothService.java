/*
 * Plain record: id and uuid are fixed, and characteristics stays null until code such as
 * GattDevice fills it.
 */
package de.ixreno.model;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A GATT service of a device with the characteristics the device uses from it; an advertised
 * service has none until the device is connected.
 */
public class BluetoothService {

    /**
     * GattDevice sets this to BLEHelper.getShortUuid of uuid.
     */
    public final int id;
    public final UUID uuid;
    public ArrayList<BluetoothCharacteristic> characteristics;

    public BluetoothService(int id, UUID uuid) {
        this.id = id;
        this.uuid = uuid;
    }
}
