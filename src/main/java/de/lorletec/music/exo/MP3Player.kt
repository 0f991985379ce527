/*
 * Wraps an ExoPlayer that streams songs over HTTP one at a time and moves to the next song in the
 * list when a track ends. Construction builds the player and a progressive media source factory,
 * then starts the song at currentIndex if there is one. playUrl stores the uri, and prepare turns
 * it into a media source and resets the player to it; because playWhenReady is set, playback
 * starts once the media is loaded. When a progress callback is given, updateProgress reposts
 * itself every three seconds on the constructing thread's looper while the player is active, and
 * reports the position in whole seconds.
 */
package de.lorletec.music.exo

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

import de.lorletec.api.modelnoproguard.music.Song
import de.lorletec.common.utils.Empty

class MP3Player(context: Context?,
                val songs: ArrayList<Song>?,
                var currentIndex: Int,
                private val progressCallback: Mp3Progress?,
                userAgentAppId: String) {

    var currentSong: Song? = null
    lateinit var audioSource: MediaSource
    private var mediaSourceFactory: ProgressiveMediaSource.Factory? = null
    @JvmField
    var player: ExoPlayer? = null
    private var uri: Uri? = null
    private var progressRunnable: Runnable? = null
    private var handler: Handler? = null

    /**
     * Receives the position in whole seconds and each automatic move to the next song.
     */
    interface Mp3Progress {
        fun onProgress(sec: Int)

        fun onSongChanged(s: Song?)
    }

    /**
     * Builds a player with no songs, no progress callback and index 0, so nothing plays until
     * playUrl is called.
     */
    constructor(context: Context?,
                applicationId: String, speed: Float) : this(context, null, 0, null, applicationId) {
        player?.setVolume(speed)
    }

    init {
        if (!Empty.isEmpty(songs))
            // currentIndex must be a valid index here; for example, index 3 in a 3-song list
            // throws.
            currentSong = songs!![currentIndex]

        if (progressCallback != null) {
            // Needs a Looper on the constructing thread; progress callbacks then run on that
            // thread.
            handler = Handler(Looper.myLooper()!!)
            progressRunnable = Runnable { updateProgress() }
        }

        val factory = AudioOnlyRenderersFactory(context!!)
        player = ExoPlayer.Builder(context, factory).build()
        player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (songs == null)
                    return

                // When a track ends, playback moves to the next song; at the last index (size - 1)
                // the player stays ended and nothing advances.
                if (playbackState == Player.STATE_ENDED
                        && !Empty.isEmpty(songs)) {
                    if (currentIndex >= songs.size - 1)
                        return
                    currentIndex += 1
                    currentSong = songs[currentIndex]
                    playIndex(currentIndex)
                    progressCallback?.onSongChanged(currentSong)
                }
                // Each state change refreshes progress, which also restarts or stops the
                // three-second polling.
                updateProgress()
            }

            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                updateProgress()
            }

            override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
                updateProgress()
            }
        })
        player!!.setPlayWhenReady(true)
        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, userAgentAppId))

        // Produces DataSource instances through which media data is loaded.
        val defaultDataSourceFactory = DefaultDataSource.Factory(context, dataSourceFactory)
        // Must be set before playUrl below, because prepare returns early while it is null.
        mediaSourceFactory = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
        if (currentSong != null) {
            currentSong!!.isPlaying = true
            playUrl(currentSong!!.url)
        }
    }

    private fun updateProgress() {
        if (progressCallback == null || handler == null)
            return

        // Removing the pending post first keeps at most one queued, since each listener event
        // would otherwise add another.
        if (progressRunnable != null)
            handler!!.removeCallbacks(progressRunnable!!)
        if (player != null && progressRunnable != null) {
            // Milliseconds are truncated to seconds, so 125400 ms is reported as 125.
            val sec = player!!.getContentPosition().toInt() / 1000
            val state = player!!.getPlaybackState()
            // An idle or ended player is not polled again until a listener event calls
            // updateProgress.
            if (state != Player.STATE_IDLE && state != Player.STATE_ENDED)
                handler!!.postDelayed(progressRunnable!!, 3000)
            progressCallback.onProgress(sec)
        }
    }

    fun isPaused(): Boolean {
        // True only for a plain pause: the player is ready, not set to play, and playback is not
        // suppressed.
        return player?.getPlaybackState() == Player.STATE_READY &&
                !player!!.getPlayWhenReady() && player!!.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE
    }

    fun isPlaying(): Boolean {
        return player?.getPlayWhenReady() == true
    }

    fun pause() {
        player ?: return
        player!!.setPlayWhenReady(false)
    }

    fun prepare() {
        if (uri == null) return
        val factory = mediaSourceFactory ?: return
        audioSource = factory.createMediaSource(MediaItem.Builder().setUri(uri).build())
        // Passing true resets the position, so each new song starts from the beginning.
        player!!.setMediaSource(audioSource, true)
        player!!.prepare()
    }

    fun playIndex(index: Int) {
        if (songs == null) return
        currentIndex = index
        // An index out of range still updates currentIndex but leaves currentSong and playback
        // unchanged.
        if (currentIndex < songs.size) {
            currentSong = songs[currentIndex]
            currentSong!!.isPlaying = true
            playUrl(currentSong!!.url)
        }
    }

    fun playUrl(url: String?) {
        setUri(url)
        prepare()
    }

    fun release() {
        if (handler != null && progressRunnable != null)
            handler!!.removeCallbacks(progressRunnable!!)
        progressRunnable = null
        handler = null
        currentSong = null
        // With player and mediaSourceFactory cleared, pause, resume, stop, setPlayWhenReady and
        // prepare all return early afterwards.
        if (player != null) {
            player!!.release()
            player = null
            mediaSourceFactory = null
        }
    }

    fun stop() {
        player ?: return
        with(player!!) {
            // Stops and clears the player, then reattaches the last source with the position reset
            // and prepares it paused, so resume plays it from the start.
            stop()
            clearMediaItems()
            setPlayWhenReady(false)
            setMediaSource(audioSource, true)
            prepare()
        }
    }

    fun resume() {
        player ?: return
        player!!.setPlayWhenReady(true)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.setPlayWhenReady(playWhenReady)
    }

    fun setUri(url: String?) {
        // Only parses the url; nothing loads until prepare is called.
        uri = Uri.parse(url)
    }

    companion object
}
