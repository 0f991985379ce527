/*
 * Helpers for Polar advertising names: they recognize such a name, extract the model, and complete
 * a hex device ID with a computed check digit.
 */
package de.lorletec.beacons.polar;

public final class PolarUtils {

    /**
     * Appends the check digit to a 6 or 7 digit hex device ID
     *
     * @param serialId hex device ID
     * @return ID with check digit, the input for other lengths, or an empty string if it isn't hex
     */
    public static String normalizeId(String serialId) {

        try {
            int length = serialId.length();
            if (length != 6) {

                if (length != 7) {
                    return serialId;
                }

                long serialNumber = Long.parseLong(serialId, 16);
                String checkdigit = String.format("%01X", computeCheckDigit(serialNumber, 7));
                return serialId + checkdigit;
            }

            long serialNumber = Long.parseLong(serialId, 16);
            String checkdigit = String.format("%01X", computeCheckDigit(serialNumber, 6));
            // A 6-digit ID is handled as if "1" were its lowest seventh digit, since b0 is fixed
            // at 1; "123456" gets the same digit as "1234561", namely A, and becomes "1234561A".
            return serialId + "1" + checkdigit;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }


    public static String getModelName(String displayName) {
        String modelPart = displayName.replaceFirst("Polar ", "");
        // Drops the first "Polar " and the last space-separated token, so "Polar OH1 plus 1234567"
        // gives "OH1 plus"; the rest must still contain a space.
        return modelPart.substring(0, modelPart.lastIndexOf(" "));
    }

    private static byte computeCheckDigit(long serialNumber, int serialIdLength) {

        byte b0;
        int i;

        switch (serialIdLength) {

            case 7:
                b0 = (byte) ((int) (serialNumber & 0xFL));
                i = 4;
                break;

            case 8:
                b0 = (byte) ((int) ((serialNumber >> 4) & 0xFL));
                i = 8;
                break;

            default:
                i = 0;
                b0 = 1;
                break;
        }

        byte b1 = (byte) ((int) ((serialNumber >> i) & 0xFL));
        byte b2 = (byte) ((int) ((serialNumber >> (i + 4)) & 0xFL));
        byte b3 = (byte) ((int) ((serialNumber >> (i + 8)) & 0xFL));
        byte b4 = (byte) ((int) ((serialNumber >> (i + 12)) & 0xFL));
        byte b5 = (byte) ((int) ((serialNumber >> (i + 16)) & 0xFL));
        byte b6 = (byte) ((int) ((serialNumber >> (i + 20)) & 0xFL));

        // Nibbles b0, b2, b4 and b6 weigh 3 and b1, b3 and b5 weigh 1, summed mod 16; for
        // "1234567" that is (7+5+3+1)*3 + 6+4+2 = 60, so the digit is 12, printed as C.
        return (byte) (((b0 + b2 + b4 + b6) * 3 + b1 + b3 + b5) % 16);
    }

    public static boolean isPolarName(String s) {

        if (s == null) {
            return false;
        }

        // A name needs the "Polar" prefix and at least three space-separated tokens, as
        // getModelName and the ID handling expect; "Polar H10" alone is rejected.
        return s.startsWith("Polar") && s.split(" ").length > 2;
    }
}
