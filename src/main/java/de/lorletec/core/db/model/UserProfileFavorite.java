/*
 * Holds one favorite entry as a pair of string ids, with equality and hashing based on both values
 * so instances compare by content.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserProfileFavorite extends BaseModel {
    public String id;

    public String parentId;

    public UserProfileFavorite() {
    }

    public UserProfileFavorite(String id, String parentId) {
        this.id = id;
        this.parentId = parentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserProfileFavorite)) {
            return false;
        }

        UserProfileFavorite that = (UserProfileFavorite) o;

        // Null-safe comparison: two null parentIds count as equal, but a null against a non-null
        // does not.
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        int result = parentId != null ? parentId.hashCode() : 0;
        // Nulls hash as 0, so an instance with both fields null hashes to 0.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
