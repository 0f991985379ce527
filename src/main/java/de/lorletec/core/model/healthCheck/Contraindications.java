/*
 * Lists the allowed contraindication names and lets callers check a raw string against them
 * without valueOf, which throws on unknown names.
 */
package de.lorletec.core.model.healthCheck;

/**
 * Contraindications for training on the vibration plate, as the health check stores them. The
 * constant names are the values sent to and received from the server.
 */
public enum Contraindications {
    pregnancy,
    pacemaker,
    thrombosis,
    epilepsy,
    acute_inflammation,
    recent_surgery,
    joint_implants,
    herniated_disc,
    tumor;

    /**
     * True when the value names one of the constants; case matters.
     */
    public static boolean hasItem(String value) {
        if (value == null) {
            return false;
        }
        for (Contraindications item : values()) {
            // Exact, case-sensitive match on name(): "tumor" gives true, while "Tumor" or " tumor"
            // gives false.
            if (item.name().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
