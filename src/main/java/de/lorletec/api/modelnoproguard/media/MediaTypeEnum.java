/*
 * Media kinds, each with its lowercase string value; IMAGE serves as the default.
 */
package de.lorletec.api.modelnoproguard.media;

public enum MediaTypeEnum {
    IMAGE("image"), VIDEO("video");

    MediaTypeEnum(String mediaType) {
        this.mediaType = mediaType;
    }

    public String mediaType;
    public static final MediaTypeEnum DEFAULT_MEDIA_TYPE = IMAGE;
}
