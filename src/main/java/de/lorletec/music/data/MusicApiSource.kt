/*
 * Loads either the playlist list or one playlist's songs from the injected MusicApi on the IO
 * dispatcher and turns the results into MediaMetadataCompat items, which become the current list.
 * Each load ends by setting the shared top-level state to initialized or error. That change fires
 * any callbacks that runWhenLoaded queued while loading was in progress. The state and the
 * callback queue live at file level, so every instance shares them. getMediaItems and iteration
 * read whatever list the most recent finished load stored.
 */
package de.lorletec.music.data

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import de.lorletec.api.interfaces.MusicApi
import de.lorletec.common.utils.SystemUtils
import de.lorletec.dagger.AndroidInjectionSupport
import de.lorletec.music.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicApiSource(context: Context) : Iterable<MediaMetadataCompat> {
    private var mediaItems: List<MediaMetadataCompat> = emptyList()
    @Inject
    lateinit var api: MusicApi

    /**
     * Marks the shared state as loading before injection, so runWhenLoaded calls made before the
     * first load finishes are queued.
     */
    init {
        state = STATE_INITIALIZING
        AndroidInjectionSupport.injectWithContext(this, context)
    }

    /**
     * These are declared after init, so their initializers run after injection; both values feed
     * the metadata builders.
     */
    private val artSize = SystemUtils.getDimenPixelSize(context.resources, R.dimen.art_size)
    private val songsTitle = context.getString(R.string.songs)

    suspend fun loadPlaylists() {
        loadPlaylistsNet().let {
            if (null != it) {
                mediaItems = it
                state = STATE_INITIALIZED
            } else {
                mediaItems = emptyList()
                state = STATE_ERROR
            }
        }
    }

    suspend fun loadSongs(playlistId: String) {
        // Unlike loadPlaylists, this first puts the state back to loading, so callbacks registered
        // during this fetch wait for its result.
        state = STATE_INITIALIZING
        loadSongsNet(playlistId).let {
            if (null != it) {
                mediaItems = it
                state = STATE_INITIALIZED
            } else {
                mediaItems = emptyList()
                state = STATE_ERROR
            }
        }
    }

    fun reset() {
        state = STATE_INITIALIZING
        pendingCallbacks.clear()
    }

    /**
     * Runs the action now if loading has finished, otherwise queues it; returns whether it ran.
     */
    fun runWhenLoaded(performAction: (Boolean) -> Unit): Boolean {
        return if (state == STATE_INITIALIZING) {
            pendingCallbacks += performAction
            false
        } else {
            performAction(state != STATE_ERROR)
            true
        }
    }

    private suspend fun loadPlaylistsNet(): List<MediaMetadataCompat>? = withContext(Dispatchers.IO) {
        val st = try {
            api.getPlaylists(0, 0).response
        } catch (e: Throwable) {
            return@withContext null
        } ?: return@withContext null
        st.filterNotNull().filter { plState ->
            plState._id != null
        }.map { pl ->
            MediaMetadataCompat.Builder()
                .withPlaylist(pl, artSize, songsTitle)
                .build()
        }
    }

    private suspend fun loadSongsNet(playlistId: String): List<MediaMetadataCompat>? = withContext(Dispatchers.IO) {
        val songs = try {
            api.getPlaylistSongs(playlistId).response
        } catch (e: Throwable) {
            return@withContext null
        }
        val m = songs.music ?: return@withContext null
        // withIndex keeps each song's original position, so dropped entries leave gaps: music [a,
        // null, b] gives track numbers 0 and 2.
        m.withIndex().filter { p -> p.value?._id != null }.map { (x, song) ->
            MediaMetadataCompat.Builder()
                .withSong(song, playlistId, x, artSize)
                .build()
        }
    }

    /**
     * Returns a copy, so a later load does not change a list that was already handed out.
     */
    fun getMediaItems() = mediaItems.toList()

    override fun iterator() = mediaItems.iterator()

    companion object
}
