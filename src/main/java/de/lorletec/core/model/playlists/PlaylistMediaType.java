/*
 * Lists the three media kinds a playlist entry can be.
 */
package de.lorletec.core.model.playlists;

public enum PlaylistMediaType {
    audio, video, image
}
