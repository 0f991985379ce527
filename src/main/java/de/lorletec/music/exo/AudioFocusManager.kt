/*
 * Keeps track of audio focus for playback and requests or abandons it through AudioManager. On API
 * 26 and later it uses an AudioFocusRequest; below that it uses the older stream-based calls.
 * Callers report playback changes to updateAudioFocus, which either abandons focus or requests it,
 * and release abandons it. focusState is the only record of whether focus is held: requestFocus
 * skips the system call while it is GAIN, and abandonAudioFocus skips it while it is NONE. On
 * newer APIs the built focusRequest is cached, and that same object is passed to both the request
 * and the abandon calls.
 */
package de.lorletec.music.exo

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util

/**
 * Manages requesting and abandoning audio focus.
 */
class AudioFocusManager(context: Context, private var focusGain: Int) {
    /**
     * Taken from the application context, so the manager keeps no reference to the context it was
     * given.
     */
    private val audioManager: AudioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Built lazily by requestFocusRequest and then reused for later requests and for abandoning
     * focus.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * The current audio focus state.
     */
    private var focusState: Int = AudioManager.AUDIOFOCUS_NONE

    /**
     * The default attributes describe movie content with media usage, so willPauseWhenDucked
     * returns false for them.
     */
    private var audioAttributes: AudioAttributes? = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build()

    private var attributesChanged: Boolean = false

    /**
     * Abandons audio focus.
     */
    private fun abandonAudioFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_NONE) {
            return
        }
        // Mirrors the branch in requestFocus, so focus is abandoned through the same API it was
        // requested with.
        if (Util.SDK_INT >= 26) {
            abandonFocusRequest()
        } else {
            abandonLegacyAudioFocus()
        }
        // Resetting the state to NONE lets the next requestFocus call reach the system again.
        setFocusState(AudioManager.AUDIOFOCUS_NONE)
    }

    @RequiresApi(VERSION_CODES.O)
    private fun abandonFocusRequest() {
        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest!!)
        }
    }

    private fun requestLegacyAudioFocus(): Int {
        return audioManager.requestAudioFocus(
            null,
            Util.getStreamTypeForAudioUsage(Assertions.checkNotNull(audioAttributes).usage),
            focusGain
        )
    }

    @RequiresApi(VERSION_CODES.O)
    private fun requestFocusRequest(): Int {
        // Rebuilds only when there is no request yet or attributesChanged is set; building from
        // the existing request keeps its other settings while the attributes are replaced.
        if (focusRequest == null || attributesChanged) {
            val builder =
                if (focusRequest == null) AudioFocusRequest.Builder(focusGain)
                else AudioFocusRequest.Builder(focusRequest!!)

            focusRequest =
                builder.setAudioAttributes(Assertions.checkNotNull(audioAttributes).audioAttributesV21.audioAttributes)
                    .setWillPauseWhenDucked(willPauseWhenDucked())
                    .build()
            attributesChanged = false
        }
        return audioManager.requestAudioFocus(focusRequest!!)
    }

    private fun setFocusState(focusState: Int) {
        if (this.focusState == focusState) {
            return
        }

        this.focusState = focusState
    }

    fun requestFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return
        }

        val focusRequestResult: Int =
            if (Util.SDK_INT >= VERSION_CODES.O) requestFocusRequest() else requestLegacyAudioFocus()


        // Any result other than GAIN leaves the state at NONE, so a later updateAudioFocus call
        // tries the request again.
        if (focusRequestResult == AudioManager.AUDIOFOCUS_GAIN) {
            setFocusState(AudioManager.AUDIOFOCUS_GAIN)
        } else {
            setFocusState(AudioManager.AUDIOFOCUS_NONE)
        }
    }

    /**
     * Called to reflect state or volume changes.
     *
     *
     * To give up focus, use a value of `Player.STATE_IDLE`.
     *
     * @param playWhenReady Whether playback should proceed when ready.
     * @param playbackState The desired playback state.
     * @param volume The current volume.
     */
    fun updateAudioFocus(playWhenReady: Boolean, playbackState: Int, volume: Float) {
        // Abandoning is checked first, so playWhenReady true with volume 0f abandons focus instead
        // of requesting it.
        if (shouldAbandonFocus(playWhenReady, playbackState, volume)) {
            abandonAudioFocus()
        } else if (playWhenReady && volume > 0) {
            requestFocus()
        }
    }

    @Suppress("DEPRECATION")
    private fun abandonLegacyAudioFocus() {
        audioManager.abandonAudioFocus(null)
    }

    /**
     * True when playback cannot be heard, or when focusGain is not one of the three gain modes, so
     * such a focusGain never leads to a request.
     */
    private fun shouldAbandonFocus(playWhenReady: Boolean, playbackState: Int, volume: Float): Boolean {
        return (
                !playWhenReady
                        || playbackState == Player.STATE_IDLE
                        || volume == 0f
                        || (focusGain != AudioManager.AUDIOFOCUS_GAIN
                        && focusGain != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                        && focusGain != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK))
    }

    private fun willPauseWhenDucked(): Boolean {
        // Speech content returns true, so the request asks the system to pause playback instead of
        // ducking it.
        return audioAttributes != null && audioAttributes!!.contentType == C.AUDIO_CONTENT_TYPE_SPEECH
    }

    fun release() {
        abandonAudioFocus()
    }

    companion object
}
