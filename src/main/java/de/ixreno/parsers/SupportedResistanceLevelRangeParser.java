package de.ixreno.parsers;

import de.lorletec.common.utils.Empty;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SupportedResistanceLevelRangeParser extends Parser {

    public SupportedResistanceLevelRangeParser(String n) {
        super(n);
    }

    @Override
    public String parseValue(byte[] bluetoothData) {
        if (Empty.isEmptyArray(bluetoothData)) {
            return "";
        }
        if (bluetoothData.length < 6) {
            return "";
        }
        // Min and max are signed 16-bit and the increment unsigned 16-bit, little endian,
        // each with a resolution of 0.1.
        ByteBuffer buffer = ByteBuffer.wrap(bluetoothData).order(ByteOrder.LITTLE_ENDIAN);
        double min = buffer.getShort() / 10.0;
        double max = buffer.getShort() / 10.0;
        double increment = (buffer.getShort() & 0xFFFF) / 10.0;
        return "min: " + min + ", max: " + max + ", increment: " + increment;
    }

}
