/*
 * Decodes a characteristic value as text and, when it contains a semicolon, stores it as the
 * latest KeiserData.
 */
package de.lorletec.beacons.keiser;

import de.ixreno.parsers.Parser;
import de.lorletec.common.utils.Empty;

public class KeiserParser extends Parser {

    public KeiserData data;

    public KeiserParser() {
        super("Keiser Parser");
    }

    @Override
    public String parseValue(byte[] b) {
        if (Empty.isEmptyArray(b)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(b.length);
        for (byte value : b) {
            // Each byte becomes one char, so ASCII maps one to one; bytes above 0x7F sign-extend
            // to chars from 0xFF80 upward.
            sb.append((char) value);
        }
        String str = sb.toString();
        if (str.contains(";")) {
            // Resistance - Repetitions - Current Power - Peak Power
            data = new KeiserData(str.split(";"));
        }
        // Results reach callers only through data; text without a semicolon leaves the previous
        // data in place.
        return "";
    }
}
