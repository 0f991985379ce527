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

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.a1;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.b1;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import de.lorletec.common.utils.SystemUtils;

import java.util.List;

import timber.log.Timber;

/**
 * Ties an ExoPlayerBasic to a PlayerView and its overlay views, and saves and restores the window
 * index, position and auto-play across lifecycle events. The player is created lazily in
 * startPlayer() and dropped in releasePlayer().
 */
public class MediaPlayerExo {


    /**
     * One handler on the main looper is shared by all instances. hideAllControls() and
     * showAllControls() clear every callback on it, including those posted by other instances.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExoPlayerBasic playerBasic;
    private Activity activity;
    private boolean showControlsDelayed;
    private boolean hasSystemUiListener;

    private Uri uri;
    private String url;
    private PlayerListener listener;
    private PlayerView playerView;
    private boolean videoOnly;

    private boolean autoPlay;
    private int windowIndex;
    private long position;
    private int scalingMode = 0;

    private ImageView coverView;
    private ImageView posterView;
    private SeekBar seekBar;
    private LinearLayout controlsLayout;
    private FrameLayout controlsOverlay;
    private DefaultTimeBar timeBar;

    private Runnable hideCoverRunnable = new Runnable() {
        @Override
        public void run() {
            hideCover();
            hideControlsLayout(0);
            hideOverlay();
        }
    };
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
        // The second argument is stored as videoOnly, although the javadoc describes it as "all or
        // only video".
        initState(activity, play, state);
        if (lis != null) {
            hasSystemUiListener = true;
            setSystemUiListener(activity, lis);
        }
    }

    /**
     * Walks the whole cause chain, because the BehindLiveWindowException can be wrapped several
     * levels deep.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        // only source errors can be caused by falling behind the live window
        if (e.type != 0) {
            return false;
        }
        Throwable cause = e.m();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * The state is saved before the player is dropped, so that a later startPlayer() resumes at
     * the same window and position.
     */
    private void releasePlayer() {
        savePlayerState();
        if (playerBasic != null) {
            playerBasic.release();
            playerBasic = null;
        }
    }

    private void resumePlayback() {
        if (playerBasic != null) {
            playerBasic.restartPlayback();
        }
    }

    private void savePlayerState() {
        if (playerBasic != null) {
            autoPlay = playerBasic.player.p();
            windowIndex = playerBasic.player.F();
            // Clamped at 0 so a negative position is never stored. A value of -3 would be saved as
            // 0.
            position = Math.max(0, playerBasic.player.K());
        }
    }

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
            // Touching the time bar, listener method l, brings controls and overlay back without
            // pausing.
            timeBar.b(new TimeBar.OnScrubListener() {
                @Override
                public void c(TimeBar timeBar, long position) {
                }

                @Override
                public void l(TimeBar timeBar, long position) {
                    showControlsLayout();
                    showOverlay();
                }

                @Override
                public void k(TimeBar timeBar, long position, boolean canceled) {
                }
            });
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The seek bar holds a percentage: progress 75 sets volume 0.75.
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
     * Restarts the 1.5 s timer on every call, so continuous dragging keeps the overlay visible.
     */
    private void scheduleHideOverlay() {
        mainHandler.removeCallbacks(hideControlsRunnable);
        showOverlay();
        mainHandler.postDelayed(hideControlsRunnable, 1500);
    }

