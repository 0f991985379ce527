/*
 * Drives an ExoPlayerBasic for one activity and its player view, recreating it across lifecycle
 * calls and fading a cover, an overlay and a controls row in and out. The play flag, media item
 * index and position are saved whenever the player is released. They are written to and read from
 * a Bundle, so startPlayer can seek back before loading the URL. attachViews and setUrl must run
 * before startPlayer, since it binds the player to the view and loads the stored URL. Delayed
 * hiding goes through one static main-thread Handler, and PlayerEventListener turns player events
 * into view changes and error recovery, forwarding some of them to an optional PlayerListener.
 */
package de.lorletec.ui.view.exo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import de.lorletec.common.utils.SystemUtils;

import java.util.List;

import timber.log.Timber;

public class MediaPlayerExo {


    /**
     * Static, so one handler and its queue are shared by every instance;
     * removeCallbacksAndMessages(null) in one instance also drops runnables posted by another.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExoPlayerBasic playerBasic;
    private Activity activity;
    /**
     * True only after a start without saved state; it makes the first low-profile change hide the
     * controls row after 1500 ms instead of at once, and is then cleared.
     */
    private boolean showControlsDelayed;
    /**
     * Set when a system UI listener was passed; it gates the fullscreen and hide-system-UI calls.
     */
    private boolean hasSystemUiListener;

    private Uri uri;
    private String url;
    private PlayerListener listener;
    private PlayerView playerView;
    /**
     * Stored from the constructor's play argument; startPlayer passes its negation as
     * useZivaRenderers.
     */
    private boolean videoOnly;

    /**
     * autoPlay, windowIndex and position form the saved play state: play flag, media item index
     * (-1 when none) and content position in milliseconds, refreshed by savePlayerState.
     */
    private boolean autoPlay;
    private int windowIndex;
    private long position;
    /**
     * Kept so that a player created later by startPlayer gets the same mode.
     */
    private int repeatMode = 0;

    private ImageView coverView;
    private ImageView posterView;
    private SeekBar seekBar;
    private LinearLayout controlsLayout;
    private FrameLayout controlsOverlay;
    private DefaultTimeBar timeBar;

    /**
     * Posted 1500 ms after playback becomes ready with the play flag set; it fades out the cover,
     * the controls row with no delay, and the overlay.
     */
    private Runnable hideCoverRunnable = new Runnable() {
        @Override
        public void run() {
            hideCover();
            hideControlsLayout(0);
            hideOverlay();
        }
    };
    /**
     * Used by scheduleHideOverlay to fade out only the overlay, leaving cover and controls row as
     * they are.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideOverlay();
        }
    };

    /**
     * @param activity itself
     * @param play     all or only video
     * @param state    may be null
     */
    public MediaPlayerExo(Activity activity, boolean play, Bundle state, View.OnSystemUiVisibilityChangeListener lis) {
        // The play argument is stored as videoOnly, so true leads to the video-only renderers and
        // false to the Ziva renderers. A null state starts fresh with autoplay on and no saved
        // position.
        initState(activity, play, state);
        // The decor view's listener is replaced only when one is passed, while detach clears it in
        // every case.
        if (lis != null) {
            hasSystemUiListener = true;
            setSystemUiListener(activity, lis);
        }
    }

    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        // only source errors can be caused by falling behind the live window
        if (e.type != 0) {
            return false;
        }
        // Called only after the type check, since ExoPlaybackException allows this getter only for
        // source errors.
        Throwable cause = e.getSourceException();
        // Walks the whole cause chain, so a BehindLiveWindowException wrapped in other exceptions
        // is found too.
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * State is read before release because the player cannot be queried afterwards; reset, detach,
     * the error path and the stop hooks all come through here.
     */
    private void releasePlayer() {
        savePlayerState();
        if (playerBasic != null) {
            playerBasic.release();
            playerBasic = null;
        }
    }

