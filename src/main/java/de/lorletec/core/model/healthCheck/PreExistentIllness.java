/*
 * Lists the illness names a health check may hold; hasItem checks a raw string against them
 * without the exception valueOf throws for unknown names.
 */
package de.lorletec.core.model.healthCheck;

/**
 * Pre-existing illnesses a member can declare in the health check. The constant names are the
 * values sent to and received from the server.
 */
public enum PreExistentIllness {
    cardiovascular_disease,
    high_blood_pressure,
    diabetes,
    asthma,
    arthrosis,
    osteoporosis,
    back_pain;

    /**
     * True when the value names one of the constants; case matters.
     */
    public static boolean hasItem(String value) {
        if (value == null) {
            return false;
        }
        for (PreExistentIllness item : values()) {
            // Case-sensitive: "asthma" matches, "Asthma" does not.
            if (item.name().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
