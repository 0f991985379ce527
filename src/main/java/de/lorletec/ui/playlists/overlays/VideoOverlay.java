/*
 * Drives a shared video player for the exercise videos of a playlist show and fades out a
 * placeholder view once a clip's thumbnail has loaded. It is built without a layout, so it has no
 * overlay view of its own, and hide does nothing. Scheduled steps play a clip. selectVideo and
 * previewVideo queue a paused load, and only selectVideo makes this overlay current. loadVideo
 * queues a load that pauses instead when the clip is already set. Each path picks the clip the
 * same way: the single video when no list is given, otherwise the list entry at the index, falling
 * back to the first.
 */
package de.lorletec.ui.playlists.overlays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.exoplayer2.Player;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.ui.playlists.compositor.CompositorTask;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.lorletec.ui.view.exo.ZivaPlayerView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

/**
 * Shows the exercise videos during the playlist show
 * <p/>
 */
public class VideoOverlay extends PlaylistOverlay {

    private ArrayList<VideoSimple> videos;
    private VideoSimple video;
    private ZivaPlayerView player;
    private View placeholderView;
    /**
     * Starts as REPEAT_MODE_ONE; a new value from setRepeatMode reaches the player only on the
     * next step, show or onStop.
     */
    private int repeatMode;

    public VideoOverlay(ShowCompositor compositor, BlurView blurView, View placeholderView, ArrayList<VideoSimple> videos, VideoSimple video, ZivaPlayerView player) {
        super(compositor, blurView);
        this.placeholderView = placeholderView;
        this.player = player;
        this.videos = videos;
        this.video = video;
        this.repeatMode = Player.REPEAT_MODE_ONE;
    }

    @Override
    protected void onStep(long remainingMillis, int... values) {
        blurView.setVisibility(View.INVISIBLE);
        VideoSimple v;
        if (videos == null) {
            v = video;
        } else {
            int index = values[0];
            // Example: with 3 videos, index 2 plays the third and index 5 falls back to the first.
            if (index < videos.size()) {
                v = videos.get(index);
            } else {
                v = videos.get(0);
            }
        }

        if (v == null) {
            player.setVisibility(View.GONE);
        } else if (Empty.isEmpty(v.url)) {
            player.setVisibility(View.GONE);
            fadeOutView(placeholderView, 250, true);
        } else {
            player.setVisibility(View.VISIBLE);
            player.setRepeatMode(repeatMode);
            player.setPlayWhenReady(true);
            // The player's URL is compared first, so stepping again on the same clip keeps it
            // playing instead of reloading it.
            if (!Compare.equalsOrBothEmpty(player.url, v.url)) {
                player.loadVideo(v.url, v.thumbUrl, new ZivaPlayerView.ThumbLoadedCallback() {
                    @Override
                    public void onThumbLoaded(boolean thumbLoaded) {
                        fadeOutView(placeholderView, 250, true);
                    }
                });
            }
        }
    }

    /**
     * We should not remove the views from the container
     */
    @Override
    protected void hide() {
    }

    @Override
    public void onStop() {
        // Reapplies the stored repeat mode and resumes playback, the same player calls that onStep
        // makes for a clip with a URL.
        player.setRepeatMode(repeatMode);
        player.setPlayWhenReady(true);
    }

    private void fadeOutView(final View view, int duration, final boolean hide) {
        if (null == view) return;
        // Runs only while the view is visible and not transparent, so a placeholder that has
        // already faded or gone is left alone.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() != 0) {
            view.animate().cancel();
            ViewPropertyAnimator animator = view.animate().alpha(0.0f).setDuration(duration);
            if (hide) {
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
            } else {
                // Clears any end listener kept from an earlier fade, which would otherwise set the
                // view to GONE.
                animator.setListener(null);
            }
            animator.start();
        }
    }

    /**
     * Shows the video at the given index without starting playback
     */
    private void showVideo(int index, boolean show) {
        VideoSimple v;
        if (videos == null) {
            v = video;
        } else {
            if (index < videos.size()) {
                v = videos.get(index);
            } else {
                v = videos.get(0);
            }
        }
        if (v == null) {
            return;
        }

        if (Empty.isEmpty(v.url)) {
            // A preview of a clip without a URL changes nothing; a selection hides the player and
            // fades the placeholder.
            if (!show) return;
            player.setVisibility(View.GONE);
            fadeOutView(placeholderView, 250, true);
        } else {
            player.setVisibility(View.VISIBLE);
            player.setRepeatMode(repeatMode);
            player.setPlayWhenReady(false);
            // Unlike onStep, the player is reset and the clip reloaded even when its URL is
            // unchanged.
            player.resetPlayer();
            player.loadVideo(v.url, v.thumbUrl, new ZivaPlayerView.ThumbLoadedCallback() {
                @Override
                public void onThumbLoaded(boolean thumbLoaded) {
                    fadeOutView(placeholderView, 250, true);
                }
            });
        }
    }

    public void previewVideo(final int index) {
        compositor.enqueue(new CompositorTask() {
            @Override
            public void doWork() {
                showVideo(index, false);
            }
        });
    }

    public void selectVideo(final int index) {
        compositor.enqueue(new CompositorTask() {
            @Override
            public void doWork() {
                // Skips the work if detach ran before the task did.
                if (null == compositor) return;
                // set the current overlay
                compositor.setCurrentOverlay(VideoOverlay.this);
                showVideo(index, true);
            }
        });
    }

    public void loadVideo(final int index) {
        compositor.enqueue(new CompositorTask() {
            @Override
            public void doWork() {
                if (null == compositor) return;
                // set the current overlay
                compositor.setCurrentOverlay(VideoOverlay.this);

                blurView.setVisibility(View.INVISIBLE);
                VideoSimple v;
                if (videos == null) {
                    v = video;
                } else {
                    if (index < videos.size()) {
                        v = videos.get(index);
                    } else {
                        v = videos.get(0);
                    }
                }

                // A null clip or one without a URL is ignored here, leaving the player as it was.
                if (v != null && !Empty.isEmpty(v.url)) {
                    if (!Compare.equalsOrBothEmpty(player.url, v.url)) {
                        player.loadVideo(v.url, v.thumbUrl, new ZivaPlayerView.ThumbLoadedCallback() {
                            @Override
                            public void onThumbLoaded(boolean thumbLoaded) {
                                fadeOutView(placeholderView, 250, true);
                            }
                        });
                    } else {
                        // The same clip is paused in place; a new clip is loaded without touching
                        // the play-when-ready flag.
                        player.pausePlayback();
                    }
                }
            }
        });
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

}