    /**
     * Used when the player has ended; ExoPlayerBasic.restartPlayback sets the stored source again
     * from its start.
     */
    private void resumePlayback() {
        if (playerBasic != null) {
            playerBasic.restartPlayback();
        }
    }

    /**
     * Negative content positions are clamped to 0. With no player the previously saved values stay
     * in place.
     */
    private void savePlayerState() {
        if (playerBasic != null) {
            autoPlay = playerBasic.player.getPlayWhenReady();
            windowIndex = playerBasic.player.getCurrentMediaItemIndex();
            position = Math.max(0, playerBasic.player.getContentPosition());
        }
    }

    /**
     * Wires the overlay frame, the time bar and the volume seek bar, skipping each view that is
     * null. attachViews calls this, so each attach adds one more listener to the time bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        //return control because player clicked
        final FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        if (overlayFrameLayout != null) {
            overlayFrameLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onPlayerClicked();
                }
            });
        }

        if (timeBar != null) {
            // Touching the time bar, onScrubStart, brings controls and overlay back without
            // pausing.
            timeBar.addListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                }

                @Override
                public void onScrubStart(TimeBar timeBar, long position) {
                    showControlsLayout();
                    showOverlay();
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                }
            });
        }

        if (seekBar != null) {
            // Progress maps to volume as progress / 100, so 50 gives 0.5; while playing, each
            // change restarts the overlay's 1500 ms hide timer.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    MediaPlayerExo.this.setVolume(progress / 100f);
                    if (isPlaying()) {
                        scheduleHideOverlay();
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Any running fade is canceled first, and the fade-in to full opacity over 500 ms starts from
     * whatever alpha that left.
     */
    private void showControlsLayout() {
        if (controlsLayout == null) return;
        controlsLayout.animate().cancel();
        controlsLayout.animate().alpha(1).setDuration(500).start();
    }

    private void showOverlay() {
        if (controlsOverlay == null) return;
        controlsOverlay.animate().cancel();
        controlsOverlay.animate().alpha(1).setDuration(500).start();
    }

    /**
     * The earlier post is removed first, so the overlay hides 1500 ms after the latest call, not
     * the first.
     */
    private void scheduleHideOverlay() {
        mainHandler.removeCallbacks(hideControlsRunnable);
        showOverlay();
        mainHandler.postDelayed(hideControlsRunnable, 1500);
    }

    /**
     * A tap while playing pauses and shows everything. Otherwise an ended player is restarted, a
     * paused one resumes, and cover and overlay are hidden.
     */
    private void onPlayerClicked() {
        if (isPlaying()) {
            pausePlaybackIfPlaying();
            showAllControls();
        } else {
            if (playerBasic != null && playerBasic.getPlaybackState() == Player.STATE_ENDED) {
                resumePlayback();
            } else {
                resumeIfPaused();
            }
            hideAllControls();
        }
    }

    /**
     * initiate instance values
     */
    private void resetState() {
        // windowIndex -1 means "no saved position".
        autoPlay = true;
        windowIndex = -1;
        // position is not read while windowIndex is -1, so startPlayer seeks to 0, 0 instead.
        position = C.TIME_UNSET;
    }

    /**
     * Creates a player only when none exists, then applies the listener, the saved play flag and
     * repeat mode, and binds it to the view. After that the saved position is restored, or the
     * player is sent to the start, and the URL is loaded.
     */
    private void startPlayer() {
        if (playerBasic == null) {
            playerBasic = new ExoPlayerBasic(activity, !videoOnly);
            PlayerEventListener listener = new PlayerEventListener();
            playerBasic.player.addListener(listener);
            playerBasic.setPlayWhenReady(autoPlay);
            playerBasic.player.setRepeatMode(repeatMode);
            playerView.setPlayer(playerBasic.player);
        }
        // Example: a saved index 0 and position 42000 seek to 42 s, and playWithUri gets false, so
        // the seek is kept and the saved play flag decides whether it plays. Without a saved
        // position it seeks to 0, 0 and gets true, which also sets the play flag.
        boolean haveStartPosition = windowIndex != -1;
        if (haveStartPosition) {
            playerBasic.player.seekTo(windowIndex, position);
        } else {
            playerBasic.player.seekTo(0, 0);
        }
        // Returns without loading anything when setUrl has not been called, leaving the new player
        // idle.
        playerBasic.playWithUri(uri, url, !haveStartPosition);
    }

