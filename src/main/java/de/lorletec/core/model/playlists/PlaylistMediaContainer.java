/*
 * Pairs a playlist's thumbnail media with its audio media.
 */
package de.lorletec.core.model.playlists;

import org.parceler.Parcel;

@Parcel
public class PlaylistMediaContainer {
    public PlaylistMedia thumb;
    public PlaylistMedia audio;

}
