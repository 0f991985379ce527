package de.lorletec.music.data

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

/**
 * Builds a tree of media items. The tree structure look like this:
 *
 *          Playlist1
 *          Playlist2
 *             ...
 *          PlaylistN
 *          Songs 1 (Playlist1)
 *          Songs 2 (Playlist2)
 *             ...
 *          Songs N (PlaylistN)
 */
class BrowseTree(private val context: Context, musicSource: MusicApiSource) {

    /**
     * Maps a media ID to its children: ROOT to the playlists, a playlist ID to its songs, and each
     * song ID to a one-item list holding that song.
     */
    private val itemsByMediaId: MutableMap<String, List<MediaMetadataCompat>> = mutableMapOf()

    init {
        // Takes a copy of whatever the source holds right now, so it is empty if playlists have
        // not loaded yet.
        itemsByMediaId[ROOT] = musicSource.getMediaItems()
    }

    companion object {
        const val ROOT = "MUSIC_ROOT"
    }

    fun addChildren(playlistId: String, mediaSource: MusicApiSource): List<MediaMetadataCompat> {
        val songs = mediaSource.getMediaItems()
        itemsByMediaId[playlistId] = songs
        songs.forEach {
            // A song that appears in several playlists keeps only the entry from the most recent
            // call.
            itemsByMediaId[it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)] = mutableListOf(it)
        }
        return songs
    }

    /**
     * Get the list of children under the specified media ID.
     */
    fun getChildren(mediaId: String) = itemsByMediaId[mediaId]
}
