/*
 * Maps 16-bit descriptor codes to Parser objects, mainly for their display names, and looks them
 * up by short code. Two predicates test for the client configuration and user description codes.
 * They compare against the codes directly and do not consult the table.
 */
package de.ixreno.constants;

import android.util.SparseArray;

import de.ixreno.parsers.Parser;
import de.ixreno.parsers.StringParser;

public class Descriptors {

    private static final SparseArray<Parser> parsers = new SparseArray<>();
    public static final Parser DEFAULT_PARSER = new Parser("");

    static {

        parsers.put(0x2900, new Parser("Characteristic Extended Properties"));
        // Characteristic User Description is the only descriptor registered with StringParser.
        parsers.put(0x2901, new StringParser("Characteristic User Description"));
        parsers.put(0x2902, new Parser("Client Characteristic Configuration"));
        parsers.put(0x2903, new Parser("Server Characteristic Configuration"));
        parsers.put(0x2904, new Parser("Characteristic Presentation Format"));
        parsers.put(0x2905, new Parser("Characteristic Aggregate Format"));
        parsers.put(0x290b, new Parser("Environmental Sensing Configuration"));
        parsers.put(0x290c, new Parser("Environmental Sensing Measurement"));
        parsers.put(0x290d, new Parser("Environmental Sensing Trigger Setting)"));
        parsers.put(0x2907, new Parser("External Report Reference"));
        parsers.put(0x2909, new Parser("Number of Digitals"));
        parsers.put(0x2908, new Parser("Report Reference"));
        parsers.put(0x290e, new Parser("Time Trigger Setting"));
        parsers.put(0x2906, new Parser("Valid Range"));
        parsers.put(0x290a, new Parser("Value Trigger Setting"));

    }

    /**
     * For example, 0x2906 returns "Valid Range". Unmapped codes return "Unknown Descriptor".
     */
    public static String describeDescriptor(int shortCode) {
        Parser parser = parsers.get(shortCode);
        return parser == null ? "Unknown Descriptor" : parser.name;
    }

    /**
     * Uses a literal independent of the table entry for the same code, so changing one does not
     * change the other.
     */
    public static boolean isClientConfiguration(int shortCode) {
        return shortCode == 0x2902;
    }

    public static boolean isUserDescription(int shortCode) {
        return shortCode == 0x2901;
    }
}
