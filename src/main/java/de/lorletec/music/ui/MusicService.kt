/*
 * Serves a media browse tree and a playback session. onCreate loads the playlists once in a
 * main-thread scope and then completes playlistsLoaded. onLoadChildren waits on it and loads a
 * playlist's songs on first request, under loadLock, so loading and tree replacement never
 * interleave. Session callbacks build a queue from a song's playlist, play it through one lazily
 * created player and move along it. Every state change goes through updateState, which publishes
 * the state and drives the notification and foreground status.
 */
package de.lorletec.music.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.Player
import dagger.android.AndroidInjection
import de.lorletec.interfaces.MusicSettings
import de.lorletec.music.data.BrowseTree
import de.lorletec.music.data.MusicApiSource
import de.lorletec.music.exo.AudioFocusManager
import de.lorletec.music.exo.MP3Player
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Browses the music playlists and their songs and plays them through [MP3Player]. Clients connect
 * with a MediaBrowser; the session takes play, pause, stop, next, previous and play-from-id.
 *
 * The injected settings are read as MusicSettingsImpl maps them: the playlist name is the user
 * agent's app id, the tempo the notification icon, the volume the notification channel's title and
 * repeat whether music is allowed at all.
 */
class MusicService : MediaBrowserServiceCompat() {

    /**
     * Set by AndroidInjection.inject at the start of onCreate, before anything reads it.
     */
    @Inject
    lateinit var settings: MusicSettings

    private lateinit var session: MediaSessionCompat
    private lateinit var musicSource: MusicApiSource
    private lateinit var browseTree: BrowseTree
    private lateinit var audioFocus: AudioFocusManager
    private var player: MP3Player? = null

    /**
     * The main dispatcher keeps coroutines on the same thread as the callbacks that share these
     * fields. SupervisorJob keeps one failed launch from cancelling the others. The scope is
     * cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Held while the playlists or a playlist's songs load and while browseTree is replaced or
     * extended.
     */
    private val loadLock = Mutex()
    /**
     * Completed once after the startup step, also when isRepeatEnabled is false and nothing is
     * loaded, so waiting loads always go on.
     */
    private val playlistsLoaded = CompletableDeferred<Unit>()

    /**
     * The playable songs now in play; their queue item ids are their indices in this list.
     */
    private var queue: List<MediaMetadataCompat> = emptyList()
    /**
     * Stays -1 until a song is chosen; it is also published as the active queue item id.
     */
    private var queueIndex = -1
    /**
     * True from resume until pause or stop; the end-of-song listener and onTaskRemoved read it.
     */
    private var playing = false
    /**
     * Whether startForeground is in effect, so the extra startService and stopForeground run only
     * on a change.
     */
    private var foreground = false

    override fun onCreate() {
        // Injection comes before super.onCreate, so settings is ready for the rest of startup.
        AndroidInjection.inject(this)
        super.onCreate()
        session = MediaSessionCompat(this, "MusicService").apply {
            setCallback(SessionCallback())
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                setSessionActivity(PendingIntent.getActivity(this@MusicService, 0, it, PendingIntent.FLAG_IMMUTABLE))
            }
            isActive = true
        }
        // Browser clients can connect only once the token is set.
        sessionToken = session.sessionToken
        audioFocus = AudioFocusManager(this, AudioManager.AUDIOFOCUS_GAIN)
        musicSource = MusicApiSource(this)
        browseTree = BrowseTree(this, musicSource)
        scope.launch {
            // When this is false no playlists load, and the tree stays the one built above.
            if (settings.isRepeatEnabled()) {
                loadLock.withLock {
                    musicSource.loadPlaylists()
                    // the tree takes the playlists as they are now
                    browseTree = BrowseTree(this@MusicService, musicSource)
                }
            }
            // Completed outside the lock and the if, so onLoadChildren proceeds in either case.
            playlistsLoaded.complete(Unit)
        }
        // Publishes a first state with no song, which also clears any leftover notification.
        updateState(PlaybackStateCompat.STATE_NONE)
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(BrowseTree.ROOT, null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // detach lets the result be sent later from the coroutine.
        result.detach()
        scope.launch {
            playlistsLoaded.await()
            val children = if (parentId == BrowseTree.ROOT) {
                browseTree.getChildren(BrowseTree.ROOT)
            } else {
                loadLock.withLock {
                    // A known playlist whose songs are already in the tree reuses them. Any other
                    // id, or a playlist not yet filled, loads its songs, adds them to the tree and
                    // sends that result.
                    browseTree.getChildren(parentId)?.takeIf { isPlaylist(parentId) }
                        ?: run {
                            musicSource.loadSongs(parentId)
                            browseTree.addChildren(parentId, musicSource)
                        }
                }
            }
            // When no children are found, null is sent, and the client receives an error.
            result.sendResult(children?.map { toMediaItem(it) }?.toMutableList())
        }
    }

    /**
     * A playlist's children are songs; a song's own entry is the song alone.
     */
    private fun isPlaylist(mediaId: String): Boolean =
        browseTree.getChildren(BrowseTree.ROOT)?.any { it.description.mediaId == mediaId } == true

