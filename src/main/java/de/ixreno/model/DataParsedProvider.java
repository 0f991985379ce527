/*
 * Applies one record layout to raw bytes: parse reads the fields in list order and fills their
 * values, then getValue looks the values up by type.
 */
package de.ixreno.model;

import java.util.ArrayList;

/**
 * The fields of one record in the order they follow each other in the data, after the two flag
 * bytes.
 */
public class DataParsedProvider {

    private final ArrayList<DataParsed> fields = new ArrayList<>();

    public void add(DataParsed dataParsed) {
        fields.add(dataParsed);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    /**
     * Reads every field from the record and returns them one per line. A record shorter than its
     * flags announce is rejected: the fields are dropped and "" is returned.
     */
    public String parse(byte[] data) {
        // Starts after the two flag bytes. Example: fields of sizes 2 and 1 need 5 bytes, so a
        // 4-byte record is rejected.
        int offset = 2;
        for (DataParsed field : fields) {
            if (offset + field.bit.size > data.length) {
                // Clearing is permanent for this provider: afterwards isEmpty is true, parse
                // returns "", and getValue returns 0.
                fields.clear();
                return "";
            }
            offset = field.read(data, offset);
        }
        StringBuilder sb = new StringBuilder();
        for (DataParsed field : fields) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(field);
        }
        return sb.toString();
    }

    /**
     * The value of the given field, 0 when the record did not carry it.
     */
    public float getValue(FeatureType type) {
        for (DataParsed field : fields) {
            // The first field of that type wins.
            if (field.bit.type == type) {
                return field.value;
            }
        }
        return 0;
    }
}
