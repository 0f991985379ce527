/*
 * Class kinds; automatic makes Playlist report itself automatic and HR full screen.
 */
package de.lorletec.core.model.playlists;

public enum PlaylistClassType {
    automatic, standard
}