    private fun toMediaItem(metadata: MediaMetadataCompat): MediaBrowserCompat.MediaItem {
        // Flags come from a custom long key; a missing key reads as 0, giving an item that is
        // neither browsable nor playable.
        val flags = metadata.getLong(METADATA_KEY_FLAGS).toInt()
        val description = MediaDescriptionCompat.Builder()
            .setMediaId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
            .setSubtitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
            .setDescription(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION))
            .setIconUri(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?.let { android.net.Uri.parse(it) })
            .build()
        return MediaBrowserCompat.MediaItem(description, flags)
    }

    private fun playFromMediaId(mediaId: String) {
        // A song's own entry is the song alone, so its first child is the song; an unknown id does
        // nothing.
        val song = browseTree.getChildren(mediaId)?.firstOrNull() ?: return
        // The album key holds the playlist id whose songs form the queue; without it the queue is
        // the song alone.
        val playlistId = song.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        queue = (playlistId?.let { browseTree.getChildren(it) } ?: listOf(song))
            .filter { it.getLong(METADATA_KEY_FLAGS).toInt() == MediaBrowserCompat.MediaItem.FLAG_PLAYABLE }
        // A song missing from the filtered queue starts play at the queue's first song; an empty
        // queue leaves playCurrent nothing to play.
        queueIndex = queue.indexOfFirst { it.description.mediaId == mediaId }.coerceAtLeast(0)
        // Queue ids are the indices, matching the active id that updateState sets.
        session.setQueue(queue.mapIndexed { i, m -> MediaSessionCompat.QueueItem(m.description, i.toLong()) })
        playCurrent()
    }

    private fun playCurrent() {
        // An index outside the queue plays nothing.
        val metadata = queue.getOrNull(queueIndex) ?: return
        // The player is made once and kept until stop or destroy. Its listener advances the queue
        // when a song ends while playing and stops after the last one: when index 2 of 3 ends,
        // playback stops.
        val p = player ?: MP3Player(this, settings.getPlaylistName(), 1.0f).also { created ->
            created.player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED && playing) {
                        if (queueIndex < queue.size - 1) skipTo(queueIndex + 1) else stopPlayback()
                    }
                }
            })
            player = created
        }
        p.playUrl(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        // Metadata is published before resumePlayback, so the PLAYING state and the notification
        // show the new song.
        session.setMetadata(metadata)
        resumePlayback()
    }

    private fun skipTo(index: Int) {
        // Out-of-range skips are ignored, so previous at index 0 and next on the last song do
        // nothing.
        if (index < 0 || index >= queue.size) return
        queueIndex = index
        playCurrent()
    }

    private fun resumePlayback() {
        val p = player ?: return
        // Audio focus is updated before the player resumes.
        audioFocus.updateAudioFocus(true, Player.STATE_READY, 1.0f)
        p.resume()
        playing = true
        updateState(PlaybackStateCompat.STATE_PLAYING)
    }

    private fun pausePlayback() {
        // Without a player there is nothing to pause and no state change.
        val p = player ?: return
        p.pause()
        playing = false
        audioFocus.updateAudioFocus(false, Player.STATE_READY, 1.0f)
        updateState(PlaybackStateCompat.STATE_PAUSED)
    }

    private fun stopPlayback() {
        playing = false
        // Releasing and clearing the player makes the next onPlay rebuild it through playCurrent
        // at the same queue index.
        player?.release()
        player = null
        audioFocus.release()
        updateState(PlaybackStateCompat.STATE_STOPPED)
        // The queue is kept; stopSelf ends the started state, so the service can end once no
        // client is bound.
        stopSelf()
    }

    private fun updateState(state: Int) {
        // Position 0 when no player exists.
        val position = player?.player?.currentPosition ?: 0L
        // The same actions are always offered; the active queue item id is queueIndex, -1 before
        // any song.
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                )
                .setActiveQueueItemId(queueIndex.toLong())
                .setState(state, position, 1.0f)
                .build()
        )
        // Every state change also refreshes the notification.
        updateNotification(state)
    }

    private fun updateNotification(state: Int) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val metadata = queue.getOrNull(queueIndex)
        // With no current song, or a stopped or none state, the notification is removed and
        // foreground left before any channel or notification is built.
        if (metadata == null || state == PlaybackStateCompat.STATE_STOPPED || state == PlaybackStateCompat.STATE_NONE) {
            if (foreground) {
                stopForeground(true)
                foreground = false
            }
            manager.cancel(NOTIFICATION_ID)
            return
        }
        // The channel is created once, on Android O and later, where notifications need one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(settings.getVolume()), NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(settings.getTempo())
            .setContentTitle(metadata.description.title)
            .setContentText(metadata.description.subtitle)
            .setContentIntent(session.controller.sessionActivity)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(state == PlaybackStateCompat.STATE_PLAYING)
            .build()
        // Playing runs in foreground with an ongoing notification. The first time, it also starts
        // the service, so playback outlives the clients' binding.
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            if (!foreground) {
                startService(Intent(this, MusicService::class.java))
                foreground = true
            }
            startForeground(NOTIFICATION_ID, notification)
        } else {
            // Paused keeps the notification, now dismissible, but leaves foreground.
            if (foreground) {
                stopForeground(false)
                foreground = false
            }
            manager.notify(NOTIFICATION_ID, notification)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Closing the app's task stops an idle service; while playing it keeps running.
        if (!playing) stopSelf()
    }

    override fun onDestroy() {
        // Cancelling the scope first keeps pending loads from running against the released
        // session.
        scope.cancel()
        player?.release()
        player = null
        audioFocus.release()
        session.isActive = false
        session.release()
        super.onDestroy()
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            // With no player, after stop or before any song, play starts the current queue song
            // afresh; otherwise it resumes.
            if (player == null) playCurrent() else resumePlayback()
        }

        override fun onPause() = pausePlayback()

        override fun onStop() = stopPlayback()

        /**
         * skipTo checks the bounds.
         */
        override fun onSkipToNext() = skipTo(queueIndex + 1)

        override fun onSkipToPrevious() = skipTo(queueIndex - 1)

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            if (mediaId != null) playFromMediaId(mediaId)
        }
    }

    companion object {
        const val METADATA_KEY_FLAGS = "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS"
        private const val CHANNEL_ID = "music_player"
        private const val NOTIFICATION_ID = 4711
    }
}
