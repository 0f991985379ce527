/*
 * Holds user data whose media holds one thumbnail's Cloudinary id and name. Each getter walks
 * media then thumb and returns null if either is missing, so callers need no null checks.
 */
package de.lorletec.core.model;

import de.lorletec.api.modelnoproguard.profile.BodyMeasurementSummary;

import java.util.Date;

public class PusherUser {

    public String _id;
    public Date birthdate;
    public BodyMeasurementSummary body_measurement;
    public MediaContainer media;
    public PusherUserSettings settings;
    public String username;

    public static class MediaContainer {
        public MediaSimple thumb;
    }

    public static class MediaSimple {
        public String cloudinary_id;
        public String cloudinary_name;
    }

    public String getCloudinaryName() {
        return media != null
                && media.thumb != null ? media.thumb.cloudinary_name:null;
    }

    public String getCloudinaryId() {
        return media != null
                && media.thumb != null ? media.thumb.cloudinary_id :null;
    }
}
