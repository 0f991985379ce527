/*
 * Reads a heart rate measurement as an int: the flags byte at offset 0 decides whether the value
 * at offset 1 is one byte or a two-byte unsigned number.
 */
package de.ixreno.parsers;

import android.bluetooth.BluetoothGattCharacteristic;

public class HeartRateParser extends Parser {

    public HeartRateParser(String n) {
        super(n);
    }

    @Override
    public Object parseCharacteristic(
            BluetoothGattCharacteristic characteristic) {
        // An absent or empty value yields the text "null" rather than a number.
        if (characteristic.getValue() == null || characteristic.getValue().length == 0) {
            return "null";
        }
        // Bit 0 of the leading flags byte selects a 16 bit read instead of 8 bit.
        int flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        int format = BluetoothGattCharacteristic.FORMAT_UINT8;
        if ((flags & 0x01) != 0) {
            format = BluetoothGattCharacteristic.FORMAT_UINT16;
        }

        // Example: bytes 01 48 00 give flags 1, so UINT16 at offset 1 reads 72.
        return characteristic.getIntValue(format, 1);
    }

    @Override
    public boolean usesIntValue() {
        return true;
    }
}
