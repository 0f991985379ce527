package de.lorletec.core.model.user;

import de.lorletec.core.model.media.Media;

import org.parceler.Parcel;

/**
 * Holds a Profile so it can travel inside Parceler-based parcels. Profile is written as a plain
 * Parcelable.
 */
@Parcel
public class ProfileAsStr {
    public Profile profile;

    //region parceler
    public ProfileAsStr() {
    }

    public ProfileAsStr(Profile profile) {
        this.profile = profile;
    }
    //endregion

    public String getFullName() {
        // Throws if profile is null.
        return profile.getFullName();
    }

    public String getId() {
        return profile.getId();
    }

    public Media getThumb() {
        return profile.getSafeMedia().getThumb();
    }
}
