/*
 * Hosts a video surface with a thumbnail, shutter, buffering spinner, centre play/pause button,
 * fullscreen button and a PlayerControlView, and fades these overlays in and out around playback.
 * The constructor reads styled attributes, inflates the layout, swaps a placeholder for the
 * controller and then calls createPlayer, which attaches the surface and registers
 * ComponentListener. From then on, player events drive the spinner, thumbnail hiding, rotation and
 * aspect ratio. Content is loaded directly through loadVideo or loadUrl, or by index from urls or
 * videos through playItem and prepareItem, which set playWhenReady before loading. Taps on the
 * content show the overlays and post hideRunnable to fade them again, and a
 * MediaPlayerExo.PlayerListener receives forwarded callbacks.
 */
package de.lorletec.ui.view.exo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import de.lorletec.R;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.model.VideoSimple;

import java.util.ArrayList;

import timber.log.Timber;

public class ZivaPlayerView extends FrameLayout
{
    /**
     * Player wrapper; null before createPlayer runs and after releasePlayer, and most public
     * methods return early in that case.
     */
    private ExoPlayerBasic player;
    private RoundedCornerAspectLayout contentFrame;
    private View shutter;
    private PlayerControlView controller;
    /**
     * Either a TextureView or a SurfaceView from the layout; its type decides how createPlayer
     * attaches it and whether onVideoSizeChanged applies rotation.
     */
    private View videoSurface;
    private ImageView thumb;
    private ProgressBar buffering;
    private ImageView playButton;
    private ImageView fullscreenButton;
    private ComponentListener componentListener;
    /**
     * Copy of the listener given to setOnClickListener, forwarded from onContentClick when a tap
     * reveals the overlays.
     */
    private View.OnClickListener clickListener;
    private boolean useExtensionDecoders;
    private MediaPlayerExo.PlayerListener listener;
    /**
     * Last unapplied rotation in degrees; while non-zero, componentListener is registered as a
     * layout listener on the TextureView so the transform is reapplied after each layout.
     */
    private int videoRotation;
    private String thumbUrl;
    /**
     * Read by index in loadItem, which prefers urls over videos; thumbUrls is read at the same
     * index as urls.
     */
    private ArrayList<String> urls;
    private ArrayList<String> thumbUrls;
    private ArrayList<VideoSimple> videos;
    /**
     * Last URL loaded; the Glide callback in loadVideo reads this field when the thumbnail
     * arrives, so a later load changes what that pending callback plays.
     */
    public String url;
    /**
     * -1 means no item has been chosen yet; getNextPosition turns -1 into 0.
     */
    private int currentIndex = -1;
    private int repeatMode;
    /**
     * Passed to playUrl on each load and checked in onRenderedFirstFrame; playItem sets it to true
     * and prepareItem sets it to false.
     */
    private boolean playWhenReady = true;
    private boolean playButtonEnabled = true;
    private boolean fullscreenEnabled = true;
    private boolean controllerEnabled = true;
    private boolean bufferingEnabled = true;

    public ZivaPlayerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept as one instance so that removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private Runnable hideRunnable = ZivaPlayerView.this::hideAllControls;

    /**
     * Runs on the first rendered frame: it clears the play button, shutter and thumbnail, and if
     * the fullscreen button is showing, it notifies the listener and fades the controller and
     * fullscreen button at once.
     */
    private void hideOverlays() {
        if(playButtonEnabled && playButton != null) {
            hidePlayButton();
        }

        if (shutter != null) {
            shutter.setVisibility(View.INVISIBLE);
        }
        if (thumb != null) {
            thumb.setVisibility(View.INVISIBLE);
        }

        if(fullscreenEnabled && fullscreenButton.getVisibility() == View.VISIBLE) {
            if (listener != null) {
                listener.onPlaybackStarted();
            }
            hideController(0);

            hideFullscreenButton(0);
        }
    }

