/*
 * Null-tolerant accessors for a BaseModel's counters and flags, which return 0 or false when the
 * model is null. Also holds an enum that classifies an id string by its leading prefix.
 */
package de.lorletec.utils;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

public class BaseModelUtils {

    public static int likeCount(BaseModel base_model) {
        return base_model != null ? base_model.getLikeCount() : 0;

    }

    public static int commentCount(BaseModel base_model) {
        return base_model != null ? base_model.getCommentCount() : 0;
    }

    public static int shareCount(BaseModel base_model) {
        return base_model != null ? base_model.getShareCount() : 0;
    }

    public static boolean isLiked(BaseModel base_model) {
        return base_model != null && base_model.isLiked();
    }

    public static int ratingCount(BaseModel base_model) {
        // The count from getSafeRating is cast to int.
        return base_model != null ? (int) base_model.getSafeRating().getCount() : 0;
    }

    public static boolean isRated(BaseModel base_model) {
        return base_model != null && base_model.isRated();
    }

    public static boolean isShared(BaseModel base_model) {
        return base_model != null && base_model.isShared();
    }

    public enum ModelIdPrefixEnum {
        UNKNOWN(""),
        PROFILE("prf"),
        ACTIVITY("act"),
        CONVERSATION("cvo"),
        NEWS("nws"),
        POI("poi");

        /**
         * Tests prefixes in this order and returns the first match, so "poi123" gives POI and
         * "xyz123" gives UNKNOWN. The id must be non-null.
         */
        public static ModelIdPrefixEnum mapId(String id) {
            if (id.startsWith(PROFILE.prefix)) {
                return PROFILE;
            } else if (id.startsWith(POI.prefix)) {
                return POI;
            } else if (id.startsWith(ACTIVITY.prefix)) {
                return ACTIVITY;
            } else if (id.startsWith(CONVERSATION.prefix)) {
                return CONVERSATION;
            } else if (id.startsWith(NEWS.prefix)) {
                return NEWS;
            } else if (id.startsWith(PROFILE.prefix)) {
                return PROFILE;
            } else {
                return UNKNOWN;
            }
        }

        /**
         * Leading characters of an id that identify the model kind.
         */
        public String prefix;

        ModelIdPrefixEnum(String prefix) {
            this.prefix = prefix;
        }
    }
}
