/*
 * Read-only music options: volume, repeat flag, tempo and playlist name.
 */
package de.lorletec.interfaces;

public interface MusicSettings {
    int getVolume();
    boolean isRepeatEnabled();
    int getTempo();
    String getPlaylistName();
}