    /**
     * True only when the player is ready and the play flag is set, so buffering and ended states
     * count as not playing.
     */
    public boolean isPlaying() {
        if (playerBasic == null) {
            return false;
        }
        return playerBasic.getPlaybackState() == Player.STATE_READY && playerBasic.player.getPlayWhenReady();
    }

    /**
     * Cancels every pending hide, including the cover runnable, before fading out cover and
     * overlay; the controls row keeps its current alpha.
     */
    private void hideAllControls() {
        if (coverView != null && hasSystemUiListener) {
            SystemUtils.setFullscreenImmersive(activity);
        }
        mainHandler.removeCallbacksAndMessages(null);
        hideCover();
        hideOverlay();
    }

    /**
     * Only the latest schedule survives, so the cover hides 1500 ms after the most recent
     * ready-and-playing event.
     */
    private void scheduleHideCover() {
        mainHandler.removeCallbacks(hideCoverRunnable);
        mainHandler.postDelayed(hideCoverRunnable, 1500);
    }

    /**
     * Saves state and releases the player, clears the system UI listener and the overlay's child
     * views, then drops the activity. The activity and the player view are used directly, so both
     * must still be set when this runs.
     */
    public void detach() {
        releasePlayer();
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        playerView.getOverlayFrameLayout().removeAllViews();
        activity = null;
    }

    public void reset() {
        releasePlayer();
        resetState();
    }

