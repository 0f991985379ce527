package de.ixreno.parsers;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.SparseArray;

import de.ixreno.model.DataParsedProvider;
import de.ixreno.utils.BLEHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class Parser {

    public Parser(String n) {
        name = n;
    }

    public String name;
    public DataParsedProvider dataProvider;

    /**
     * The first 4 bytes are read as a little endian int, e.g. 0x05 0x00 0x00 0x00 sets bits 0 and
     * 2; the array must hold at least 4 bytes or getInt throws.
     */
    protected ArrayList<String> parseFlags(byte[] data, SparseArray<String> featureNames) {

		/*
         * Read the first 4 bytes of the data array as a little endian int
         * holding the feature flags.
		 */
        ByteBuffer bb = ByteBuffer.wrap(data);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        int flags = bb.getInt();
        ArrayList<String> parsedFlags = new ArrayList<String>();

        for (int i = 0; i < featureNames.size(); i++) {
            if ((featureNames.keyAt(i) & flags) != 0) {
                // Each set feature becomes one "* name" line, in ascending key order.
                parsedFlags.add("* " + featureNames.valueAt(i));
            }
        }
        return parsedFlags;
    }

    public Object parseCharacteristic(BluetoothGattCharacteristic characteristic) {
        byte[] array = characteristic.getValue();
        return parseValue(array);
    }

    /**
     *
     * Parses the raw characteristic value.
     *
     * @param bluetoothData from getValue
     * @return the parsed value
     */
    public Object parseValue(byte[] bluetoothData) {
        return BLEHelper.bytesToValue(bluetoothData);
    }

    /**
     * Subclasses that return an int from parseCharacteristic override this to return true.
     */
    public boolean usesIntValue() { return false; }
}
