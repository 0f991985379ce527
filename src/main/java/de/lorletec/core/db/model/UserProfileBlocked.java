/*
 * Holds one block pairing as two user id strings, with an empty constructor and one that sets both
 * fields at once.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserProfileBlocked extends BaseModel {
    public String blockedUserId;
    public String userId;

    public UserProfileBlocked() {
    }

    public UserProfileBlocked(String blockedUserId, String userId) {
        this.blockedUserId = blockedUserId;
        this.userId = userId;
    }
}
