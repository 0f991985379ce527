package de.lorletec.ui.view.exo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.List;

/**
 * <p>
 * Wraps a player which plays videos in lists (as background).
 * The view to make him visible or invisible must be set via {@link #bindStreamItem(boolean, android.widget.ImageView, android.widget.ImageView, android.view.SurfaceView, StreamItem, StreamsAdapter.StreamsViewHolder)}.
 * </p><p>
 * To free resources {@link #release()} must be called from {@link android.app.Activity#onDestroy()}.
 * If the instance is kept over multiple activities, use {@link #releaseKeepingPlayer()}.
 * </p>
 */
public class RecyclerExoPlayer extends ExoPlayerBasic implements Player.Listener {

    /**
     * Set on each playing bind; selects how the url is built, either the item's video url or a
     * livestream url built from the target's source object.
     */
    private boolean isLivestream;
    private String authToken;
    private SurfaceView surfaceView;
    private ImageView thumbnailView;
    private ImageView overlayView;
    /**
     * Armed by onRenderedFirstFrame() and cleared on each new playing bind. The listener hides the overlay only while
     * this is set and the player is ready with playWhenReady true.
     */
    private boolean pendingReveal;

    public Drawable playIcon;
    public Drawable pauseIcon;
    public boolean soundEnabled;
    private int imageWidth;
    private int imageHeight;


    /**
     * Starts muted: volume 0 and soundEnabled false. The auth token is read once here, so a later
     * token change is not seen by livestream urls.
     */
    public RecyclerExoPlayer(Context context, Prefs prefs) {
        super(context, true, 2);
        authToken = prefs.getAuthToken();

        player.addListener(this);

        // Only the onPlayerStateChanged callback does work. It reveals the video by animating the play icon and
        // hiding the overlay once playback is ready. All other callbacks are left empty.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // overlayView and player are rechecked because release() or releaseKeepingPlayer() may have
                // cleared them before this callback arrives.
                if (pendingReveal &&
                        playWhenReady &&
                        playbackState == Player.STATE_READY &&
                        overlayView != null &&
                        player != null) {
                    AnimationUtils.animatePlayIcon(thumbnailView, playIcon);
                    overlayView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {

            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {

            }

            @Override
            public void onVolumeChanged(float volume) {

            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

            }

            @Override
            public void onEvents(Player player1, Player.Events events) {

            }

            @Override
            public void onCues(List cues) {

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }
        });
        setVolume(0);
        soundEnabled = false;

        pauseIcon = AppCompatResources.getDrawable(context, R.drawable.ic_pause_circle);
        playIcon = AppCompatResources.getDrawable(context, R.drawable.ic_play_circle);
    }

    /**
     * Full teardown for onDestroy. The thumbnail animation listener is detached before dropping
     * the view, so a pending animation callback cannot touch a view from a finished list.
     */
    @Override
    public void release() {
        super.release();
        surfaceView = null;
        if (thumbnailView != null) {
            thumbnailView.animate().setListener(null).cancel();
            thumbnailView = null;
        }
        overlayView = null;
    }

    @Override
    public void onRenderedFirstFrame() {
        // Only arms the reveal. The overlay is actually hidden later in the listener, when the
        // player reports ready.
        if (overlayView != null && player != null) {
            pendingReveal = true;
        }
    }

    /**
     * Mutes player, disables the sound
     */
    public void mute() {
        // No-op after release, since player is then null.
        if (player == null) {
            return;
        }
        setVolume(0);
        soundEnabled = false;
    }

    /**
     * Stops and clears the player and drops all bound views and the url, but keeps the instance
     * usable so it can be reused by another activity.
     */
    public void releaseKeepingPlayer() {
        if (player != null) {
            setPlayWhenReadyWithFocus(false);
            player.stop();
        }
        if (thumbnailView != null) {
            thumbnailView.animate().setListener(null).cancel();
            thumbnailView = null;
        }
        surfaceView = null;
        overlayView = null;
        url = null;
    }

