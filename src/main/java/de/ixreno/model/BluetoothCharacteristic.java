/*
 * Pairs a GATT characteristic with an optional parser. Both accessors return null until a parser
 * is assigned.
 */
package de.ixreno.model;

import android.bluetooth.BluetoothGattCharacteristic;

import de.ixreno.parsers.Parser;

import java.util.UUID;

/**
 * A characteristic of a connected device and the parser that reads its values.
 */
public class BluetoothCharacteristic {

    public final UUID uuid;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Assigned after construction, for example by GattDevice.attachParser.
     */
    public Parser parser;

    public BluetoothCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
        // The UUID is cached once so lookups by UUID need no call on the characteristic.
        this.uuid = characteristic.getUuid();
    }

    /**
     * The fields of the last record, for parsers that split a record into fields; null otherwise.
     */
    public DataParsedProvider getDataParsedProvider() {
        return parser == null ? null : parser.dataProvider;
    }

    /**
     * The current value through the parser, or null without a parser.
     */
    public Object parse() {
        // Parses whatever value the characteristic currently holds.
        return parser == null ? null : parser.parseCharacteristic(characteristic);
    }
}