    /**
     * On API 23 and lower the player is released here; above that only the state is saved, and
     * onStopModern does the release.
     */
    public void onStopLegacy() {
        savePlayerState();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    /**
     * Also creates a player on newer APIs when none exists yet.
     */
    public void onStartLegacy() {
        if (Util.SDK_INT <= 23 || playerBasic == null) {
            startPlayer();
        }
    }

    /**
     * The keys must match the ones initState reads.
     */
    public void saveState(Bundle state) {
        savePlayerState();
        state.putBoolean("auto_play", autoPlay);
        state.putInt("window", windowIndex);
        state.putLong("position", position);
    }

    /**
     * Above API 23 the player is created here; on older APIs onStartLegacy does it.
     */
    public void onStartModern() {
        if (Util.SDK_INT > 23) {
            startPlayer();
        }
    }

    /**
     * Counterpart of onStopLegacy for APIs above 23.
     */
    public void onStopModern() {
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Changes the flag only when it is set, so no focus update is sent for a call that would
     * change nothing.
     */
    public void pausePlaybackIfPlaying() {
        if (playerBasic != null && playerBasic.player.getPlayWhenReady()) {
            playerBasic.setPlayWhenReady(false);
        }
    }

    /**
     * Changes the flag only when it is cleared, for the same reason as pausePlaybackIfPlaying.
     */
    public void resumeIfPaused() {
        if (playerBasic != null && !playerBasic.player.getPlayWhenReady()) {
            playerBasic.setPlayWhenReady(true);
        }
    }

    /**
     * Parses the URL once and, if a player exists, updates its stored URL; the new URL is loaded
     * only on the next startPlayer.
     */
    public void setUrl(String url) {
        this.url = url;
        uri = Uri.parse(url);
        if (playerBasic != null) {
            playerBasic.setUri(uri, this.url);
        }
    }


    /**
     * Must run before startPlayer, which binds the player to playerView. A restored paused state,
     * with autoPlay false and a saved index, shows the controls at once.
     */
    public void attachViews(PlayerView playerView, ImageView poster, ImageView cover, FrameLayout controlsOverlay, SeekBar seekBar, LinearLayout controlsLayout, DefaultTimeBar timeBar) {
        this.playerView = playerView;
        this.playerView.hideController();

        this.posterView = poster;
        this.coverView = cover;
        this.controlsOverlay = controlsOverlay;
        this.seekBar = seekBar;
        this.controlsLayout = controlsLayout;
        this.timeBar = timeBar;

        this.playerView.requestFocus();
        initListeners();
        //if its in pause stage, show controls by default
        if (!autoPlay && windowIndex != -1) {
            showAllControls();
        }
    }

    /**
     * Applied now if a player exists and again by startPlayer when a new one is created.
     */
    public void setRepeatMode(final int mode) {
        repeatMode = mode;
        if (playerBasic != null) {
            playerBasic.player.setRepeatMode(mode);
        }
    }

    /**
     * Does nothing without a player, so a volume chosen then is not remembered.
     */
    public void setVolume(float volume) {
        if (playerBasic != null) {
            playerBasic.setVolume(volume);
        }
    }

    /**
     * Clears all pending hides first, so no runnable fades the controls out right after they
     * appear.
     */
    public void showAllControls() {
        mainHandler.removeCallbacksAndMessages(null);
        if (coverView != null) {
            if (hasSystemUiListener) {
                SystemUtils.hideSystemUi(activity);
            }
            coverView.animate().cancel();
            coverView.setAlpha(0);
            coverView.setVisibility(View.VISIBLE);
            // setListener(null) removes the end listener that hideCover attached; without it the
            // cover would turn invisible when this fade-in ends.
            coverView.animate().alpha(1).setDuration(500).setListener(null).start();
        }

        showControlsLayout();
        showOverlay();
    }

    /**
     * The cover becomes invisible only once its 500 ms fade has finished.
     */
    private void hideCover() {
        if (coverView == null) return;
        coverView.animate().cancel();
        coverView.animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                coverView.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * The argument is used as the start delay: 1500 waits 1.5 s and then fades over 500 ms, while
     * 0 fades at once.
     */
    private void hideControlsLayout(final int duration) {
        if (controlsLayout == null) return;
        controlsLayout.animate().cancel();
        controlsLayout.animate().alpha(0).setDuration(500).setStartDelay(duration).start();
    }

    private void hideOverlay() {
        if (controlsOverlay == null) return;
        controlsOverlay.animate().cancel();
        controlsOverlay.animate().alpha(0).setDuration(500).start();
    }

    /**
     * Keys missing from the Bundle read as false, 0 and 0, so a Bundle without them restores index
     * 0 rather than no position. showControlsDelayed stays false when restoring.
     */
    private void initState(Activity activity, boolean onlySilent, Bundle state) {
        this.activity = activity;
        this.videoOnly = onlySilent;
        if (state != null) {
            autoPlay = state.getBoolean("auto_play");
            windowIndex = state.getInt("window");
            position = state.getLong("position");
        } else {
            showControlsDelayed = true;
            resetState();
        }
    }

    /**
     * A set low-profile flag hides the controls row and a cleared one shows it; the caller's
     * listener then gets the same value.
     */
    private void setSystemUiListener(Activity activity, final View.OnSystemUiVisibilityChangeListener lis) {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                    if (showControlsDelayed) {
                        hideControlsLayout(1500);
                    } else {
                        hideControlsLayout(0);
                    }
                } else {
                    showControlsLayout();
                }
                if (lis != null) {
                    lis.onSystemUiVisibilityChange(visibility);
                }
                showControlsDelayed = false;
            }
        });
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * A base class of no-op callbacks for setListener. It is never added to the player itself, so
     * only the calls that PlayerEventListener forwards reach it: state changes, errors, the first
     * frame and surface size.
     */
    public static class PlayerListener implements Player.Listener {
        public PlayerListener() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.Listener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
        }

        public void onStarted() {
        }

        /**
         * The player view hid its overlay controls, so the video plays unobstructed.
         */
        public void onPlaybackStarted() {
        }

        /**
         * The content area of the player view was tapped.
         */
        public void onSeekStarted() {
        }

