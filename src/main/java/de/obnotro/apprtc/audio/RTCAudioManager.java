/*
 * Saves the device's audio mode, speakerphone and microphone-mute settings in start, switches to
 * call settings, and puts the saved values back in stop. The running flag pairs the two: start
 * runs only when not running and stop only when running, so extra calls do nothing. With no
 * AudioManager both do nothing.
 */
package de.obnotro.apprtc.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the device audio into call mode for the time of a video call: communication mode, audio
 * focus, speaker on and microphone open. stop() gives the focus back and restores what was set
 * before.
 */
public class RTCAudioManager {

    private final AudioManager audioManager;
    private int savedMode;
    private boolean savedSpeakerphoneOn;
    private boolean savedMicrophoneMute;
    private boolean running;

    private RTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Creates the manager and switches to call mode at once.
     */
    public static RTCAudioManager create(Context context) {
        RTCAudioManager manager = new RTCAudioManager(context);
        manager.start();
        return manager;
    }

    private void start() {
        if (audioManager == null || running) {
            return;
        }
        savedMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        savedMicrophoneMute = audioManager.isMicrophoneMute();

        // Transient focus with no listener, so focus changes are not reported back to this class.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMicrophoneMute(false);
        running = true;
    }

    public void stop() {
        if (audioManager == null || !running) {
            return;
        }
        // Cleared first so that a second stop returns at once.
        running = false;
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMicrophoneMute(savedMicrophoneMute);
        audioManager.setMode(savedMode);
        // The same null listener as in start releases the focus requested there.
        audioManager.abandonAudioFocus(null);
    }
}
