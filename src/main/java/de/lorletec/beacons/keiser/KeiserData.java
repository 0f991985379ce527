/*
 * Holds one semicolon-separated reading from a Keiser device as four floats, with value equality,
 * a matching hash, and JSON and text renderings.
 */
package de.lorletec.beacons.keiser;

import java.util.Locale;

public class KeiserData {

    public float resistance;
    public float repetitions;
    public float currentPower;
    public float peakPower;


    public KeiserData(String[] s) {

        // Missing trailing fields keep their default of 0; for example the parts {"12", "5"} give
        // resistance 12, repetitions 5 and both powers 0.
        if (s.length > 3) peakPower = parseFloat(s[3]);
        if (s.length > 2) currentPower = parseFloat(s[2]);
        if (s.length > 1) repetitions = parseFloat(s[1]);

        resistance = parseFloat(s[0]);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof KeiserData))
            return false;

        KeiserData that = (KeiserData) o;

        if (Float.compare(that.resistance, resistance) != 0)
            return false;
        if (Float.compare(that.repetitions, repetitions) != 0)
            return false;
        if (Float.compare(that.currentPower, currentPower) != 0)
            return false;
        return Float.compare(that.peakPower, peakPower) == 0;

    }

    public int hashCode() {
        // Both zeros hash to 0 because -0.0f != +0.0f is false, while equals tells them apart
        // through Float.compare; the two objects then share a hash, which the hashCode contract
        // allows.
        int result = (resistance != +0.0f ? Float.floatToIntBits(resistance) : 0);
        result = 31 * result + (repetitions != +0.0f ? Float.floatToIntBits(repetitions) : 0);
        result = 31 * result + (currentPower != +0.0f ? Float.floatToIntBits(currentPower) : 0);
        result = 31 * result + (peakPower != +0.0f ? Float.floatToIntBits(peakPower) : 0);
        return result;
    }


    private float parseFloat(String s) {

        try {
            // Float.parseFloat ignores leading and trailing whitespace, so " 12" reads as 12,
            // while text such as "abc" falls through to 0.
            return Float.parseFloat(s);
        } catch (NumberFormatException ignored) {
        }

        // if we can't parse the value, then assume that it's 0
        return 0;
    }


    public String toJson() {

        // %.0f rounds each value to a whole number, so 12.6 becomes 13, and Locale.ROOT keeps the
        // digits ASCII whatever the device locale.
        return String.format(Locale.ROOT, "{\"resistance\":%.0f, \"repetitions\":%.0f, \"currentPower\":%.0f, \"peakPower\":%.0f}", resistance, repetitions, currentPower, peakPower);
    }


    @Override
    public String toString() {

        return "resistance=" + resistance + ", repetitions=" + repetitions + ", currentPower=" + currentPower + ", peakPower=" + peakPower;
    }
}
