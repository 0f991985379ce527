package de.ixreno.utils;

import android.bluetooth.le.ScanFilter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BLEHelper {

    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * creates a hex string from a byte array
     *
     * @param bytes the byte array to create a hex string from
     * @return the resulting hex string
     */
    public static String toHexString(final byte[] bytes) {
        // Null and empty input both give an empty string instead of throwing.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(bytes.length);
        // fill the chars
        for (byte b : bytes) {
            // Each byte becomes a space and two uppercase hex digits, so {0x0A, 0xFF} builds " 0A
            // FF" and the substring below returns "0A FF".
            sb.append(String.format(" %02X", b));
        }
        // ignore the first whitespace
        return sb.substring(1);
    }


    /**
     * A raw characteristic value: up to four bytes as an unsigned little endian number, longer
     * values as hex text, null and empty as "".
     */
    public static Object bytesToValue(final byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        if (bytes.length > 4) {
            return toHexString(bytes);
        }
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return bytes.length < 4 ? (Object) (int) value : (Object) value;
    }

    // --------------------------------------- Bluetooth -------------------------------------------

    /**
     * Reads the UUID from the byte array
     *
     * @param data   the data
     * @param start  start offset
     * @param length the length to use
     * @return The 128 bit UUID
     */
    public static UUID readUuid(final byte[] data, final int start, final int length) {
        // Reads two big-endian longs from start. Null data, a bad range or fewer than 16 bytes all
        // end in the catch and return null.
        try {
            final ByteBuffer buffer = ByteBuffer.wrap(data, start, length);
            return new UUID(buffer.getLong(), buffer.getLong());
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * Returns a list holding a single scan filter that matches every device
     *
     * @return {@link List} with one empty scan filter
     */
    public static List<ScanFilter> createEmptyScanFilters() {
        final List<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(new ScanFilter.Builder().build());
        return scanFilters;
    }

    // --------------------------------------- / Bluetooth ------------------------------------------

    /**
     * Read a uint16 from position
     *
     * @param data         data to read from
     * @param fromPosition position to start reading
     * @return converted integer
     */
    public static int readUint16BE(final byte[] data, final int fromPosition) {
        // Two bytes are needed from fromPosition. On shorter data the method returns 0, which
        // looks the same as a real zero.
        if (data.length <= (fromPosition + 1)) {
            return 0;
        }
        // simply insert eight 0's in a integer where before was a byte
        // 1 << 8 == 1 0000 0000 == 256
        // 0xFF = 0000 0000 0000 0000 0000 0000 1111 1111
        // range = 0 to 65535 (0xff 0xff)
        return (data[fromPosition] & 0xff) << 8 | (data[fromPosition + 1] & 0xff);
    }

    /**
     * Drops the Bluetooth base UUID suffix so standard UUIDs print short. For example,
     * 00002A37-0000-1000-8000-00805F9B34FB gives "label (0x2A37)". Other UUIDs stay in full upper
     * case.
     */
    public static String formatUuidLabel(String label, UUID uuid) {
        String lower = uuid.toString().toUpperCase().replace("-0000-1000-8000-00805F9B34FB", "");
        if (lower.startsWith("0000")) {
            lower = "0x" + lower.substring(4);
        }
        return label + " (" + lower + ")";
    }

    public static int getShortUuid(UUID uuid) {
        // Bits 32 to 47 of the high half hold the 16-bit part, so 0000180D-... yields 0x180D.
        return (int) ((uuid.getMostSignificantBits() & 0xffff00000000L) >> 32);
    }
}
