/*
 * Returns the raw value decoded with the platform default charset, or an empty string when the
 * value is empty.
 */
package de.ixreno.parsers;

import de.lorletec.common.utils.Empty;

/**
 *
 * Formats it as a string
 *
 */

public class StringParser extends Parser {

    public StringParser(String n) {
        super(n);
    }

    @Override
    public String parseValue(byte[] bluetoothData) {
        if (Empty.isEmptyArray(bluetoothData))
            return "";
        return new String(bluetoothData);
    }
}
