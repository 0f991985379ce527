/*
 * Gives a user's id and online status with fallbacks: profileId wins over id unless it is empty,
 * and the status comes from the explicit field, then from settings, and otherwise is OFFLINE.
 */
package de.lorletec.core.model.user;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.UserStatus;

public class ProfileStatus {
    public UserStatus status;
    public String profileId;
    public String id;
    public UserSettings settings;

    public String getId() {
        return Empty.isEmpty(profileId) ? id : profileId;
    }

    public UserStatus getStatus() {
        if (status != null) {
            return status;
        }
        UserSettings s = settings;
        if (s != null && s.getStatus() != null) {
            return s.getStatus();
        }
        return UserStatus.OFFLINE;
    }
}
