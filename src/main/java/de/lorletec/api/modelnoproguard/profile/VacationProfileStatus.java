/*
 * Lists the states a vacation invitation can be in.
 */
package de.lorletec.api.modelnoproguard.profile;

import de.lorletec.common.utils.Empty;

public enum VacationProfileStatus {
    not_invited, invited, accepted, declined, kicked, left;

    /**
     * Turns a status string into a constant. It returns null for empty input or for any name that
     * is not a constant, instead of throwing.
     */
    public static VacationProfileStatus findByName(String name) {
        if (Empty.isEmpty(name)) {
            return null;
        }
        try {
            return VacationProfileStatus.valueOf(name);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
