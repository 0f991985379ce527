/*
 * Holds the loading state and callback queue shared by every MusicApiSource, plus builder
 * extensions that turn API playlists and songs into media metadata. Setting the state to
 * initialized or error flushes the queue: each waiting callback gets true only for initialized,
 * and then the queue is emptied. withPlaylist marks items as browsable and withSong marks them as
 * playable, both under the same custom flags key. Both builders reuse one thumbnail for the art
 * URI and the icon URI.
 */
@file:JvmName("MusicApiSourceKt")

package de.lorletec.music.data

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import de.lorletec.api.modelnoproguard.music.Playlist
import de.lorletec.api.modelnoproguard.music.Song

/**
 * Different modes the sources can be:
 */
/**
 * Indicates that the media source is whether it's not ready.
 */
const val STATE_INITIALIZING: Int = 1
/**
 * Indicates that the media source is ready.
 */
const val STATE_INITIALIZED: Int = 2
/**
 * Indicates that the source had an error loading.
 */
const val STATE_ERROR: Int = 3

/**
 * Moving to initialized or error runs every queued callback with true only for initialized. The
 * queue is then cleared, so each queued callback runs once.
 */
internal var state: Int = STATE_INITIALIZING
    set(value) {
        // Any other value, including loading, is only stored, and queued callbacks keep waiting.
        when (value) {
            STATE_INITIALIZED,
                // call all pending callbacks
            STATE_ERROR -> synchronized(pendingCallbacks) {
                // The field is written before the callbacks run, so a callback that calls
                // runWhenLoaded sees the final state and runs at once instead of being queued
                // again.
                field = value
                pendingCallbacks.forEach {
                    it(field == STATE_INITIALIZED)
                }
                // The queue is cleared after the loop, so a callback never fires twice; if the
                // queue is empty, the block only stores the value.
                pendingCallbacks.clear()
            }

            else -> field = value
        }
    }

internal val pendingCallbacks: MutableList<(Boolean) -> Unit> = mutableListOf<(Boolean) -> Unit>()

fun MediaMetadataCompat.Builder.withPlaylist(playlist: Playlist, artSize: Int, songsTitle: String): MediaMetadataCompat.Builder {
    val thumb = playlist.getThumb(artSize)
    // Media id and album both carry the playlist id. The subtitle joins music_cnt and songsTitle;
    // for example, a count of 12 gives "12 " followed by the songs label.
    this.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, playlist._id)
        .putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, playlist._id)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, playlist.title)
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, thumb)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, playlist.title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "${playlist.music_cnt} $songsTitle")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, thumb)
        .putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED.toLong())
    return this
}

fun MediaMetadataCompat.Builder.withSong(song: Song, playlistId: String, trackNumber: Int, artSize: Int): MediaMetadataCompat.Builder {
    val thumb = song.getThumb(artSize)
    // Album holds the caller's playlistId rather than anything taken from the song, which ties the
    // track to the playlist it was loaded from; the duration text goes in the display description.
    this.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song._id)
        .putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong())
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, playlistId)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.getUrl())
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, thumb)
        .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, trackNumber.toLong())
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.artist)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, song.getDuration())
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, thumb)
        .putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED.toLong())
    return this
}
