/*
 * Keeps one MediaBrowserCompat connection to MusicService per started period: onStart connects,
 * and onStop unregisters and disconnects. On connect it builds a controller whose callback turns
 * every metadata or play-state change into a MediaItemData for the subclass. It then shows the
 * root list or resubscribes the list fragment already shown. List fragments subscribe and
 * unsubscribe through it, and their taps come back to onMediaItemClicked, which opens a deeper
 * list or asks the session to play.
 */
package de.lorletec.music.ui

import android.content.ComponentName
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.app.AppCompatActivity
import de.lorletec.music.model.MediaItemData

/**
 * Base of the music screen: connects to [MusicService], shows its playlists and songs in the
 * container of [getContainerId] and hands the current song to [showMediaItem] whenever it or its
 * play state changes.
 */
abstract class MusicActivityKt : AppCompatActivity() {

    /**
     * Created in onCreate, so every later method may use it.
     */
    private lateinit var mediaBrowser: MediaBrowserCompat
    /**
     * Set only while connected; while null, the transport methods do nothing.
     */
    private var controller: MediaControllerCompat? = null

    /**
     * Shows the current song; null when nothing is loaded.
     */
    protected abstract fun showMediaItem(data: MediaItemData?)

    /**
     * The view that holds the browse lists.
     */
    protected abstract fun getContainerId(): Int

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) = updateMediaItem()

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) = updateMediaItem()

        // The session is gone, so the bar is cleared rather than left on the last song.
        override fun onSessionDestroyed() = showMediaItem(null)
    }

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val c = MediaControllerCompat(this@MusicActivityKt, mediaBrowser.sessionToken)
            c.registerCallback(controllerCallback)
            controller = c
            MediaControllerCompat.setMediaController(this@MusicActivityKt, c)
            // After a restart the restored list fragment stays and only needs its subscription.
            // Otherwise the root list is shown without a back-stack entry, so back never pops it.
            val shown = supportFragmentManager.findFragmentById(getContainerId())
            if (shown is MediaListFragment) {
                shown.subscribeIfConnected()
            } else {
                showFolder(mediaBrowser.root, false)
            }
            // The callbacks report later changes; this fills the bar with the state the session
            // already has.
            updateMediaItem()
        }

        // Drops the controller, so transport calls do nothing until onConnected runs again.
        override fun onConnectionSuspended() {
            controller?.unregisterCallback(controllerCallback)
            controller = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java), connectionCallback, null)
    }

    override fun onStart() {
        super.onStart()
        // Skips a second connect when the browser is already connected.
        if (!mediaBrowser.isConnected) {
            mediaBrowser.connect()
        }
    }

    override fun onStop() {
        // super.onStop runs first and stops the fragments, so they unsubscribe while the browser
        // is still connected; disconnect comes last.
        super.onStop()
        controller?.unregisterCallback(controllerCallback)
        controller = null
        mediaBrowser.disconnect()
    }

    /**
     * Opens the list of the children of mediaId (the playlists for the root, else its songs).
     */
    fun showFolder(mediaId: String, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(getContainerId(), MediaListFragment.newInstance(mediaId))
        // Only deeper lists go on the back stack, named by their media id, so back returns to the
        // parent list.
        if (addToBackStack) {
            transaction.addToBackStack(mediaId)
        }
        transaction.commit()
    }

    /**
     * A playlist opens its songs, a song starts playing.
     */
    fun onMediaItemClicked(item: MediaBrowserCompat.MediaItem) {
        // An entry without a media id is ignored.
        val mediaId = item.mediaId ?: return
        if (item.isBrowsable) {
            showFolder(mediaId, true)
        } else {
            // Before connection the controller is null and the tap does nothing.
            controller?.transportControls?.playFromMediaId(mediaId, null)
        }
    }

    fun subscribe(mediaId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        // Calls made before connection are dropped; MediaListFragment retries through
        // subscribeIfConnected after onConnected.
        if (mediaBrowser.isConnected) {
            mediaBrowser.subscribe(mediaId, callback)
        }
    }

    fun unsubscribe(mediaId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        if (mediaBrowser.isConnected) {
            mediaBrowser.unsubscribe(mediaId, callback)
        }
    }

    fun isConnected(): Boolean = mediaBrowser.isConnected

    protected fun togglePlayPause() {
        val c = controller ?: return
        // Only STATE_PLAYING pauses; paused, buffering, stopped or a missing state all call play.
        if (c.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
            c.transportControls.pause()
        } else {
            c.transportControls.play()
        }
    }

    protected fun playNext() {
        controller?.transportControls?.skipToNext()
    }

    protected fun playPrevious() {
        controller?.transportControls?.skipToPrevious()
    }

    protected fun stopPlayback() {
        controller?.transportControls?.stop()
    }

    private fun updateMediaItem() {
        val c = controller
        val metadata = c?.metadata
        val state = c?.playbackState
        // No controller, no metadata or state yet, or a stopped or none state clears the bar.
        if (c == null || metadata == null || state == null
            || state.state == PlaybackStateCompat.STATE_STOPPED || state.state == PlaybackStateCompat.STATE_NONE) {
            showMediaItem(null)
            return
        }
        val description = metadata.description
        // Buffering counts as playing. The active queue item id serves as the index into the
        // queue: id 2 in a queue of 3 gives no next song. A missing queue gives size 0, so hasNext
        // is false.
        showMediaItem(
            MediaItemData(
                description.mediaId ?: "",
                description.title?.toString(),
                description.subtitle?.toString(),
                description.iconUri,
                state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING,
                state.activeQueueItemId.toInt(),
                c.queue?.size ?: 0
            )
        )
    }
}
