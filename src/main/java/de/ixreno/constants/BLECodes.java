/*
 * Turns numeric Bluetooth GATT status codes into short readable labels. A lookup table is filled
 * once when the class loads, and describeError reads it. Zero is handled before the table is
 * consulted. Every non-zero result starts with a space and is wrapped in parentheses, so callers
 * can append it directly to their own text.
 */
package de.ixreno.constants;

import android.util.SparseArray;

public class BLECodes {

    /**
     * Keyed by status code. SparseArray keeps its keys sorted and binary-searches them, so the
     * order of the puts below does not affect lookups.
     */
    private static SparseArray<String> errorNames = new SparseArray<>();

    static {

        errorNames.put(0x01, "Invalid handle");
        errorNames.put(0x02, "Read not permit");
        errorNames.put(0x03, "Write not permit");
        errorNames.put(0x04, "Invalid pdu");
        errorNames.put(0x05, "Insufficient authentication");
        errorNames.put(0x06, "Request not supported");
        errorNames.put(0x07, "Invalid offset");
        errorNames.put(0x08, "Insufficient authorization");
        errorNames.put(0x09, "Prepare q full");
        errorNames.put(0x0a, "Not found");
        errorNames.put(0x0b, "Not long");
        errorNames.put(0x0c, "Insufficient key size");
        errorNames.put(0x0d, "Invalid attr length");
        errorNames.put(0x0e, "Error unlikely");
        errorNames.put(0x0f, "Insufficient encryption");
        errorNames.put(0x10, "Unsupported grp type");
        errorNames.put(0x11, "Insufficient resource");


        // 0x87 is put ahead of 0x80 but still lands in sorted position, so lookups behave as if
        // the list were in numeric order.
        errorNames.put(0x87, "Illegal parameter");
        errorNames.put(0x80, "No resources");
        errorNames.put(0x81, "Internal error");
        errorNames.put(0x82, "Wrong state");
        errorNames.put(0x83, "Db full");
        errorNames.put(0x84, "Busy");
        errorNames.put(0x85, "Error");
        errorNames.put(0x86, "Cmd started");
        errorNames.put(0x88, "Pending");
        errorNames.put(0x89, "Authentication failed");
        errorNames.put(0x8a, "More");
        errorNames.put(0x8b, "Invalid cfg");
        errorNames.put(0x8c, "Service started");
        errorNames.put(0x8d, "Encryped no MITM");
        errorNames.put(0x8e, "Not encrypted");
        errorNames.put(0x8f, "Congested");


        // Codes at the top of the one-byte range, 0xfd to 0xff, are separate from the 0x80 block.
        errorNames.put(0xfd, "Client Characteristic Configuration Descriptor Improperly Configured");
        errorNames.put(0xfe, "Procedure already in progress");
        errorNames.put(0xff, "Attribute value out of range");

    }

    public static String describeError(int errorCode) {
        // Zero short-circuits before the lookup and returns bare "Success", with no leading space
        // or parentheses, unlike every other result.
        if (errorCode == 0)
            return "Success";

        String errorName = errorNames.get(errorCode);
        if (errorName == null) {
            // An unmapped code is shown in decimal, not hex; for example 0x90 yields " (144)".
            return " (" + errorCode + ")";
        }

        return " (" + errorName + ")";
    }

}
