package de.ixreno.parsers;

import android.bluetooth.BluetoothGattCharacteristic;

import de.lorletec.common.utils.Empty;

public class BatteryParser extends Parser {

    public BatteryParser(String n) {
        super(n);
    }

    @Override
    public Object parseCharacteristic(BluetoothGattCharacteristic characteristic) {
		/*
		 * If the value is empty return 0. If the value is only 1 byte, read it
		 * as unsigned 8-bit int. If there are more bytes, parse the raw value.
		 */
        byte[] bluetoothData = characteristic.getValue();
        if (Empty.isEmptyArray(bluetoothData)) {
            return 0;
        }

        // Values longer than one byte go through parseValue, so the result type then depends on
        // that method rather than being an int.
        if (bluetoothData.length != 1)
            return parseValue(bluetoothData);

        // A single byte is read unsigned at offset 0, so 0xFF gives 255 rather than -1.
        int totalValue = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        return totalValue;
    }

    @Override
    public boolean usesIntValue() {
        return true;
    }
}