    /**
     * A click while ready and playing pauses and shows the controls. In any other state it resumes
     * (from ended, by preparing the source again) and hides them.
     */
    private void onPlayerClicked() {
        if (isPlaying()) {
            pausePlaybackIfPlaying();
            showAllControls();
        } else {
            // 4: playback ended
            if (playerBasic != null && playerBasic.getPlaybackState() == 4) {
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
        // windowIndex -1 means "no saved position". The position value is Long.MIN_VALUE + 1, used
        // as the unset-time marker.
        autoPlay = true;
        windowIndex = -1;
        position = -9223372036854775807L;
    }

    /**
     * Builds the player only on first call, then always seeks and starts the stored URL. Auto-play
     * is requested only when there is no saved position, so a restored position stays paused.
     */
    private void startPlayer() {
        if (playerBasic == null) {
            playerBasic = new ExoPlayerBasic(activity, !videoOnly);
            PlayerEventListener listener = new PlayerEventListener();
            // The listener has to be attached before playback starts so that no state change is
            // missed.
            playerBasic.player.L(listener);
            playerBasic.setPlayWhenReady(autoPlay);
            playerBasic.player.o(scalingMode);
            playerView.setPlayer(playerBasic.player);
        }
        boolean haveStartPosition = windowIndex != -1;
        if (haveStartPosition) {
            playerBasic.player.l(windowIndex, position);
        } else {
            // Without saved state, playback starts at the beginning of the first window.
            playerBasic.player.l(0, 0);
        }
        playerBasic.playWithUri(uri, url, !haveStartPosition);
    }

    public boolean isPlaying() {
        if (playerBasic == null) {
            return false;
        }
        // 3: player is ready
        return playerBasic.getPlaybackState() == 3 && playerBasic.player.p();
    }

    private void hideAllControls() {
        if (coverView != null && hasSystemUiListener) {
            SystemUtils.setFullscreenImmersive(activity);
        }
        // Cancels every pending hide on the shared handler, not just this instance's runnables.
        mainHandler.removeCallbacksAndMessages(null);
        hideCover();
        hideOverlay();
    }

    private void scheduleHideCover() {
        mainHandler.removeCallbacks(hideCoverRunnable);
        mainHandler.postDelayed(hideCoverRunnable, 1500);
    }

    /**
     * After this, activity is null and further UI calls such as showAllControls() with a cover
     * would fail. The listener is cleared on the decor view, even if none was set by this
     * instance.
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
     * On API 23 and below the player is released in onStop. On newer APIs onStopModern does it, so
     * exactly one of the pair acts.
     */
    public void onStopLegacy() {
        savePlayerState();
        if (Util.a <= 23) {
            releasePlayer();
        }
    }

    public void onStartLegacy() {
        // On newer APIs this only starts the player when none exists, so an existing player is not
        // restarted twice alongside onStartModern.
        if (Util.a <= 23 || playerBasic == null) {
            startPlayer();
        }
    }

    /**
     * Keys must match those read back in initState.
     */
    public void saveState(Bundle state) {
        savePlayerState();
        state.putBoolean("auto_play", autoPlay);
        state.putInt("window", windowIndex);
        state.putLong("position", position);
    }

    public void onStartModern() {
        if (Util.a > 23) {
            startPlayer();
        }
    }

    public void onStopModern() {
        if (Util.a > 23) {
            releasePlayer();
        }
    }

    public void pausePlaybackIfPlaying() {
        if (playerBasic != null && playerBasic.player.p()) {
            playerBasic.setPlayWhenReady(false);
        }
    }

    public void resumeIfPaused() {
        if (playerBasic != null && !playerBasic.player.p()) {
            playerBasic.setPlayWhenReady(true);
        }
    }

    /**
     * Throws on a null url, because Uri.parse rejects null. An existing player only gets the new
     * values stored; it does not start playing them.
     */
    public void setUrl(String url) {
        this.url = url;
        uri = Uri.parse(url);
        if (playerBasic != null) {
            playerBasic.setUri(uri, this.url);
        }
    }


    public void attachViews(PlayerView playerView, ImageView poster, ImageView cover, FrameLayout controlsOverlay, SeekBar seekBar, LinearLayout controlsLayout, DefaultTimeBar timeBar) {
        this.playerView = playerView;
        // The built-in controller is hidden because this class drives its own overlay views.
        this.playerView.D();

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
     * Remembered so that a player created later in startPlayer() gets the same mode.
     */
    public void setScalingMode(final int mode) {
        scalingMode = mode;
        if (playerBasic != null) {
            playerBasic.player.o(mode);
        }
    }

    public void setVolume(float volume) {
        if (playerBasic != null) {
            playerBasic.setVolume(volume);
        }
    }

    public void showAllControls() {
        mainHandler.removeCallbacksAndMessages(null);
        if (coverView != null) {
            if (hasSystemUiListener) {
                SystemUtils.hideSystemUi(activity);
            }
            coverView.animate().cancel();
            coverView.setAlpha(0);
            coverView.setVisibility(View.VISIBLE);
            coverView.animate().alpha(1).setDuration(500).setListener(null).start();
        }

        showControlsLayout();
        showOverlay();
    }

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
     * Restoring from a Bundle skips the delayed control hiding. Missing keys fall back to Bundle
     * defaults: false, 0 and 0, not -1.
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

    private void setSystemUiListener(Activity activity, final View.OnSystemUiVisibilityChangeListener lis) {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Low-profile mode hides the controls. Only the first callback after a fresh start
                // waits 1.5 s before hiding them.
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
                // Cleared after the first callback, so only the first visibility change is
                // delayed.
                showControlsDelayed = false;
            }
        });
    }

