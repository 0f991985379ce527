/*
 * Upload categories, each carrying a fixed lowercase string in type. Only SHOUTOUTS_VIDEO,
 * PROFILE_VIDEOS and STATUS_VIDEOS have values ending in videos; all others end in images.
 * AVATAR_IMAGE is the only value without the user- prefix.
 */
package de.lorletec.api.modelnoproguard.media;

public enum MediaUploadTypeEnum {
    AVATAR_IMAGE("profile-images"),
    PROFILE_IMAGE("user-profile-images"),
    STATUS_IMAGE("user-status-images"),
    PHOTOCHALLENGE_IMAGE("user-photochallenge-images"),
    ARTICLE_IMAGE("user-article-images"),
    WOD_IMAGE("user-wod-images"),
    EVENT_IMAGE("user-event-images"),
    STUDIO_IMAGE("user-studio-images"),
    MEAL_IMAGE("user-meal-images"),
    WORKOUT_IMAGE("user-workout-images"),
    CHAT_IMAGE("user-chat-images"),
    TRAINING_IMAGE("user-training-images"),
    SHOUTOUTS_IMAGE("user-shoutouts-images"),
    SHOUTOUTS_VIDEO("user-shoutouts-videos"),
    PROFILE_VIDEOS("user-profile-videos"),
    STATUS_VIDEOS("user-status-videos");

    MediaUploadTypeEnum(String type) {
        this.type = type;
    }

    public String type;
}
