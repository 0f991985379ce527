package de.ixreno.parsers;

import de.lorletec.common.utils.Empty;

public class SupportedResistanceLevelRangeParser extends Parser {

    public SupportedResistanceLevelRangeParser(String n) {
        super(n);
    }

    @Override
    public String parseValue(byte[] bluetoothData) {
        if (Empty.isEmptyArray(bluetoothData)) {
            return "";
        }
        // The raw bytes are turned into text with the platform default charset, not read as
        // numbers.
        String characteristic_value = new String(bluetoothData);
        return characteristic_value;
    }

}
