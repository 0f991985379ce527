/*
 * Decodes one little-endian field into a float and formats it with its unit.
 */
package de.ixreno.model;

import java.util.Locale;

/**
 * One field of a parsed record: its description and the value read for it.
 */
public class DataParsed {

    public final FeatureBit bit;
    public float value;

    public DataParsed(FeatureBit bit) {
        this.bit = bit;
    }

    /**
     * Reads bit.size bytes little endian from offset (signed when bit.flag is set) and stores raw
     * value times multiplier; returns the offset after the field.
     */
    public int read(byte[] data, int offset) {
        long raw = 0;
        for (int i = bit.size - 1; i >= 0; i--) {
            // Example: size 2 with bytes 0x10 0x27 gives 0x27 at i=1, then 0x2710 = 10000 at i=0;
            // a multiplier of 0.01 yields 100.
            raw = (raw << 8) | (data[offset + i] & 0xFF);
        }
        // Example: size 2, flag set, raw 0xFFF6; bit 15 is set, so raw becomes 65526 - 65536 =
        // -10.
        if (bit.flag && (raw & (1L << (bit.size * 8 - 1))) != 0) {
            raw -= 1L << (bit.size * 8);
        }
        value = raw * bit.multiplier;
        return offset + bit.size;
    }

    @Override
    public String toString() {
        // Whole values print without decimals and others with one, such as 100.0 as "100" and
        // 12.34 as "12.3". Locale.ROOT keeps a dot as the separator on every device.
        String number = value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
        return bit.dimen.title.isEmpty() ? bit.name + ": " + number : bit.name + ": " + number + " " + bit.dimen.title;
    }
}