    /**
     * Each call replaces any pending hide, so the last timeout wins; a content tap at 0 ms
     * schedules a hide at 2500 ms, and a second tap at 1000 ms moves it to 3500 ms.
     */
    private void scheduleHideControls(long timeoutMs) {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, timeoutMs);
    }

    /**
     * The delay is in milliseconds; the fade takes 300 ms and ends with INVISIBLE, so the button
     * keeps its place in the layout.
     */
    private void hideFullscreenButton(long delay) {
        if(!fullscreenEnabled)
            return;

        fullscreenButton.animate().cancel();

        // The end listener stays attached to this ViewPropertyAnimator, which is why
        // showFullscreenButton clears it with setListener(null) before fading back in.
        fullscreenButton.animate()
                .setStartDelay(delay)
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        fullscreenButton.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Same 300 ms fade as the fullscreen button but without a start delay; showPlayButton and
     * showPauseButton clear this end listener the same way.
     */
    private void hidePlayButton() {
        if(!playButtonEnabled)
            return;

        playButton.animate().cancel();

        playButton.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        playButton.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Body of hideRunnable: it fades all three overlays and then notifies the listener.
     */
    private void hideAllControls() {
        hideController(0);
        hidePlayButton();
        hideFullscreenButton(0);

        if (listener != null) {
            listener.onPlaybackStarted();
        }
    }

    /**
     * Toggles playback; it turns bufferingEnabled back on (undoing disableBuffering) and refreshes
     * the spinner before acting on the current state.
     */
    private void onPlayButtonClick(View view) {
        if(player == null || !playButtonEnabled)
            return;

        bufferingEnabled = true;
        updateBufferingVisibility();

        if (player.isNotPlaying()) {
            showPauseButton();
            startPlayback();
            // Once playback starts, the pause icon stays for 1.5 s and then all controls fade.
            scheduleHideControls(1500);
        } else {
            showPlayButton();
            stopPlayback();
            // Cancels any pending hide so that the play icon stays visible while paused.
            removeCallbacks(hideRunnable);
        }

    }

    /**
     * onSeekStarted is sent on every tap, even when the method returns early below.
     */
    private void onContentClick(View view){
        if(listener != null) {
            listener.onSeekStarted();
        }

        if(player == null || (!playButtonEnabled && !fullscreenEnabled))
            return;

        if(listener != null) {
            listener.onControlsShown();
        }

        // A visible fullscreen button means the overlays are already up: the tap only freezes
        // their fades and, while playing, restarts the 2.5 s hide, without forwarding the click.
        if(fullscreenButton.getVisibility() == View.VISIBLE) {
            cancelAnimations();
            if(!player.isNotPlaying()) {
                scheduleHideControls(2500);
            }
            return;
        }

        if (clickListener != null) {
            clickListener.onClick(view);
        }
        if (listener != null) {
            listener.onPlayerClick();
        }

        // Shows the icon that matches the state; only during playback is an auto-hide scheduled,
        // so overlays shown while paused stay until the next play.
        if (player.isNotPlaying()) {
            showPlayButton();
        } else {
            showPauseButton();
            scheduleHideControls(2500);
        }

        showController();

        showFullscreenButton();
    }

    /**
     * Only forwards the tap as onSeekFinished to the listener.
     */
    private void onFullscreenClick(View view){
        if(listener != null) {
            listener.onSeekFinished();
        }
    }

    /**
     * Every call in this class passes false for fromCache.
     */
    public interface ThumbLoadedCallback {
        void onThumbLoaded(boolean fromCache);
    }

    /**
     * Picks the source for a position: urls first, then videos, otherwise it reloads the current
     * url and thumbUrl. The position must be inside the chosen list, or get throws. If thumbUrls
     * is empty, the previous thumbUrl is kept.
     */
    private void loadItem(int position, ThumbLoadedCallback loadedCallback)
    {
        if(!Empty.isEmptyList(urls)) {
            currentIndex = position;
            url = urls.get(position);
            if(!Empty.isEmptyList(thumbUrls)) {
                thumbUrl = thumbUrls.get(position);
            }
        } else if(!Empty.isEmptyList(videos)){
            // The index is updated before the entry is checked, so a null entry or an entry with
            // an empty url still moves currentIndex while loading nothing.
            currentIndex = position;
            VideoSimple vs = videos.get(position);
            if(vs == null || Empty.isEmptyString(vs.url))
                return;
            url = vs.url;
            thumbUrl = vs.thumbUrl;
        }
        else if(Empty.isEmptyString(url))
            return;

        loadVideo(url, thumbUrl, loadedCallback);
    }

    /**
     * Starts from alpha 0 and calls show() so the controller is laid out visibly before the 300 ms
     * fade in; hiding is left to hideController.
     */
    private void showController() {
        if(!controllerEnabled || controller == null)
            return;

        controller.animate().cancel();

        controller.setAlpha(0);
        controller.show();

        controller.animate()
                .setStartDelay(0)
                .alpha(1f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        controller.setShowTimeoutMs(0); // Ensure the controller will not timeout.
                        controller.show();
                    }
                })
                .start();
    }

    /**
     * Shutter and thumbnail are mutually exclusive here and in showThumb: one is shown and the
     * other is made INVISIBLE.
     */
    private void showShutter() {
        if(shutter != null) {
            shutter.setVisibility(VISIBLE);
        }
        if (thumb != null) {
            thumb.setVisibility(View.INVISIBLE);
        }
    }

    private void showThumb() {
        if(shutter != null) {
            shutter.setVisibility(View.INVISIBLE);
        }

        if (thumb != null) {
            thumb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While disabled, the spinner is left untouched, so the GONE set by disableBuffering holds
     * until onPlayButtonClick re-enables it. The spinner is visible only in STATE_BUFFERING, and a
     * null player counts as not buffering.
     */
    private void updateBufferingVisibility() {
        if(!bufferingEnabled)
            return;

        boolean enabled = player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
        buffering.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("ResourceType")
    private void setThumbResizeMode(@AspectRatioFrameLayout.ResizeMode int resizeMode) {
        switch(resizeMode) {
            case AspectRatioFrameLayout.RESIZE_MODE_FIT:
                thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
    }

    /**
     * Receives player events and, while rotation is non-zero, layout changes of the TextureView.
     */
    private final class ComponentListener implements Player.Listener, View.OnLayoutChangeListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if(listener != null){
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
            updateBufferingVisibility();
            if(playbackState == Player.STATE_READY && playWhenReady && thumb.getVisibility() == View.VISIBLE) {
                thumb.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (!playWhenReady) {

                return;
            }
            hideOverlays();
            if(listener != null) {
                listener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if(listener != null) {
                listener.onVideoSizeChanged(videoSize);
            }
            int width = videoSize.width;
            int height = videoSize.height;
            int unappliedRotationDegrees = videoSize.unappliedRotationDegrees;
            // Width times pixel ratio over height; for example 1920x1080 with ratio 1 gives about
            // 1.778, and a zero dimension falls back to 1.
            float videoAspectRatio = (height == 0 || width == 0) ? 1 : (width * videoSize.pixelWidthHeightRatio) / height;
            if (videoSurface instanceof TextureView) {
                // Try to apply rotation transformation when our surface is a TextureView.
                if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                    // We will apply a rotation 90/270 degree to the output texture of the TextureView.
                    // In this case, the output video's width and height will be swapped.
                    videoAspectRatio = 1 / videoAspectRatio;
                }
                // Removes the previous registration before adding a new one, so the listener is
                // never attached twice; a previous rotation of 0 means none was attached.
                if (videoRotation != 0) {
                    videoSurface.removeOnLayoutChangeListener(this);
                }
                videoRotation = unappliedRotationDegrees;
                if (videoRotation != 0) {
                    // The texture view's dimensions might be changed after layout step. So add an OnLayoutChangeListener
                    // to apply rotation after layout step.
                    videoSurface.addOnLayoutChangeListener(this);
                }
                // Called even for rotation 0, which resets the transform to null.
                applyRotation((TextureView)videoSurface, videoRotation);
            }
            updateAspectRatio(videoAspectRatio, contentFrame);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            if(listener != null) {
                listener.onSurfaceSizeChanged(width, height);
            }
        }

        @Override
        public void onPlayerError(PlaybackException e) {
            if(listener != null) {
                listener.onPlayerError(e);
                return;
            }
            Timber.e(e, "onPlayerError url: %s", url);
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            applyRotation((TextureView) view, videoRotation);
        }

    }

    /**
     * Applies a rotation to {@code textureView}'s transform matrix.
     *
     * @param textureView The texture view.
     * @param rotationDegrees The angle to rotate, in degrees.
     */
    private static void applyRotation(TextureView textureView, int rotationDegrees) {
        // For a 1080x1920 view rotated 90 degrees about (540, 960), the rotated bounds are 1920
        // wide and 1080 tall, so the scale is 0.5625 on x and about 1.778 on y, which maps the
        // content back into the original box. A zero size or zero rotation clears the transform
        // instead.
        float textureViewWidth = (float) textureView.getWidth();
        float textureViewHeight = (float) textureView.getHeight();
        if (textureViewWidth == 0 || textureViewHeight == 0 || rotationDegrees == 0) {
            textureView.setTransform(null);
            return;
        }
        Matrix transformMatrix = new Matrix();
        float pivotX = textureViewWidth / 2;
        float pivotY = textureViewHeight / 2;
        transformMatrix.postRotate(rotationDegrees, pivotX, pivotY);
        // After rotation, scale the rotated texture to fit the TextureView size.
        RectF originalTextureRect = new RectF(0, 0, textureViewWidth, textureViewHeight);
        RectF rotatedTextureRect = new RectF();
        transformMatrix.mapRect(rotatedTextureRect, originalTextureRect);
        transformMatrix.postScale(
                textureViewWidth / rotatedTextureRect.width(),
                textureViewHeight / rotatedTextureRect.height(),
                pivotX,
                pivotY
        );
        textureView.setTransform(transformMatrix);
    }

    /**
     * Stops in-flight fades so the overlays stay at their current alpha; disabled elements are
     * skipped.
     */
    private void cancelAnimations() {
        if(fullscreenEnabled)
            fullscreenButton.animate().cancel();

        if(controllerEnabled && controller != null) {
            controller.animate().cancel();
        }

        if(playButtonEnabled)
            playButton.animate().cancel();
    }

    @SuppressWarnings("ResourceType")
    public ZivaPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // border radius
        float cornerRadius = 0f;

        // In layout preview only a logo is added and no player is created.
        if (isInEditMode()) {
            contentFrame = null;
            shutter = null;
            videoSurface = null;
            thumb = null;
            buffering = null;
            playButton = null;
            componentListener = null;

            ImageView logo = new ImageView(context);
            if (Util.SDK_INT >= 23) {
                setEditModeLogo(getResources(), logo);
            } else {
                setEditModeLogoCompat(getResources(), logo);
            }
            addView(logo);
            return;
        }
        useExtensionDecoders = true;

        int shutterColor = 0;
        boolean shutterColorSet = false;
        int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
        if (attrs != null) {
            // Reads useExtensionDecoders and cornerRadius from this view's own styleable; each
            // TypedArray is recycled in finally even if a read throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZivaPlayerView, 0, 0);
            try {
                useExtensionDecoders = a.getBoolean(1, useExtensionDecoders);
                cornerRadius = a.getDimension(0, cornerRadius);
            } finally {
                a.recycle();
            }

            a = context.getTheme().obtainStyledAttributes(attrs, com.google.android.exoplayer2.ui.R.styleable.PlayerView, 0, 0);
            try {
                // hasValue separates an unset shutter colour from the colour 0, so the shutter
                // background is overridden only when the attribute is given.
                shutterColorSet = a.hasValue(23);
                shutterColor = a.getColor(23, shutterColor);
                resizeMode = a.getInt(14, resizeMode);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater.from(context).inflate(de.sportcenter.R.layout.ziva_player_view, this);
        componentListener = new ComponentListener();
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        contentFrame = findViewById(de.sportcenter.R.id.exo_content_frame);
        shutter = findViewById(de.sportcenter.R.id.exo_shutter);
        videoSurface = findViewById(de.sportcenter.R.id.exo_video);
        thumb = (ImageView) findViewById(de.sportcenter.R.id.exo_thumb);

        buffering = (ProgressBar) findViewById(de.sportcenter.R.id.exo_buffering);
        playButton = (ImageView) findViewById(de.sportcenter.R.id.exo_play);
        fullscreenButton = (ImageView) findViewById(de.sportcenter.R.id.exo_fullscreen);

        View controllerPlaceholder = findViewById(de.sportcenter.R.id.exo_controller_placeholder);
        // The controller takes the placeholder's layout params and child index, so its size and
        // stacking order match the layout.
        if (controllerPlaceholder != null) {
            // Propagate attrs as playbackAttrs so that PlayerControlView's custom attributes are
            // transferred, but standard PlayerControlView attributes such as 'layout_width' or
            // 'layout_height' are not.
            controller = new PlayerControlView(context, null, 0, attrs);
            controller.setId(de.sportcenter.R.id.exo_controller);
            controller.setLayoutParams(controllerPlaceholder.getLayoutParams());
            ViewGroup parent = ((ViewGroup) controllerPlaceholder.getParent());
            int controllerIndex = parent.indexOfChild(controllerPlaceholder);
            parent.removeView(controllerPlaceholder);
            parent.addView(controller, controllerIndex);
            // Re-anchors the fullscreen button above the controller's new id; this cast requires
            // the button's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fullscreenButton.getLayoutParams();
            layoutParams.bottomToTop = de.sportcenter.R.id.exo_controller;
            fullscreenButton.setLayoutParams(layoutParams);
            controller.setShowTimeoutMs(0); // Ensure the controller will not timeout.
        } else {
            controller = null;
        }

        if (playButton != null) {
            playButton.setOnClickListener(this::onPlayButtonClick);
        }

        if (contentFrame != null)
        {
            contentFrame.setOnClickListener(this::onContentClick);
            setContentAspect(contentFrame, resizeMode, cornerRadius);
            setThumbResizeMode(resizeMode);
        }

        // disableFullscreen can only run after construction, so here fullscreenEnabled still has
        // its initial value of true.
        if (fullscreenEnabled && fullscreenButton != null) {
            fullscreenButton.setOnClickListener(this::onFullscreenClick);
        }


        if (shutterColorSet) {
            setShutterBackgroundColor(shutterColor);
        }

        createPlayer(context, useExtensionDecoders);
    }

    /**
     * Besides hiding the button, the flag makes every show, hide and cancel path skip it.
     */
    public void disableFullscreen() {
        fullscreenEnabled = false;
        fullscreenButton.setVisibility(View.GONE);
    }

    /**
     * The timeout is the start delay in milliseconds before a 300 ms fade; the controller ends
     * INVISIBLE instead of being hidden through PlayerControlView.hide().
     */
    public void hideController(long timeout)
    {
        if(!controllerEnabled || controller == null)
            return;

        controller.animate().cancel();

        controller.animate()
                .setStartDelay(timeout)
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        controller.setShowTimeoutMs(0); // Ensure the controller will not timeout.
                        controller.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    @SuppressWarnings("ResourceType")
    public void createPlayer(final Context context, final boolean useExtensionDecoders) {
        // Builds a new wrapper on each call, so a caller replacing a player releases the old one
        // first, as setUseExtensionDecoders does.
        player = new ExoPlayerBasic(context, useExtensionDecoders, 1);

        if (player.player != null) {
            // Removing before adding, and clearing the surface before setting it, keeps each
            // listener and surface registered only once.
            player.player.removeListener(componentListener);
            if (videoSurface instanceof TextureView) {
                player.player.clearVideoTextureView((TextureView) videoSurface);
                player.player.setVideoTextureView((TextureView) videoSurface);
            } else if (videoSurface instanceof SurfaceView) {
                player.player.clearVideoSurfaceView((SurfaceView) videoSurface);
                player.player.setVideoSurfaceView((SurfaceView) videoSurface);
            }

           player.player.addListener(componentListener);
        }
        if (controller != null) {
            controller.setPlayer(player.player);
        }
        updateBufferingVisibility();
    }

    /**
     * True here means prepared but paused, which is the state prepareItem leads to.
     */
    public boolean isPlaybackReady()
    {
        // Ready means STATE_READY, not set to play, and playback not suppressed.
        return player != null && (player.player != null && player.player.getPlaybackState() == Player.STATE_READY && !player.player.getPlayWhenReady() && player.player.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE);
    }

    public boolean isPlaying()
    {
        return   player != null && (player.player != null && player.player.isPlaying());
    }

    /**
     * Unlike pause, this notifies onPlaybackEnded, and only when the play button is enabled.
     */
    public void stopPlayback()
    {
        if(player == null)
            return;

        player.pause();
        if(playButtonEnabled && listener != null)
            listener.onPlaybackEnded();
    }

    /**
     * With a thumbnail URL, playback waits until Glide reports a result; without one, the callback
     * runs and playback starts at once, leaving shutter and thumbnail visibility as they are.
     */
    public void loadVideo(String url, String thumbUrl, ThumbLoadedCallback loadedCallback) {
        if(player == null || Empty.isEmptyString(url))
            return;

        this.url = url;
        this.thumbUrl = thumbUrl;
        if(!Empty.isEmptyString(this.thumbUrl)) {
            Glide.with(getContext()).asBitmap()
                    .load(this.thumbUrl)
                    .listener(new SimpleRequestListener<Bitmap>() {
                        @Override
                        public boolean onResult(Bitmap resource, Object model) {
                            // Checks again when the result arrives, so a release or a cleared url
                            // between the request and the result stops playback from starting.
                            if (player == null || Empty.isEmptyString(ZivaPlayerView.this.url))
                                return false;

                            if (loadedCallback != null)
                                loadedCallback.onThumbLoaded(false);

                            if (resource == null) {
                                showShutter();
                                player.playUrl(ZivaPlayerView.this.url, playWhenReady);
                            } else {
                                showThumb();

                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // The thumbnail's ratio sizes the frame before the video size is
                                // known; for example a 640x360 bitmap gives about 1.778.
                                if (w > 0 && h > 0) {
                                    ZivaPlayerView.this.updateAspectRatio((float) w / (float) h, contentFrame);
                                }

                                if (listener != null) {
                                    listener.onSizeChanged(w, h);
                                }
                                player.playUrl(ZivaPlayerView.this.url, playWhenReady);
                            }

                            return super.onResult(resource, model);
                        }
                    }).into(thumb);
        } else {
            if (loadedCallback != null)
                loadedCallback.onThumbLoaded(false);

            player.playUrl(url, playWhenReady);
        }
    }

    public void setCurrentPosition(@IntRange(from = 0) int position) {
        currentIndex = position;
    }

    /**
     * Loads with playWhenReady false, so the item is prepared paused and its thumbnail and
     * overlays stay.
     */
    public void prepareItem(@IntRange(from = 0) int newIndex, ThumbLoadedCallback loadedCallback) {
        playWhenReady = false;
        loadItem(newIndex, loadedCallback);
    }

    /**
     * Logs the video size and pauses without notifying the listener, unlike stopPlayback.
     */
    public void pause() {
        if(player == null)
            return;

        player.logVideoSize();
        player.pause();
    }

    /**
     * After this, player is null and calls become no-ops until createPlayer runs again.
     */
    public void releasePlayer() {
        if(player != null) {
            player.release();
            player = null;
        }
    }

    public void play() {
        if (player != null) {
            player.resume();
        }
    }

    public void pausePlayback() {
        if(player == null)
            return;

        player.restartPlayback();
    }

    public void startPlayback() {
        if(player == null) {
            return;
        }

        player.resume();
        if(playButtonEnabled && listener != null)
            listener.onBufferingStarted();
    }

    public void setUseExtensionDecoders(final Context context, final boolean useExtensionDecoders) {
        // Compares against the stored field and skips the rebuild when the value matches it.
        if (this.useExtensionDecoders == useExtensionDecoders) {
            return;
        }
        if (player != null) {
            player.release();
        }
        createPlayer(context, useExtensionDecoders);
    }

    /**
     * setListener(null) removes the end listener left by hideFullscreenButton, which would
     * otherwise set INVISIBLE when this fade-in ends.
     */
    public void showFullscreenButton()
    {
        if(!fullscreenEnabled)
            return;

        fullscreenButton.animate().cancel();

        fullscreenButton.setAlpha(0);
        fullscreenButton.setVisibility(View.VISIBLE);

        fullscreenButton.animate()
                .setStartDelay(0)
                .alpha(1f)
                .setDuration(300)
                .setListener(null).start();
    }

    /**
     * Swaps in the pause icon and fades in from 0; clearing the listener stops a hide listener
     * from making the button INVISIBLE afterwards.
     */
    public void showPauseButton() {
        if(!playButtonEnabled)
            return;

        playButton.setImageResource(de.sportcenter.R.drawable.exo_controls_pause);
        playButton.animate().cancel();

        playButton.setAlpha(0);
        playButton.setVisibility(View.VISIBLE);

        playButton.animate()
                .setStartDelay(0)
                .alpha(1f)
                .setDuration(300)
                .setListener(null).start();

    }

    /**
     * Same fade as showPauseButton but with the play icon.
     */
    public void showPlayButton()
    {
        if(!playButtonEnabled)
            return;

        playButton.setImageResource(de.sportcenter.R.drawable.ic_play);
        playButton.animate().cancel();

        playButton.setAlpha(0);
        playButton.setVisibility(View.VISIBLE);


        playButton.animate()
                .setStartDelay(0)
                .alpha(1f)
                .setDuration(300)
                .setListener(null).start();
    }

    /**
     * Wraps to the start: currentIndex 2 in a list of 3 gives 0, -1 gives 0, and 0 is also
     * returned when both lists are empty.
     */
    public int getNextPosition()
    {
        int index = 0;
        if (!Empty.isEmptyList(urls)) {
            index = currentIndex + 1;
            if (index >= urls.size()) {
                index = 0;
            }
        }
        else if(!Empty.isEmptyList(videos)) {
            index = currentIndex + 1;
            if(index >= videos.size()) {
                index = 0;
            }
        }
        return index;
    }

    /**
     * Loads with playWhenReady true, so the first rendered frame clears the overlays.
     */
    public void playItem(@IntRange(from = 0) int newIndex, ThumbLoadedCallback loadedCallback) {
        playWhenReady = true;
        loadItem(newIndex, loadedCallback);
    }

    public void resetPlayer()
    {
        if(player == null)
            return;

        player.resumeWithFocus();
    }

    public void loadUrl(String url){
        loadVideo(url, null, null);
    }

    /**
     * Used by loadItem only while urls is empty.
     */
    public void setList(ArrayList<VideoSimple> list) {
        this.videos = list;
    }

    public void setListener(MediaPlayerExo.PlayerListener listener) {
        this.listener = listener;
    }

    public void setBufferingTint(@ColorInt int tint){
        if(buffering != null)
            TintUtils.tintDrawable(buffering.getIndeterminateDrawable(), tint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return performClick();
        } else {
            return false;
        }
    }

    private static void setContentAspect(RoundedCornerAspectLayout layout, @AspectRatioFrameLayout.ResizeMode int resizeMode, float radius) {
        layout.updateShape(resizeMode, radius);
    }

    /**
     * Changes the layout params in place; the frame's parent must use FrameLayout.LayoutParams.
     */
    public void setContentGravity(int gravity) {
        if (contentFrame == null)
            return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentFrame.getLayoutParams();
        lp.gravity = gravity;
    }

    public void setCorners(int corners) {
        if (contentFrame == null)
            return;
        contentFrame.setCorners(corners);
    }

    public void disablePlayButton()
    {
        playButtonEnabled = false;
    }

    /**
     * Keeps a copy so that taps on the content frame, which has its own click handler, still reach
     * this listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(listener);
        this.clickListener = listener;
    }

    /**
     * Stored even without a player, so the next load uses it.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if(player == null)
            return;

        player.setPlayWhenReady(playWhenReady);
    }

    public void setRepeatMode(@Player.RepeatMode int repeatMode) {
        this.repeatMode = repeatMode;
        if(player != null)
            player.player.setRepeatMode(repeatMode);
    }

    public void setShutterBackgroundColor(int color) {
        if (shutter != null) {
            shutter.setBackgroundColor(color);
        }
    }

    /**
     * A SurfaceView gets the same visibility as its parent; a TextureView simply follows the
     * parent.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (videoSurface instanceof SurfaceView) {
            videoSurface.setVisibility(visibility);
        }
    }

    protected void updateAspectRatio(float videoAspectRatio, RoundedCornerAspectLayout layout) {
        if (layout != null) {
            layout.setAspectRatio(videoAspectRatio);
        }
    }

    /**
     * Used below API 23, where the theme-less resource getters are called.
     */
    private static void setEditModeLogoCompat(Resources resources, ImageView logo) {
        logo.setImageDrawable(resources.getDrawable(de.sportcenter.R.drawable.exo_edit_mode_logo));
        logo.setBackgroundColor(resources.getColor(de.sportcenter.R.color.exo_edit_mode_background_color));
    }

    @TargetApi(23)
    private static void setEditModeLogo(Resources resources, ImageView logo) {
        logo.setImageDrawable(resources.getDrawable(de.sportcenter.R.drawable.exo_edit_mode_logo, null));
        logo.setBackgroundColor(resources.getColor(de.sportcenter.R.color.exo_edit_mode_background_color, null));
    }

    /**
     * Stays disabled until onPlayButtonClick sets the flag again.
     */
    public void disableBuffering()
    {
        if(buffering != null)
            buffering.setVisibility(View.GONE);

        bufferingEnabled = false;
    }

    /**
     * Hides the controller now; with the flag cleared, showController and hideController do
     * nothing afterwards.
     */
    public void disableController()
    {

        if (controller != null) {
            controller.hide();
        }

        controllerEnabled = false;
    }
}