    /**
     * Toggles the volume of the player between on/off
     */
    public void toggleSound() {
        if (player == null) {
            return;
        }
        // Volume is treated as on/off. Any non-zero value counts as on and is turned to 0, and 0
        // is turned to full volume 1.
        if (player.getVolume() == 0) {
            setVolume(1.f);
            soundEnabled = true;
        } else {
            setVolume(0);
            soundEnabled = false;
        }
    }

    /**
     * Sets the views which are controlled by the player.
     * These views are resetted when player is released.
     *
     * @param play           set <code>true</code> will play the set video automatically
     * @param thumbnailImage change of start/stop/pause/resume will be set here
     * @param container      label which will be shown at player initialization. Visibility set gets changed here
     * @param videoView      source will be set here
     * @param streamItem     object which contains the data to render
     * @param holder         if provided and it does not allow video, its video views are reset
     */
    public void bindStreamItem(boolean play, ImageView thumbnailImage, ImageView container, SurfaceView videoView, @NonNull StreamItem streamItem, StreamsAdapter.StreamsViewHolder holder) {
        // Does nothing after release. Callers must not assume the views were bound.
        if (player == null) {
            return;
        }
        // The previous views are forgotten without being reset here, so the code below does not
        // touch another holder's views.
        if (holder != null && !holder.allowsVideo()) {
            holder.resetVideoViews();
            overlayView = null;
            thumbnailView = null;
        }

        // For a broken video, only the views and url are stored and the surface stays hidden. The
        // player is not attached to the new surface and no new source is played.
        if (streamItem.isVideoBroken) {
            resumeWithFocus();
            videoView.setVisibility(View.INVISIBLE);

            container.setVisibility(View.VISIBLE);

            this.url = streamItem.getVideoUrl();

            thumbnailView = thumbnailImage;
            overlayView = container;
            surfaceView = videoView;
            return;
        }

        imageWidth = streamItem.getImageWidth();
        imageHeight = streamItem.getImageHeight();
        // When not playing, the currently bound views are kept and only this thumbnail shows the
        // pause icon.
        if (!play) {
            this.pause();
            AnimationUtils.animatePauseIcon(thumbnailImage, pauseIcon);
        } else {
            // Restores the previously bound row to its idle look (overlay and pause icon shown)
            // before the views are switched to the new row.
            if (overlayView != null) {
                overlayView.setVisibility(View.VISIBLE);
            }
            if (thumbnailView != null) {
                thumbnailView.animate().setListener(null).cancel();
                thumbnailView.setImageDrawable(pauseIcon);
                thumbnailView.setAlpha(1.f);
                thumbnailView.setVisibility(View.VISIBLE);
            }
            //reset old handles visibility
            if (surfaceView != null) {
                pause();
            }

            // A livestream url is built from the target's refId and project only when the item has
            // no direct video url and a target object exists. Otherwise the item's own url is
            // used, even if null.
            if ((isLivestream = streamItem.isSourceLivestream) && streamItem.getVideoUrl() == null && streamItem.mTarget != null && ((BaseModel) streamItem.mTarget).source_object != null) {
                Livestream livestream = (Livestream) ((BaseModel) streamItem.mTarget).source_object;
                this.url = WebUtils.buildStreamUrl(livestream.refId, livestream.project, authToken);
            } else {
                this.url = streamItem.getVideoUrl();
            }
            thumbnailView = thumbnailImage;
            overlayView = container;
            surfaceView = videoView;
            player.setVideoSurfaceView(surfaceView);
            // Cleared before play() so that a reveal armed for the previous item cannot hide the
            // new overlay before onRenderedFirstFrame() arms it again.
            pendingReveal = false;
            play(this.url);
            videoView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isPlayerReady() {
        return player != null &&  player.isPlaying();
    }
}
