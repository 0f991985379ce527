/*
 * Describes a Polar sensor known only through scanning. fromScanResult accepts a scan record whose
 * device name passes PolarUtils.isPolarName. The constructor derives the device ID and display
 * name from that name and decodes manufacturer data into a BlePolarHrAdvertisement. The device is
 * marked not connectable, while hasService and matchesCharacteristic still accept fixed IDs, and
 * equality uses mac and device ID.
 */
package de.lorletec.beacons.polar;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.util.SparseArray;

import de.ixreno.model.GattDevice;
import de.ixreno.scanner.ScanRecordCompat;
import de.ixreno.utils.BLEHelper;
import de.lorletec.beacons.polar.utils.BlePolarHrAdvertisement;
import de.lorletec.common.utils.Empty;

import java.util.Arrays;

public class PolarDevice extends GattDevice {

    private BlePolarHrAdvertisement advertisement;

    public String displayName;

    private String deviceId;
    private long deviceNumber;

    public PolarDevice(String mac, BluetoothDevice dev, String displayName, SparseArray<byte[]> serviceData, int rssi) {
        super(mac, dev);

        parseName(displayName);
        parseAdvertisement(serviceData);
        this.rssi = rssi;
        this.connectable = false;
    }

    public static PolarDevice fromScanResult(String address, BluetoothDevice device, int rssi, ScanResult sc, byte[] scanRecord) {

        ScanRecordCompat scc = ScanRecordCompat.parse(sc, scanRecord);

        if (scc != null && scc.getDeviceName() != null) {

            String name = scc.getDeviceName().trim();

            if (PolarUtils.isPolarName(name)) {
                // The record's manufacturer data is what the constructor receives as serviceData.
                return new PolarDevice(address, device, name, scc.getManufacturerData(), rssi);
            }
        }
        return null;
    }

    private void parseName(String name) {

        // getModelName needs a space after the model, which isPolarName guarantees for names
        // coming through fromScanResult.
        String model = PolarUtils.getModelName(name);
        String[] splitUp = name.split(" ");
        deviceId = splitUp[splitUp.length-1];
        // Only a 7-character last token is normalized; otherwise the raw name is shown and
        // deviceId keeps the token unchanged.
        if (deviceId.length() != 7) {
            this.displayName = name;
            return;
        }

        // For example "Polar H10 1234567" yields deviceId "1234567C" and display name "Polar H10
        // 1234567C"; a non-hex token gives an empty ID, so the parse below throws and deviceNumber
        // stays 0.
        deviceId = PolarUtils.normalizeId(splitUp[splitUp.length-1]);

        this.displayName = "Polar " + model + " " + deviceId;
        deviceNumber = 0;
        try {
            this.deviceNumber = Long.parseLong(deviceId, 16);
        } catch (NumberFormatException ignored) {
        }
    }

    private void parseAdvertisement(SparseArray<byte[]> serviceData) {
        if (Empty.isEmptySparseArray(serviceData)) {
            return;
        }
        byte[] servicePayload = serviceData.get(0x6B);
        if (Empty.isEmptyArray(servicePayload)) {
            return;
        }
        // Two zero bytes are prepended and scanning starts at index 2, so the copy taken two bytes
        // before the first block begins with that padding.
        byte[] data = new byte[servicePayload.length + 2];

        System.arraycopy(servicePayload, 0, data, 2, servicePayload.length);

        int index = 2;

        while (index < data.length) {

            // bit 0x40 marks a length-prefixed block that is skipped
            int type = data[index] & 0x40;

            // type can only be 0x40 or 0, and each branch advances index, so the loop always ends.
            switch (type) {

                case 0x40:
                    ++index;
                    if (index >= data.length) {
                        index = data.length;
                        break;
                    }
                    int length = data[index] & 0xFF;
                    // Skips the length byte and the data bytes it counts; for example 0x40, 0x01,
                    // X moves index from 2 to 5.
                    index += length + 1;
                    break;

                case 0:
                    // Blocks with fewer than three bytes left are skipped; otherwise everything
                    // from two bytes before the block to the end goes to parse, and the same
                    // advertisement object receives every such block.
                    if (index + 3 <= data.length) {
                        byte[] partialData = Arrays.copyOfRange(data, index - 2, data.length);

                        if (null == advertisement) {
                            advertisement = new BlePolarHrAdvertisement();
                        }
                        advertisement.parse(partialData);
                    }

                    index += 5;
                    break;
            }
        }
    }

    @Override
    public boolean matchesCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {

        int sId = BLEHelper.getShortUuid(bluetoothGattCharacteristic.getUuid());
        return sId == 0x2A19 || sId == 0x2A37;
    }

    @Override
    public boolean hasService(int i, BluetoothGattService bluetoothGattService) {

        return i == 6159 || i == 6157;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PolarDevice)) return false;

        PolarDevice that = (PolarDevice) o;

        if (mac != null ? !mac.equals(that.mac) : that.mac != null) return false;
        return deviceId != null ? deviceId.equals(that.deviceId) : that.deviceId == null;

    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