        /**
         * The player view showed its overlay controls after a tap.
         */
        public void onControlsShown() {
        }

        /**
         * The fullscreen button of the player view was tapped.
         */
        public void onSeekFinished() {
        }

        /**
         * Playback was paused through the player view's controls.
         */
        public void onPlaybackEnded() {
        }

        /**
         * Playback was resumed through the player view's controls and is loading.
         */
        public void onBufferingStarted() {
        }

        /**
         * The player view was tapped outside the controls.
         */
        public void onPlayerClick() {
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        public void onStopped() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.Listener.super.onRepeatModeChanged(repeatMode);
        }

        public void onPaused() {
        }

        public void onReleased() {
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            Player.Listener.super.onDeviceVolumeChanged(volume, muted);
        }

        public void onResumed() {
        }

        public void onCompleted() {
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
        }


        @Override
        public void onVolumeChanged(float volume) {
            Player.Listener.super.onVolumeChanged(volume);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.Listener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            Player.Listener.super.onAudioAttributesChanged(audioAttributes);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        public void onSizeChanged(int width, int height) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        /**
         * Empty here, and PlayerEventListener skips its own recovery whenever a listener is set,
         * so a listener that does not override this leaves errors without any handling.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            Player.Listener.super.onDeviceInfoChanged(deviceInfo);
        }

        @Override
        public void onCues(List cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            Player.Listener.super.onVideoSizeChanged(videoSize);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            Player.Listener.super.onMetadata(metadata);
        }


        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.Listener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
        }


        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            Player.Listener.super.onAvailableCommandsChanged(availableCommands);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.Listener.super.onEvents(player, events);
        }
    }

    /**
     * Registered on the player by startPlayer; it reads and changes the outer instance's views and
     * saved state.
     */
    public class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Forwarded first, so the caller sees each change before the views react.
            if (listener != null) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
            // The poster is hidden once the player is ready; the cover is scheduled to fade only
            // when the play flag is set, so a ready but paused player keeps it.
            if (playbackState == Player.STATE_READY) {
                if (posterView != null && posterView.getVisibility() == View.VISIBLE) {
                    posterView.setVisibility(View.GONE);
                }
                if (playWhenReady) {
                    scheduleHideCover();
                }
            } else if (playbackState == Player.STATE_ENDED) {
                showAllControls();
            }
        }


        /**
         * A set listener takes over error handling completely, including logging.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            if (listener != null) {
                listener.onPlayerError(error);
                return;
            }
            Timber.w(error, "onPlayerError url: %s", uri.toString());
            // For this case the saved state is cleared and startPlayer reuses the current player,
            // seeking to 0, 0 and loading the URL again with a reset position. Other errors save
            // the position and show the controls.
            if (error instanceof ExoPlaybackException && isBehindLiveWindow((ExoPlaybackException) error)) {
                // Re-initialize player at the live edge.
                resetState();
                startPlayer();
            } else {
                savePlayerState();
                showAllControls();
            }
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        @Override
        public void onRenderedFirstFrame() {
            if (listener != null) {
                listener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            if (listener != null) {
                listener.onSurfaceSizeChanged(width, height);
            }
        }

        /**
         * Ignored here and not forwarded to the listener.
         */
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // The state is saved on each position discontinuity, but only while the player holds
            // an error (getPlayerError() is non-null).
            if (playerBasic != null && playerBasic.player.getPlayerError() != null) {
                savePlayerState();
            }
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.Listener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onCues(List cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.Listener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            Player.Listener.super.onAudioAttributesChanged(audioAttributes);
        }

        @Override
        public void onVolumeChanged(float volume) {
            Player.Listener.super.onVolumeChanged(volume);
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            Player.Listener.super.onDeviceInfoChanged(deviceInfo);
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            Player.Listener.super.onAvailableCommandsChanged(availableCommands);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            Player.Listener.super.onMetadata(metadata);
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.Listener.super.onEvents(player, events);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            Player.Listener.super.onDeviceVolumeChanged(volume, muted);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.Listener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        }

    }


}