    /**
     * When set, this listener takes over error handling from PlayerEventListener.
     */
    public void setListener2(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Base listener with empty hooks. Most callbacks forward to the default listener helpers, so
     * subclasses override only what they need.
     */
    public static class PlayerListener implements Player.Listener {
        public PlayerListener() {
        }

        @Override
        public void w(Timeline timeline, int reason) {
            b1.x(this, timeline, reason);
        }

        @Override
        public void A(int repeatMode) {
            b1.n(this, repeatMode);
        }

        public void onStarted() {
        }

        @Override
        public void R() {
        }

        public void onStopped() {
        }

        @Override
        public void z(int shuffling) {
            b1.t(this, shuffling);
        }

        public void onPaused() {
        }

        public void onReleased() {
        }

        @Override
        public void i0(PlaybackException error) {
            b1.q(this, error);
        }

        @Override
        public void m0(boolean b) {
            b1.h(this, b);
        }

        @Override
        public void J(int reason, boolean playRequested) {
            b1.e(this, reason, playRequested);
        }

        public void onResumed() {
        }

        public void onCompleted() {
        }

        @Override
        public void D(MediaMetadata mediaMetadata) {
            b1.j(this, mediaMetadata);
        }

        @Override
        public void s() {
            a1.o(this);
        }


        @Override
        public void x(float audioVolume) {
            b1.A(this, audioVolume);
        }

        @Override
        public void i(boolean shuffling) {
            a1.d(this, shuffling);
        }

        @Override
        public void M(AudioAttributes audioAttributes) {
            b1.a(this, audioAttributes);
        }

        @Override
        public void e0(int width, int height) {
        }

        public void onSizeChanged(int width, int height) {
        }

        @Override
        public void G(boolean isLoading) {
            b1.u(this, isLoading);
        }

        @Override
        public void t(PlaybackException error) {
        }

        @Override
        public void C(DeviceInfo deviceInfo) {
            b1.d(this, deviceInfo);
        }

        @Override
        public void d(List cues) {
            b1.c(this, cues);
        }

        @Override
        public void e(VideoSize videoSize) {
            b1.z(this, videoSize);
        }

        @Override
        public void f(PlaybackParameters playbackParameters) {
            b1.m(this, playbackParameters);
        }

        @Override
        public void S(MediaItem mediaItem, int reason) {
            b1.i(this, mediaItem, reason);
        }

        @Override
        public void b(Metadata metadata) {
            b1.k(this, metadata);
        }


        @Override
        public void j(int playbackState) {
            a1.l(this, playbackState);
        }

        @Override
        public void a(boolean playWhenReady) {
            b1.v(this, playWhenReady);
        }

        @Override
        public void a0(boolean playWhenReady, int reason) {
            b1.l(this, playWhenReady, reason);
        }

        @Override
        public void h(int playbackSuppressionReason) {
            b1.o(this, playbackSuppressionReason);
        }

        @Override
        public void r(boolean isPlaying) {
            b1.g(this, isPlaying);
        }

        @Override
        public void c0(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            a1.r(this, trackGroups, trackSelections);
        }


        @Override
        public void g(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            b1.r(this, oldPosition, newPosition, reason);
        }

        @Override
        public void u(Player.Commands availableCommands) {
            b1.b(this, availableCommands);
        }

        @Override
        public void p(TracksInfo tracksInfo) {
            b1.y(this, tracksInfo);
        }

        @Override
        public void K(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void H(Player player, Player.Events events) {
            b1.f(this, player, events);
        }
    }

    /**
     * Internal listener that updates the poster, cover and controls, then forwards selected events
     * to the external listener.
     */
    public class PlayerEventListener implements Player.Listener {

        @Override
        public void K(boolean playWhenReady, int playbackState) {
            if (listener != null) {
                listener.K(playWhenReady, playbackState);
            }
            // 3: ready, 4: ended
            if (playbackState == 3) {
                // The poster is removed once the first frame is ready. GONE keeps it from taking
                // layout space afterwards.
                if (posterView != null && posterView.getVisibility() == View.VISIBLE) {
                    posterView.setVisibility(View.GONE);
                }
                if (playWhenReady) {
                    scheduleHideCover();
                }
            } else if (playbackState == 4) {
                showAllControls();
            }
        }


        @Override
        public void t(PlaybackException error) {
            // With an external listener set, the error goes to it alone: there is no live-edge
            // recovery and no saved state.
            if (listener != null) {
                listener.t(error);
                return;
            }
            // uri is assumed set here, since a null uri would throw while logging.
            Timber.h(error, "onPlayerError url: %s", uri.toString());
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
        public void i0(PlaybackException error) {
            b1.q(this, error);
        }

        @Override
        public void R() {
            if (listener != null) {
                listener.R();
            }
        }

        @Override
        public void e0(int width, int height) {
            if (listener != null) {
                listener.e0(width, height);
            }
        }

        @Override
        public void e(VideoSize videoSize) {
        }

        @Override
        public void j(int playbackState) {
            // The state is saved on each playback state change, but only while the player exposes
            // a non-null value from a().
            if (playerBasic != null && playerBasic.player.a() != null) {
                savePlayerState();
            }
        }

        @Override
        public void G(boolean isLoading) {
            b1.u(this, isLoading);
        }

        @Override
        public void z(int shuffling) {
            b1.t(this, shuffling);
        }

        @Override
        public void d(List cues) {
            b1.c(this, cues);
        }

        @Override
        public void A(int repeatMode) {
            b1.n(this, repeatMode);
        }

        @Override
        public void i(boolean shuffling) {
            a1.d(this, shuffling);
        }

        @Override
        public void M(AudioAttributes audioAttributes) {
            b1.a(this, audioAttributes);
        }

        @Override
        public void x(float audioVolume) {
            b1.A(this, audioVolume);
        }

        @Override
        public void C(DeviceInfo deviceInfo) {
            b1.d(this, deviceInfo);
        }

        @Override
        public void u(Player.Commands availableCommands) {
            b1.b(this, availableCommands);
        }

        @Override
        public void m0(boolean b) {
            b1.h(this, b);
        }

        @Override
        public void b(Metadata metadata) {
            b1.k(this, metadata);
        }

        @Override
        public void D(MediaMetadata mediaMetadata) {
            b1.j(this, mediaMetadata);
        }

        @Override
        public void H(Player player, Player.Events events) {
            b1.f(this, player, events);
        }

        @Override
        public void a(boolean playWhenReady) {
            b1.v(this, playWhenReady);
        }

        @Override
        public void a0(boolean playWhenReady, int reason) {
            b1.l(this, playWhenReady, reason);
        }

        @Override
        public void J(int reason, boolean playRequested) {
            b1.e(this, reason, playRequested);
        }

        @Override
        public void h(int playbackSuppressionReason) {
            b1.o(this, playbackSuppressionReason);
        }

        @Override
        public void c0(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            a1.r(this, trackGroups, trackSelections);
        }

        @Override
        public void g(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            b1.r(this, oldPosition, newPosition, reason);
        }

        @Override
        public void f(PlaybackParameters playbackParameters) {
            b1.m(this, playbackParameters);
        }

        @Override
        public void r(boolean isPlaying) {
            b1.g(this, isPlaying);
        }

        @Override
        public void p(TracksInfo tracksInfo) {
            b1.y(this, tracksInfo);
        }

        @Override
        public void w(Timeline timeline, int reason) {
            b1.x(this, timeline, reason);
        }

        @Override
        public void S(MediaItem mediaItem, int reason) {
            b1.i(this, mediaItem, reason);
        }

        @Override
        public void s() {
            a1.o(this);
        }

    }


}
