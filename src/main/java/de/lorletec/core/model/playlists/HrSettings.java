/*
 * Leaderboard layouts; Playlist treats every value except left as full screen.
 */
package de.lorletec.core.model.playlists;

public enum HrSettings {

    left, fullscreen
}
