/*
 * Plain data holder with no logic; callers decide between thumb and defaultUrl.
 */
package de.lorletec.core.model.media;

/**
 * The profile picture the server returns after an avatar update: the uploaded image, or only the
 * URL of the default picture.
 */
public class Avatar {

    public Media thumb;

    public String defaultUrl;
}
