/*
 * Player-bar state that MusicActivityKt builds from the session. queueIndex and queueSize stay
 * private and only answer whether a next or previous song exists.
 */
package de.lorletec.music.model

import android.net.Uri

/**
 * What the player bar shows of the current song: its titles and art, whether it plays and whether
 * the queue has a song before or after it.
 */
data class MediaItemData(
    val mediaId: String,
    val title: String?,
    val subtitle: String?,
    val artUri: Uri?,
    val isPlaying: Boolean,
    private val queueIndex: Int,
    private val queueSize: Int
) {
    /**
     * Needs a known index (-1 means none) and a later slot: index 1 of size 3 has a next song,
     * index 2 of size 3 does not.
     */
    fun hasNext(): Boolean = queueIndex >= 0 && queueIndex < queueSize - 1

    /**
     * Index 0 and the unknown index -1 both have no previous song.
     */
    fun hasPrevious(): Boolean = queueIndex > 0
}
