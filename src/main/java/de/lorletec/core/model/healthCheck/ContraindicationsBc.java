/*
 * Same check as Contraindications over its own shorter list; shared names such as pregnancy appear
 * in both, but each hasItem sees only its own constants.
 */
package de.lorletec.core.model.healthCheck;

/**
 * Contraindications for the body check (bioimpedance scale), as the health check stores them. The
 * constant names are the values sent to and received from the server.
 */
public enum ContraindicationsBc {
    pacemaker,
    defibrillator,
    metal_implants,
    pregnancy;

    /**
     * True when the value names one of the constants; case matters.
     */
    public static boolean hasItem(String value) {
        if (value == null) {
            return false;
        }
        for (ContraindicationsBc item : values()) {
            // "defibrillator" is true here and false in Contraindications.hasItem.
            if (item.name().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
