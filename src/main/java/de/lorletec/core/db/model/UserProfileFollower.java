/*
 * Holds one follower entry as a pair of string ids, id and parentId, which the follower table
 * adapter stores.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserProfileFollower extends BaseModel {
    public String id;

    public String parentId;

    public UserProfileFollower() {
    }

    public UserProfileFollower(String id, String parentId) {
        this.id = id;
        this.parentId = parentId;
    }
}
