/*
 * Holds the names, avatar, media, place and hr value of a profile. It can be built from a
 * LivestreamUser or from a stored UserProfile with its UserProfileData, and its public fields are
 * what the Parcelable wrapper copies.
 */
package de.lorletec.core.model.courses;

import de.lorletec.common.model.LivestreamUser;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.utils.MediaUtils;

import org.parceler.Parcel;

@Parcel
public class LivestreamProfile {

    public String id;
    public String username;
    public String first_name;
    public String last_name;
    public String avatarUrl;
    public MediaContainer media;
    public float hr;

    public Poi poi;

    /**
     * Falls back by emptiness: with both names empty it returns username, with one empty it
     * returns the other, and otherwise both joined by a space, e.g. "A" and "B" give "A B".
     */
    public String getFullName() {
        if (Empty.isStringEmpty(first_name) && Empty.isStringEmpty(last_name)) {
            return username;
        }

        if (Empty.isStringEmpty(first_name)) {
            return last_name;
        }

        if (Empty.isStringEmpty(last_name)) {
            return first_name;
        }

        return first_name + " " + last_name;
    }

    /**
     * Rebuilds avatarUrl as a 200x200 JPEG from the media thumb; with no media or no thumb,
     * avatarUrl keeps its current value.
     */
    public void setAvatar() {
        if (media != null && media.getThumb() != null) {
            Media m = media.getThumb();
            avatarUrl = MediaUtils.buildCloudinaryImageUrl(m.getCloudinaryName(), m.getCloudinaryId(),
                    m.getWidth(), m.getHeight(),
                    200, 200, ".jpg");
        }
    }

    public LivestreamProfile() {
    }

    public LivestreamProfile(LivestreamUser profile) {
        id = profile.id;
        username = profile.un;
        first_name = profile.fn;
        last_name = profile.ln;

        // The URL is built from cid alone, with no cloud name and a zero source size; media and hr
        // stay at their defaults.
        if (!Empty.isStringEmpty(profile.cid)) {
            avatarUrl = MediaUtils.buildCloudinaryImageUrl(null, profile.cid,
                    0, 0,
                    200, 200, ".jpg");
        }

        // A Poi is created when either pt or pc is non-empty, so its title or city may still be
        // empty.
        if (!Empty.isStringEmpty(profile.pt) || !Empty.isStringEmpty(profile.pc)) {
            poi = new Poi();
            poi.setTitle(profile.pt);
            poi.setCity(profile.pc);
        }
    }

    public LivestreamProfile(UserProfile profile, UserProfileData data) {
        id = profile.profileId;
        username = profile.username;
        first_name = profile.firstName;
        last_name = profile.lastName;
        avatarUrl = profile.avatarUrl;

        // A Poi is created only if city or title has content; media stays null, so setAvatar does
        // nothing until media is set.
        if (!Empty.isStringEmpty(data.city) || !Empty.isStringEmpty(data.title)) {
            poi = new Poi();
            poi.setTitle(data.title);
            poi.setCity(data.city);
        }
    }
}
