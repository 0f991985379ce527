/*
 * Shows one playlist class: a header image, title and description, then the videos of one class
 * item or a livestream, with an optional interval timer and a heart-rate panel fed by beacon
 * callbacks. For automatic classes it hands playback to a ShowCompositor instead. The playlist
 * comes from the launch intent and is refreshed by a job, whose event sets up audio, the video
 * player, the timer and the compositor. The video player and compositor are built only once the
 * playlist has loaded and a class item is chosen, whichever happens last. Play presses start a
 * session that runs a class-duration timer, an elapsed-seconds ticker and audio, and pauses or
 * resumes them together, while updateLayout rewires constraints for portrait or landscape.
 */
package de.lorletec.ui.playlists;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import de.lorletec.FlavorManager;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.beacons.HrConsumerInterface;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.PausableTimer;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ClockTextView;
import de.lorletec.common.views.TextViewPercentage;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.ds.DsPlaylistClassItem;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistClassItem;
import de.lorletec.core.model.playlists.PlaylistMedia;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.music.exo.MP3Player;
import de.lorletec.ui.base.flavors.BaseDetailsActivity;
import de.lorletec.ui.base.flavors.NoMenu;
import de.lorletec.ui.dialog.SimpleChooseDialogFragment;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.lorletec.ui.playlists.timer.TimerBase;
import de.lorletec.ui.playlists.timer.TimerIntervalGroupPlaylist;
import de.lorletec.ui.view.exo.MediaPlayerExo;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Implements HrConsumerInterface so that setUpHr can register it with the beacons manager;
 * onHeartRate, isEnabled, activate and release are the consumer callbacks that feed the heart-rate
 * panel or the compositor.
 */
@SuppressLint("SourceLockedOrientationActivity") public class PlaylistsDetailsActivity extends BaseDetailsActivity implements NoMenu,
    HrConsumerInterface
{
    /**
     * Seconds. It is the time a text-only slide (a title but no url) stays on screen before
     * playVideo moves on, and the duration computeClassDuration counts for any media without a
     * cloudinary_id.
     */
    private static final int MAX_TIME_BETWEEN_VIDEOS = 10;

    /**
     * started means a session has begun and is cleared when the class timer finishes; playing
     * tracks running versus paused; landscape mirrors the last configuration given to
     * updateLayout. automatic and hrFullScreen come from the intent, and livestream and
     * hrFullScreenLayout are derived from them in setupExtras.
     */
    private boolean started, playing, landscape, hrFullScreen, hrFullScreenLayout, livestream, automatic;
    @BindView(R.id.video_player) ZivaPlayerView videoPlayer;
    /**
     * Zone colors are resolved in setUpHr only for non-automatic HR playlists and stay 0
     * otherwise; onHeartRate picks one per reading through tintHrFrame.
     */
    private int zoneGreen, zoneBlue, zoneYellow, zoneRed, zoneNone;
    /**
     * selectedIndex indexes playlist.class_items. It stays 0 unless the station dialog picks
     * another entry, which happens only when there is more than one item.
     */
    private int workColor, restColor, selectedIndex = 0;
    private float density;
    private boolean hrEnabled;
    @BindView(R.id.timer4_content_bottom) View timer4_content_bottom;
    @BindView(R.id.hr_frame) ViewGroup hr_frame;
    @BindView(R.id.clickable_frame) View clickable_frame;
    @BindView(R.id.header_frame) ViewGroup header_frame;
    @BindView(R.id.content_frame) ViewGroup content_frame;
    /**
     * Non-null only for automatic classes once setUpCompositor has run. Heart-rate, tap and
     * configuration handlers route to it when present and drive the plain views otherwise.
     */
    private ShowCompositor compositor;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.cal_icon) ImageView cal_icon;
    @BindView(R.id.hr_icon) ImageView hr_icon;
    @BindView(R.id.hr) TextView hr;
    @BindView(R.id.calories) TextView calories;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.play_icon) ImageView play_icon;
    @BindView(R.id.play) Button play;
    @BindView(R.id.timer_sets_repeats) TextViewPercentage timer_sets_repeats;
    @BindView(R.id.timer_work_rest) TextViewPercentage timer_work_rest;
    @BindView(R.id.timer_duration) TextViewPercentage timer_duration;
    @BindView(R.id.work_rest) TextView work_rest;
    @BindView(R.id.round) TextView round;
    @BindView(R.id.interval) TextView interval;
    @BindView(R.id.work_rest_title) TextView work_rest_title;
    @BindView(R.id.clock) TextView clock;
    @BindView(R.id.title_gradient) ViewGroup title_gradient;
    @BindView(R.id.title2) TextView title2;
    @BindView(R.id.description_web) WebView description_web;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.timer_title) TextViewPercentage timer_title;
    @BindView(R.id.timer1) ClockTextView timer1;
    @BindView(R.id.timer2) TextView timer2;
    @BindView(R.id.timer3) TextView timer3;
    @BindView(R.id.timer4) TextView timer4;
    @BindView(R.id.blur_view) BlurView blurView;
    @BindView(R.id.timer_frame) ViewGroup timer_frame;
    @BindView(R.id.timer_frame2) ViewGroup timer_frame2;
    /**
     * Created by setUpTimer only for non-automatic playlists with a non-empty class_timer; every
     * use is null-checked, so the session methods work without it.
     */
    private TimerIntervalGroupPlaylist timer;
    private int contentMargin;
    private int headerHeight;
    private int textColor, inverseTextColor;
    /**
     * Whole seconds shown in the time view, incremented once per executor tick. Pausing stops the
     * ticks but does not clear the count.
     */
    private int elapsedSeconds;
    private Playlist playlist;
    /**
     * maxBackgroundMusicPlayer exists only for automatic classes. audioPlayer exists only when the
     * playlist has an audio URL and is nulled after a player error. Both are handed to the
     * compositor.
     */
    private MP3Player maxBackgroundMusicPlayer, audioPlayer;
    /**
     * Result of setUpAudio; when false, setUpVideoPlayer turns on the player's extension decoders.
     */
    private boolean hasAudio;
    @BindView(R.id.timer_group) Group timer_group;
    /**
     * Main-looper handler, created in onCreate before updateLayout first calls removeCallbacks on
     * it. It carries the delayed hideOverlayRunnable.
     */
    private Handler handler;
    /**
     * Single-thread scheduler for the one-second elapsed ticks, created only for non-automatic HR
     * playlists. Pauses clear its queue instead of shutting it down, so it can be reused.
     */
    private ScheduledThreadPoolExecutor hrExecutor;
    private BeaconsManager beaconManager;
    private HrCalculator hrCalculator;
    /**
     * playlistLoaded and itemSelected together gate setUpVideoPlayer and setUpCompositor, because
     * the load event and the station dialog can complete in either order.
     */
    private boolean playlistLoaded;
    /**
     * pauseTimer ends the whole class after computeClassDuration seconds; nextVideoTimer advances
     * past a text slide after MAX_TIME_BETWEEN_VIDEOS seconds and is non-null only while such a
     * slide is showing.
     */
    private PausableTimer pauseTimer, nextVideoTimer;
    private boolean itemSelected;
    private boolean compositorVisible;
    /**
     * Built by loadVideos; null media stay as null entries so list positions match item.videos.
     * Null until loadVideos fills it.
     */
    private ArrayList<VideoSimple> videos;
    private VideoSimple presentationVideo;

    @Inject protected PusherClient pusherClient8;

    /**
     * Recomputes the constraint parameters of the play icon, title, description, timer frame, HR
     * frame and header for the given orientation and mode flags, then reapplies them. Landscape
     * goes fullscreen on black with the title overlaid on the video; portrait restores the toolbar
     * and white background and stacks the title under the header.
     */
    private void updateLayout(Configuration configuration) {
        landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // contentMargin is eight times the value SystemUtils returns for 1 dp, cast to int. With
        // 2.0 the margin is 16 px, and with 1.5 it is 12 px.
        density = SystemUtils.metricsDpToFloat(getResources().getDisplayMetrics(), 1);
        contentMargin = (int) (density * 8);

        final ConstraintLayout.LayoutParams play_icon_lp = (ConstraintLayout.LayoutParams) play_icon.getLayoutParams();
        final ConstraintLayout.LayoutParams title_lp = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        final ConstraintLayout.LayoutParams description_lp;
        // Only one of description_web and description is used: the web view wins when present, and
        // description_lp stays null when neither exists.
        if (description_web != null) {
            description_lp = (ConstraintLayout.LayoutParams) description_web.getLayoutParams();
        } else if (description != null) {
            description_lp = (ConstraintLayout.LayoutParams) description.getLayoutParams();
        } else {
            description_lp = null;
        }
        final ConstraintLayout.LayoutParams timer_lp;
        timer_lp = timer_frame == null ? null : (ConstraintLayout.LayoutParams) timer_frame.getLayoutParams();
        final ConstraintLayout.LayoutParams hr_lp;
        hr_lp = hr_frame == null ? null : (ConstraintLayout.LayoutParams) hr_frame.getLayoutParams();
        final ConstraintLayout.LayoutParams header_frame_lp = (ConstraintLayout.LayoutParams) header_frame.getLayoutParams();

        // Drops any pending hide and any running fade first, so a hide queued in the previous
        // orientation cannot fade the overlay after the switch.
        handler.removeCallbacks(hideOverlayRunnable);
        cancelAnimations();

        // In portrait the play button stays hidden while playing only for automatic or livestream
        // classes; other classes always show it.
        final boolean showTimer = automatic || livestream;
        if (landscape) {
            SystemUtils.setFullscreen(this);
            // Posts the hide only because landscape was assigned at the top of this method and
            // playing is true; while paused, nothing is queued.
            scheduleHideOverlay(2000L);
            play.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            videoPlayer.setBackgroundColor(Color.BLACK);
            videoPlayer.setContentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            // False only when hrFullScreen is set without the full-screen HR layout in a
            // non-automatic class (HR off or a livestream); the gradient is then left as it is.
            if (automatic || !hrFullScreen || hrFullScreenLayout) {
                title_gradient.setAlpha(1);
                title_gradient.setVisibility(View.VISIBLE);
            }
            root.setBackgroundColor(Color.BLACK);
            title.setTextColor(inverseTextColor);
            if (description != null) {
                description.setTextColor(inverseTextColor);
            }
            // Landscape pins the title to the parent top so it floats over the video; portrait
            // re-anchors it below header_frame.
            title_lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            title_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;

            if (timer_lp != null) {
                timer_lp.setMarginEnd(contentMargin);
                timer_lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                timer_lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                timer_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                timer_lp.startToStart = ConstraintLayout.LayoutParams.UNSET;
                timer_lp.endToStart = ConstraintLayout.LayoutParams.UNSET;

                // The timer frame takes the full width of its constraint and a quarter of its
                // height in landscape; portrait switches to 45% width and full height.
                timer_lp.matchConstraintPercentWidth = 1f;
                timer_lp.matchConstraintPercentHeight = 0.25f;
            }

            if (automatic) {
                clickable_frame.setVisibility(View.VISIBLE);
            }
            // Three HR placements. The full-screen HR layout lays the frame exactly over
            // header_frame. A livestream with hrFullScreen, or an automatic class, fills the
            // parent. Otherwise the frame sits under the timer frame at a quarter height. Without
            // HR only the header margin is set.
            if (hr_lp != null) {
                if (playlist.enable_HR) {
                    if (hrFullScreenLayout) {
                        clickable_frame.setVisibility(View.VISIBLE);
                        hr_lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                        hr_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        hr_lp.matchConstraintPercentWidth = 1f;
                        hr_lp.matchConstraintPercentHeight = 1f;
                        hr_lp.endToEnd = R.id.header_frame;
                        hr_lp.topToTop = R.id.header_frame;
                        hr_lp.startToStart = R.id.header_frame;
                        hr_lp.bottomToBottom = R.id.header_frame;
                        hr_lp.topMargin = 0;
                        hr_lp.dimensionRatio = "";
                        header_frame_lp.setMarginEnd(contentMargin);
                    } else if ((hrFullScreen && livestream) || automatic) {
                        hr_lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                        hr_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                        hr_lp.matchConstraintPercentWidth = 1f;
                        hr_lp.matchConstraintPercentHeight = 1f;
                        // 0 is the value of ConstraintLayout.LayoutParams.PARENT_ID, so these four
                        // constraints pin the frame to the parent edges.
                        hr_lp.endToEnd = 0;
                        hr_lp.topToTop = 0;
                        hr_lp.startToStart = 0;
                        hr_lp.bottomToBottom = 0;
                        hr_lp.topMargin = 0;
                        hr_lp.dimensionRatio = "";
                    } else {
                        hr_lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                        hr_lp.topToBottom = R.id.timer_frame;
                        hr_lp.matchConstraintPercentWidth = 1f;
                        hr_lp.matchConstraintPercentHeight = 0.25f;
                        hr_lp.endToEnd = R.id.timer_frame;
                        header_frame_lp.setMarginEnd(contentMargin);
                    }
                } else {
                    header_frame_lp.setMarginEnd(contentMargin);
                }
            }

            // Automatic landscape stretches the header to the parent end and shrinks each timer
            // text to 80% of its portrait width, for example 0.07 becomes 0.056 and 0.15 becomes
            // 0.12.
            if (automatic) {
                header_frame_lp.endToEnd = 0;
                header_frame_lp.endToStart = ConstraintLayout.LayoutParams.UNSET;
                timer_title.setPercentWidth(0.056f);
                timer_work_rest.setPercentWidth(0.120000005f);
                timer_sets_repeats.setPercentWidth(0.048f);
                timer_duration.setPercentWidth(0.060000002f);
            } else if (hrFullScreenLayout) {
                header_frame_lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                header_frame_lp.endToStart = R.id.timer_frame;
            } else {
                header_frame_lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                header_frame_lp.endToStart = R.id.hr_timer_frames_start;
            }

            // MATCH_CONSTRAINT with both top and bottom on the parent makes the header, and the
            // video inside it, fill the screen height.
            header_frame_lp.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            header_frame_lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            header_frame_lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            header_frame_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            // The play icon takes 20% of the height in landscape and 10% in portrait.
            play_icon_lp.matchConstraintPercentHeight = 0.2f;
        } else {
            SystemUtils.exitFullscreen(this);
            if (!playing || !showTimer) {
                play.setVisibility(View.VISIBLE);
            }
            videoPlayer.setBackgroundColor(Color.WHITE);
            videoPlayer.setContentGravity(Gravity.TOP);
            toolbar.setVisibility(View.VISIBLE);

            if (automatic || !hrFullScreen || hrFullScreenLayout) {
                title_gradient.setVisibility(View.GONE);
            }
            if (automatic) {
                clickable_frame.setVisibility(View.GONE);
                timer_title.setPercentWidth(0.07f);
                timer_work_rest.setPercentWidth(0.15f);
                timer_sets_repeats.setPercentWidth(0.06f);
                timer_duration.setPercentWidth(0.075f);
            }
            root.setBackgroundColor(Color.WHITE);
            title.setTextColor(textColor);
            title.setAlpha(1f);
            title.setVisibility(View.VISIBLE);

            // A description that is GONE has no text (see onGetPlaylistListEvent) and stays
            // hidden; otherwise alpha and visibility undo a landscape fade-out.
            if (description_web != null) {
                if (description_web.getVisibility() != View.GONE) {
                    description_web.setAlpha(1f);
                    description_web.setVisibility(View.VISIBLE);
                }
            } else if (description != null) {
                if (description.getVisibility() != View.GONE) {
                    description.setTextColor(textColor);
                    description.setAlpha(1f);
                    description.setVisibility(View.VISIBLE);
                }
            }

            title_lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
            title_lp.topToBottom = R.id.header_frame;

            // Portrait puts the timer under the description at 45% width, starting at the parent
            // and ending at the HR frame. The default HR placement mirrors it beside the timer
            // with a 3:2 ratio.
            if (timer_lp != null) {
                timer_lp.setMarginEnd(0);
                timer_lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
                timer_lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                if (description_web != null) {
                    timer_lp.topToBottom = R.id.description_web;
                } else if (description != null) {
                    timer_lp.topToBottom = R.id.description;
                }
                timer_lp.startToStart = 0;
                timer_lp.endToStart = R.id.hr_frame;
                timer_lp.matchConstraintPercentWidth = 0.45f;
                timer_lp.matchConstraintPercentHeight = 1f;
            }
            if (hr_lp != null && playlist.enable_HR) {
                // With the full-screen HR layout the HR frame moves over the header, so the timer
                // is widened to the parent end instead of stopping at hr_frame.
                if (hrFullScreenLayout) {
                    clickable_frame.setVisibility(View.VISIBLE);
                    timer_lp.endToStart = ConstraintLayout.LayoutParams.UNSET;
                    timer_lp.endToEnd = 0;

                    hr_lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                    hr_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    hr_lp.matchConstraintPercentWidth = 1f;
                    hr_lp.matchConstraintPercentHeight = 1f;
                    hr_lp.endToEnd = R.id.header_frame;
                    hr_lp.topToTop = R.id.header_frame;
                    hr_lp.startToStart = R.id.header_frame;
                    hr_lp.bottomToBottom = R.id.header_frame;
                    hr_lp.topMargin = 0;
                    hr_lp.dimensionRatio = "";
                } else if ((hrFullScreen && livestream) || automatic) {
                    hr_lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                    hr_lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    hr_lp.matchConstraintPercentWidth = 1f;
                    hr_lp.matchConstraintPercentHeight = 1f;
                    hr_lp.endToEnd = R.id.header_frame;
                    hr_lp.topToTop = R.id.header_frame;
                    hr_lp.startToStart = R.id.header_frame;
                    hr_lp.bottomToBottom = R.id.header_frame;
                    hr_lp.topMargin = 0;
                    hr_lp.dimensionRatio = "";
                } else {
                    hr_lp.dimensionRatio = "3:2";
                    hr_lp.topMargin = contentMargin;
                    hr_lp.startToEnd = R.id.timer_frame;
                    if (description_web != null) {
                        hr_lp.topToBottom = R.id.description_web;
                    } else if (description != null) {
                        hr_lp.topToBottom = R.id.description;
                    }
                    hr_lp.matchConstraintPercentWidth = 0.45f;
                    hr_lp.matchConstraintPercentHeight = 1f;
                    hr_lp.endToEnd = 0;
                }
            }

            // Portrait returns the header to a fixed headerHeight directly under the toolbar, with
            // no end margin.
            header_frame_lp.setMarginEnd(0);
            header_frame_lp.endToEnd = 0;
            header_frame_lp.endToStart = ConstraintLayout.LayoutParams.UNSET;
            header_frame_lp.height = headerHeight;
            header_frame_lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            header_frame_lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
            header_frame_lp.topToBottom = R.id.toolbar;

            clickable_frame.setVisibility(View.GONE);

            play_icon_lp.matchConstraintPercentHeight = 0.1f;
        }
        // The mutated params objects are set back on each view so the new constraints get laid
        // out; the HR frame receives null params when it exists but hr_lp was never built.
        play_icon.setLayoutParams(play_icon_lp);
        title.setLayoutParams(title_lp);
        if (description_web != null) {
            description_web.setLayoutParams(description_lp);
        } else if (description != null) {
            description.setLayoutParams(description_lp);
        }
        if (timer_lp != null) {
            timer_frame.setLayoutParams(timer_lp);
        }
        if (hr_frame != null) {
            hr_frame.setLayoutParams(hr_lp);
        }
        header_frame.setLayoutParams(header_frame_lp);
    }

    /**
     * automatic is read from the intent in onCreate before super.onCreate, so it is already set
     * when this is asked for.
     */
    @Override protected int getLayoutResId() {
        return automatic ? R.layout.activity_playlist_auto : R.layout.activity_playlist;
    }

    /**
     * setStatusBarColor exists only from Lollipop on, hence the version check. The debug
     * configuration hook receives the toolbar, play button and HR frame.
     */
    @Override protected void onViewsBound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        if (configuration.isDebugEnabled()) {
            configuration.configure(this, toolbar, play, hr_frame);
        }
    }

    /**
     * Fills videos for the chosen class item, or a one-entry list for a livestream. It returns
     * early and leaves videos unchanged when there are no class items and no livestream URL, or
     * when the selected item has no videos. The presentation video is kept apart for the
     * compositor.
     */
    private void loadVideos() {
        if (Empty.isEmptyCollection(playlist.class_items) && Empty.isEmpty(playlist.class_livestream)) {
            return;
        }

        if (!livestream) {
            // load videos
            PlaylistClassItem item = playlist.class_items != null ? playlist.class_items.get(selectedIndex) : null;
            if (item == null || Empty.isEmptyCollection(item.videos)) {
                return;
            }
            if (playlist.class_presentation_video != null) {
                presentationVideo = new VideoSimple(playlist.class_presentation_video);
            }

            videos = new ArrayList<>(item.videos.size());
            for (PlaylistMedia media : item.videos) {
                if (media == null) {
                    videos.add(null);
                } else {
                    videos.add(new VideoSimple(media));
                }
            }
        } else {
            videos = new ArrayList<>(1);
            videos.add(new VideoSimple(playlist.class_livestream));
        }
    }

    private void prepareHr() {
    }

    /**
     * The elapsed clock ticks every second from one second after start; each activation replaces
     * the queued fixed-rate task, and pauses clear the queue.
     */
    private void startHrUpdates() {
        // The HR frame is revealed and ticks are scheduled only while playing; a call while paused
        // does nothing, which is why resumeSession schedules ticks itself.
        if (!automatic && playing && playlist.enable_HR) {
            hr_frame.setVisibility(View.VISIBLE);
            if (hrExecutor != null) {
                hrExecutor.getQueue().clear();
                hrExecutor.scheduleAtFixedRate(this::tickElapsedOnUiThread, 1, 1, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Posting is limited to landscape while playing, so callers can request a hide
     * unconditionally.
     */
    private void scheduleHideOverlay(long delay) {
        if (landscape && playing) {
            handler.postDelayed(hideOverlayRunnable, delay);
        }
    }

    /**
     * Executor callbacks run on its worker thread, so the view update is posted to the UI thread.
     */
    private void tickElapsedOnUiThread() {
        runOnUiThread(this::updateElapsedTime);
    }

    /**
     * The isFinishing guard drops ticks that arrive after finishing starts. The pre-increment
     * makes the first tick show one second, not zero.
     */
    private void updateElapsedTime() {
        if (isFinishing()) {
            return;
        }
        time.setText(" " + DateUtils.formatDurationSeconds(++elapsedSeconds) + " ");
    }

    /**
     * Pauses audio, the interval timer, the elapsed ticks and the class-duration timer, then
     * clears playing. The video player and nextVideoTimer are left to the caller, as onPlayClick
     * and onPlaybackEnded show.
     */
    private void pauseSession() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        if (timer != null) {
            timer.pause();
        }
        if (hrExecutor != null && hrExecutor.getQueue() != null) {
            hrExecutor.getQueue().clear();
        }
        if (pauseTimer != null) {
            pauseTimer.pause();
        }
        playing = false;
    }

    /**
     * Pause / resumes video
     */
    @OnClick(R.id.play) void onPlayClick() {
        // Outside automatic and livestream mode, and with no text slide pending, play and the
        // header stay disabled until onPlayerStateChanged reports STATE_READY; the first press
        // re-enables them at once after starting.
        if (!automatic && !livestream && nextVideoTimer == null) {
            play.setEnabled(false);
            header.setClickable(false);
        }

        // Automatic classes hand playback to the compositor, which exists only after both the load
        // and the item choice; before that a press does nothing.
        if (automatic) {
            if (compositor == null) {
                return;
            }
            play.setVisibility(View.GONE);
            timer_group.setVisibility(View.GONE);
            play_icon.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            compositor.startPlayback();
            playing = true;
        } else {
            if (livestream) {
                play.setVisibility(View.GONE);
            }
            play_icon.setVisibility(View.GONE);
            // Three cases. The first press plays entry 0 and starts the session. During a text
            // slide it toggles that countdown together with the session. Otherwise it toggles only
            // the video player and leaves the session timers running.
            if (!started) {
                playVideo(0, true);
                startSession();
                play.setEnabled(true);
                header.setClickable(true);
                play.setText(R.string.pause);
            } else if (nextVideoTimer != null) {
                if (nextVideoTimer.isPaused()) {
                    nextVideoTimer.resume();
                    resumeSession();
                    play.setText(R.string.play);
                } else {
                    nextVideoTimer.pause();
                    pauseSession();
                }
            } else {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.stopPlayback();
                    play_icon.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.startPlayback();
                    play_icon.setVisibility(View.GONE);
                }
            }
        }

        // Schedules the overlay hide a second after any press; scheduleHideOverlay ignores it
        // unless landscape and playing.
        scheduleHideOverlay(1000L);
    }

    /**
     * Handles taps on the transparent frame over the video. setupExtras makes hrFullScreenLayout
     * false whenever automatic is true, so in the automatic branch a tap while playing in
     * landscape shows the overlays and schedules their hide. When not playing, a tap acts as a
     * play press.
     */
    @OnClick(R.id.clickable_frame) void onClickableFrameClick() {
        if (automatic) {
            if (landscape) {
                if (playing) {
                    if (compositor != null) {
                        compositor.setAllOverlaysVisible(true);
                    }
                    showTitleOverlay();
                    if (hrFullScreenLayout) {
                        onPlayClick();
                    } else {
                        scheduleHideOverlay(2000L);
                    }
                } else {
                    onPlayClick();
                }
            } else if (playing) {
                if (compositor != null) {
                    compositor.setAllOverlaysVisible(true);
                }
            } else {
                onPlayClick();
            }
            return;
        }
        // Non-automatic taps matter only in landscape with the full-screen HR layout or a
        // livestream. While playing, the title reappears, and the HR layout also toggles playback
        // through onPlayClick, whereas a livestream re-hides after two seconds.
        if ((hrFullScreenLayout || livestream) && landscape) {
            if (playing) {
                showTitleOverlay();
                if (hrFullScreenLayout) {
                    onPlayClick();
                } else {
                    scheduleHideOverlay(2000L);
                }
            } else {
                onPlayClick();
            }
        }
    }

    /**
     * Continues session after a pause
     */
    private void resumeSession() {
        // Starts the session if none is running, for example after the class timer ended.
        // Otherwise it resumes the interval and class-duration timers, then restarts ticks and
        // audio.
        if (!started) {
            videoPlayer.setVisibility(View.VISIBLE);
            startSession();
        } else {
            if (timer != null) {
                timer.resume();
            }
            // pauseTimer is null for a livestream, since startSession creates it only when it is
            // not a livestream.
            if (pauseTimer != null) {
                pauseTimer.resume();
            }
        }
        // Unlike startHrUpdates, this needs neither playing nor the HR frame check; the queue is
        // cleared first so resumes do not stack a second one-second task.
        if (!automatic && hrEnabled) {
            if (hrExecutor != null) {
                hrExecutor.getQueue().clear();
                hrExecutor.scheduleAtFixedRate(this::tickElapsedOnUiThread, 1, 1, TimeUnit.SECONDS);
            }
        }
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
        playing = true;
        scheduleHideOverlay(2000L);
    }

    /**
     * Called from nextVideoTimer's thread; posts to the UI thread before touching the player and
     * views.
     */
    private void playVideoDelayed(int i) {
        runOnUiThread(() -> playVideoFromTimer(i));
    }

    /**
     * The activity may be finishing by the time the delayed slide timer fires, so nothing is
     * played then.
     */
    private void playVideoFromTimer(int i) {
        if (isFinishing()) {
            return;
        }
        playVideo(i, true);
    }

    /**
     * Starts a new session
     */
    private void startSession() {
        // Marks the session started and playing, hides the header and starts the interval timer
        // and audio. Any previous class-duration timer is shut down before a new one is made, so
        // two can never end the class. For example, videos of 30 s and 45 s plus one text slide
        // give 30 + 45 + 10 = 85 s.
        started = true;
        playing = true;
        header.setVisibility(View.GONE);
        if (timer != null) {
            timer.start();
        }
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
        if (pauseTimer != null) {
            pauseTimer.shutdown();
        }
        if (!livestream) {
            pauseTimer = new PausableTimer();
            pauseTimer.schedule(this::onTimerFinished, computeClassDuration(), TimeUnit.SECONDS);
        }
    }

    /**
     * Ends the class when pauseTimer fires. View work is posted to the UI thread, while timers,
     * ticks and flags are reset directly; clearing started sends the next play press down the
     * first-start path.
     */
    private void onTimerFinished() {
        if (videoPlayer != null) {
            runOnUiThread(this::hideVideoPlayer);
        }
        if (audioPlayer != null) {
            runOnUiThread(this::pauseAudio);
        }
        if (timer != null) {
            timer.reset();
        }
        if (hrExecutor != null && hrExecutor.getQueue() != null) {
            hrExecutor.getQueue().clear();
        }
        if (pauseTimer != null) {
            pauseTimer.release();
        }
        playing = false;
        started = false;
        runOnUiThread(this::showControls);
    }

    /**
     * Stops rather than pauses, so audio does not continue from mid-track when the session ends.
     */
    private void pauseAudio() {
        audioPlayer.stop();
    }

    private void hideVideoPlayer() {
        videoPlayer.stopPlayback();
        videoPlayer.setVisibility(View.GONE);
    }

    /**
     * Computes the duration of the entire class
     *
     * @return The duration in seconds
     */
    private int computeClassDuration() {
        // Sums the selected item's media durations, skipping null entries and counting media
        // without a cloudinary_id as MAX_TIME_BETWEEN_VIDEOS. class_duration is zeroed first and
        // overwritten only by a positive sum, then truncated. For example, 30.5 + 20 + 10 stores
        // 60.5 and returns 60. No items, or no videos, gives 0.
        if (Empty.isEmptyCollection(playlist.class_items)) {
            return 0;
        }
        float duration = 0;
        playlist.class_duration = 0;
        PlaylistClassItem item = playlist.class_items.get(selectedIndex);
        if (Empty.isEmptyCollection(item.videos)) {
            return 0;
        }
        for (PlaylistMedia media : item.videos) {
            if (media == null) {
                continue;
            }

            duration += Empty.isEmpty(media.cloudinary_id) ? MAX_TIME_BETWEEN_VIDEOS : media.duration;
        }
        if (duration > playlist.class_duration) {
            playlist.class_duration = duration;
        }
        return (int) playlist.class_duration;
    }

    /**
     * Automatic classes always get a background music player created with 1.0f and set to play
     * when ready. The playlist's own audio is loaded with 0.5f but not set to play when ready, so
     * it waits for the session to resume it. Returns true only when that audio player was created.
     */
    private boolean setUpAudio() {
        if (automatic) {
            maxBackgroundMusicPlayer = new MP3Player(this, "de.sportcenter", 1.0f);
            maxBackgroundMusicPlayer.setPlayWhenReady(true);
        }

        PlaylistMedia audio = playlist.media.audio;
        if (audio != null) {
            String url = audio.getAudioUrl();
            if (!Empty.isEmpty(url)) {
                audioPlayer = new MP3Player(this, "de.sportcenter", 0.5f);
                audioPlayer.setPlayWhenReady(false);
                audioPlayer.playUrl(url);
                return true;
            }
        }
        return false;
    }

    /**
     * Called once the playlist is loaded and a class item is selected.
     */
    private void setUpVideoPlayer() {
        // Runs its body only when both the load and the item choice have happened. The two callers
        // cover either order, so the body runs once.
        if (itemSelected && playlistLoaded) {
            if (!hasAudio) {
                // Extension decoders are turned on only when there is no separate audio track.
                videoPlayer.setUseExtensionDecoders(this, true);
            }
            videoPlayer.setListener(new MediaPlayerExo.PlayerListener() {
                @Override public void onControlsShown() {
                    showTitleOverlay();
                }

                @Override public void onPlaybackStarted() {
                    scheduleHideOverlay(0);
                }

                // A seek start is treated like a tap on the clickable frame, so it can reveal the
                // overlay or toggle playback.
                @Override public void onSeekStarted() {
                    onClickableFrameClick();
                }

                // A finished seek flips the requested orientation between sensor portrait and
                // sensor landscape.
                @Override public void onSeekFinished() {
                    if (landscape) {
                        PlaylistsDetailsActivity.this.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        PlaylistsDetailsActivity.this.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }

                // Ending playback and starting buffering pause and resume the session timers and
                // audio together with the video.
                @Override public void onPlaybackEnded() {
                    pauseSession();
                }

                @Override public void onBufferingStarted() {
                    resumeSession();
                }

                // Livestream state changes are ignored. READY re-enables the controls that
                // onPlayClick disabled and labels play from playWhenReady. ENDED in non-automatic
                // mode plays the player's next position, since repeat is off.
                @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (livestream) {
                        return;
                    }
                    if (playbackState == com.google.android.exoplayer2.Player.STATE_READY) {
                        play.setEnabled(true);
                        header.setClickable(true);
                        if (playWhenReady) {
                            play.setText(R.string.pause);
                        } else if (videoPlayer.isPlaying()) {
                            play.setText(R.string.resume);
                        } else {
                            play.setText(R.string.play);
                        }
                    } else if (!automatic && playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) {
                        playVideo(videoPlayer.getNextPosition(), true);
                    }
                }

                // A livestream shows a fixed connection message and other classes show the
                // exception text. All players are released and the audio fields nulled, so later
                // calls skip them; play stays disabled.
                @Override public void onPlayerError(PlaybackException e) {
                    if (livestream) {
                        message.setText(R.string.ls_connect_error);
                    } else {
                        message.setText(e.getLocalizedMessage());
                    }
                    message.setVisibility(View.VISIBLE);
                    play.setEnabled(false);
                    header.setClickable(false);
                    play.setText(R.string.play);
                    if (audioPlayer != null) {
                        audioPlayer.release();
                        audioPlayer = null;
                    }
                    if (maxBackgroundMusicPlayer != null) {
                        maxBackgroundMusicPlayer.release();
                        maxBackgroundMusicPlayer = null;
                    }
                    videoPlayer.releasePlayer();
                    videoPlayer.setVisibility(View.GONE);
                }
            });

            videoPlayer.disableBuffering();
            videoPlayer.disableController();
            if (automatic || hrFullScreenLayout) {
                videoPlayer.disablePlayButton();
                videoPlayer.disableFullscreen();
            }

            // videos must be built here before setList, and both callers run setUpCompositor after
            // this method, so the compositor also receives the loaded list.
            loadVideos();
            if (livestream) {
                videoPlayer.disablePlayButton();
            }

            // Repeat is off so the player reaches STATE_ENDED, which the listener turns into the
            // next entry.
            videoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);

            // add the videos (for this category) to video player
            if (!automatic && videos != null) {
                videoPlayer.setList(videos);
                // The list is set only when loadVideos filled it; it returns early on empty
                // data, which leaves videos null. A first entry with a title but no url is a text
                // slide, so nothing is prepared and play is just enabled.
                VideoSimple item = videos.get(0);
                // A null first entry also reaches playVideo, which prepares position 0, because
                // its text-slide test needs a non-null item.
                if (item == null || !Empty.isEmpty(item.url) || Empty.isEmpty(item.title)) {
                    playVideo(0, false);
                } else {
                    play.setEnabled(true);
                    header.setClickable(true);
                }
            }
        }
    }

    /**
     * Displays the remaining time sections and the play button
     */
    private void showControls() {
        if (automatic) {
            timer_group.setVisibility(View.VISIBLE);
        }
        play_icon.setVisibility(View.VISIBLE);
        if (!landscape) {
            play.setVisibility(View.VISIBLE);
        }
        play.setText(R.string.play);
        play.setEnabled(true);
        header.setClickable(true);
        header.setVisibility(View.VISIBLE);
        showTitleOverlay();
    }

    /**
     * Builds the interval timer for non-automatic playlists. A missing or empty class_timer hides
     * the timer frame instead. The intro is passed in milliseconds, so an intro of 5 becomes 5000.
     */
    private void setUpTimer() {
        if (automatic) return;
        PlaylistTimer t = playlist.class_timer;
        if (t == null || t.isEmpty()) {
            timer_frame.setVisibility(View.GONE);
            return;
        }

        // initialize timer
        this.workColor = Color.GREEN;
        this.restColor = Color.RED;

        timer = new TimerIntervalGroupPlaylist(this, t.rounds, t.intervals, t.work, t.rest, t.intro * 1000, t.breakBetweenRounds);
        timer.setListener(new TimerBase.OnTimerChange() {
            @Override public void onProgress(int state, int currentRound, int currentInterval) {
                // 0 - work, 1 - rest, 2 - break, 3 - intro
                switch (state) {
                    case 0:
                        TintUtils.setBackgroundTint(timer_frame, workColor);
                        work_rest_title.setText(R.string.work_rest_work);
                        break;
                    case 1:
                        TintUtils.setBackgroundTint(timer_frame, restColor);
                        work_rest_title.setText(R.string.work_rest_rest);
                        break;
                    case 2:
                        TintUtils.setBackgroundTint(timer_frame, restColor);
                        work_rest_title.setText(R.string.work_rest_break);
                        break;
                    case 3:
                        TintUtils.setBackgroundTint(timer_frame, restColor);
                        work_rest_title.setText(R.string.work_rest_intro);
                        break;
                }
                // Rounds and intervals show current/total, for example 2/5. The work_rest text
                // shows the configured work and rest values, not remaining time.
                round.setText(String.format("%d/%d", currentRound, playlist.class_timer.rounds));
                interval.setText(String.format("%d/%d", currentInterval, playlist.class_timer.intervals));
                work_rest.setText(String.format("%d/%d", playlist.class_timer.work, playlist.class_timer.rest));
            }

            @Override public void onMessage(String msg) {
                clock.setText(msg);
            }
        });
    }

    /**
     * Readings are ignored unless HR is enabled and a session is playing. The compositor takes the
     * value when present. Otherwise bpm is shown with one decimal in the default locale, so 128.46
     * appears as 128.5 or 128,5, and each reading adds to the calorie total and picks a zone tint.
     */
    @Override public void onHeartRate(float bpm) {
        if ((!hrEnabled) || !playing) {
            return;
        }

        compositorVisible = true;

        if (compositor != null) {
            compositor.setBpm(bpm);
        } else {
            hr.setText(String.format("%.1f", bpm));
            if (hrCalculator != null) {
                // hrCalculator exists only for non-automatic classes, so without it only the bpm
                // text updates.
                calories.setText(String.format("%.0f", hrCalculator.accumulateCalories(bpm)));
                int zone = hrCalculator.heartRateZone(bpm);
                // Any other zone gets the neutral color.
                switch (zone) {
                    case HrCalculator.ZONE_GREEN:
                        tintHrFrame(zoneGreen);
                        break;
                    case HrCalculator.ZONE_RED:
                        tintHrFrame(zoneRed);
                        break;
                    case HrCalculator.ZONE_YELLOW:
                        tintHrFrame(zoneYellow);
                        break;
                    case HrCalculator.ZONE_BLUE:
                        tintHrFrame(zoneBlue);
                        break;
                    default:
                        tintHrFrame(zoneNone);
                        break;
                }
            }
        }
    }

    /**
     * In full-screen HR the frame gets a plain background color; otherwise its existing background
     * is tinted.
     */
    private void tintHrFrame(int color) {
        if (hrFullScreen) {
            hr_frame.setBackgroundColor(color);
        } else {
            TintUtils.setBackgroundTint(hr_frame, color);
        }
    }

    /**
     * Keeps the screen on and leaves the header unclickable until loading completes. With more
     * than one class item a chooser picks the item and cancelling closes the activity; with one or
     * none, item 0 counts as chosen at once.
     */
    @Override protected void setupViews() {
        SystemUtils.keepScreenOn(this);

        header.setClickable(false);
        title.setText(playlist.name);

        setUpHr();

        if (playlist.class_items != null && playlist.class_items.size() > 1) {
            ArrayList<DsPlaylistClassItem> list = new ArrayList<>(playlist.class_items.size());
            for (int i = 0; i < playlist.class_items.size(); i++) {
                PlaylistClassItem item = playlist.class_items.get(i);
                // Each entry carries its list index as value, which onTitleValueSelected writes
                // back to selectedIndex.
                list.add(new DsPlaylistClassItem(item.title, i));
            }
            StationSelectDialogFragment.show(getSupportFragmentManager(), new ArrayList<>(list),
                new SimpleChooseDialogFragment.DialogListener() {
                    @Override public void onTitleValueSelected(TitleValue t) {
                        selectedIndex = t.getValue();
                        itemSelected = true;
                        // Both calls are no-ops until the playlist has loaded; the load event then
                        // repeats them.
                        setUpVideoPlayer();
                        setUpCompositor();
                    }

                    @Override public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
        } else {
            itemSelected = true;
        }

        // The blur samples root with radius 6 and updates automatically, and is configured only in
        // layouts that contain a blur view.
        if (blurView != null) {
            blurView.setupWith(root)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(6)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        }
    }

    /**
     * For HR playlists, non-automatic mode gets the tick executor, the calorie and zone
     * calculator, profile name and avatar, icons and zone colors. Both modes start beacon scanning
     * and register this consumer when a beacons manager exists. hrEnabled is set either way;
     * without HR the HR frame is hidden.
     */
    private void setUpHr() {
        if (playlist.enable_HR) {
            prepareHr();

            if (!automatic) {
                hrExecutor = new ScheduledThreadPoolExecutor(1);

                hrCalculator = new HrCalculator(settings.getUserProfile2());
                name.setText(settings.getUserProfile2().username);
                Glide.with(this).load(settings.getUserProfile2().avatarUrl).into(avatar);
                hr_icon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_pulse));
                cal_icon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fire));
                zoneGreen = ContextCompat.getColor(this, R.color.hr_zone_green);
                zoneBlue = ContextCompat.getColor(this, R.color.hr_zone_blue);
                zoneYellow = ContextCompat.getColor(this, R.color.hr_zone_yellow);
                zoneRed = ContextCompat.getColor(this, R.color.hr_zone_red);
                zoneNone = ContextCompat.getColor(this, R.color.hr_zone_none);
            }

            beaconManager = FlavorManager.createBeaconsManager(this, null);
            if (null != beaconManager) {
                beaconManager.startScanning();
                beaconManager.registerConsumer(this);
            }

            hrEnabled = true;
        } else {
            if (hr_frame != null) {
                hr_frame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the compositor for automatic classes once loaded and chosen, handing it the views,
     * the players from setUpAudio and the videos from loadVideos. resetVideo, scheduleWarmup and
     * schedulePlaylist queue the show, and stop registers the finish callback; play is enabled
     * only after that.
     */
    private void setUpCompositor() {
        if (itemSelected && playlistLoaded && automatic) {
            compositor = new ShowCompositor(this, settings.getUserProfile2(), playlist, header, play_icon, blurView,
                getLayoutInflater(), selectedIndex, content_frame, timer_frame2, timer1, timer2, timer3, timer4, timer4_content_bottom,
                videoPlayer, audioPlayer, maxBackgroundMusicPlayer,
                videos, presentationVideo);
            compositor.resetVideo()
                .scheduleWarmup()
                .schedulePlaylist(playlist)
                .stop(new ShowCompositor.CompositorCallback() {
                    // When the show finishes, the idle screen is restored and a new compositor is
                    // built, so the next play press starts the show from the beginning.
                    @Override public void onFinished() {
                        playing = false;
                        if (!landscape) {
                            play.setVisibility(View.VISIBLE);
                        }
                        timer_group.setVisibility(View.VISIBLE);
                        play_icon.setVisibility(View.VISIBLE);
                        header.setVisibility(View.VISIBLE);
                        header.setAlpha(1);
                        content_frame.setVisibility(View.GONE);
                        timer_frame2.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        setUpCompositor();
                        showTitleOverlay();
                    }
                });

            play.setEnabled(true);
            header.setClickable(true);
        }
    }

    /**
     * Loads the playlist details
     */
    @Override protected void loadData() {
        // Requests the full playlist by id, page 1. The result comes back through
        // onGetPlaylistListEvent and is matched by requestId.
        showProgressBar();
        addJob(GetPlaylistsListJob.newParams(requestId)
                .setKind(playlist._id).setPage(1).createJob());
    }

    @Override protected void setupScrollListener() {
        // no scroll listener required
    }

    /**
     * Unwraps the playlist and derives the mode flags. livestream needs both the flag and a URL.
     * hrFullScreenLayout needs HR, hrFullScreen, no livestream and no automatic, so an automatic
     * class never uses it. The header image is requested at screen width by headerHeight.
     */
    @Override protected void setupExtras() {
        playlist = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_ITEM"));
        livestream = playlist.enable_livestream && !Empty.isEmpty(playlist.class_livestream);
        hrFullScreenLayout = playlist.enable_HR && hrFullScreen && !livestream && !automatic;
        Resources resources = getResources();
        headerHeight = SystemUtils.getDimenPixelSize(resources, R.dimen.flexible_space_image_height);
        final int screenWidth = SystemUtils.getActivityScreenWidth(this);
        ImageSize imageSize = new ImageSize(screenWidth, headerHeight);
        Glide.with(this).load(PlaylistsDetailsActivity.this.playlist.getThumb(imageSize)).into(header);

        // remove timer frame
        if (livestream || automatic && timer_frame != null) {
            timer_frame.setVisibility(View.GONE);
        }
    }

    /**
     * Plays or prepares the video at the given position
     *
     * @param position The index of the item inside video list
     * @param start to start or to prepare
     */
    private void playVideo(int position, boolean start) {
        if (videos == null) {
            return;
        }
        VideoSimple item = videos.get(position);
        if (item != null && Empty.isEmpty(item.url) && !Empty.isEmpty(item.title)) {
            title2.setText(item.title);
            title2.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            videoPlayer.setCurrentPosition(position);
            // The next index is captured now so the delayed lambda plays a fixed position.
            int pos = videoPlayer.getNextPosition();
            if (nextVideoTimer != null) {
                nextVideoTimer.release();
                nextVideoTimer = null;
            }
            nextVideoTimer = new PausableTimer();
            nextVideoTimer.schedule(() -> playVideoDelayed(pos), MAX_TIME_BETWEEN_VIDEOS, TimeUnit.SECONDS);
        } else {
            title2.setVisibility(View.GONE);
            if (nextVideoTimer != null) {
                nextVideoTimer.release();
                nextVideoTimer = null;
            }
            if (start) {
                videoPlayer.playItem(position, null);
                videoPlayer.setVisibility(View.VISIBLE);
                header.setVisibility(View.GONE);
            } else {
                videoPlayer.prepareItem(position, null);
            }
        }
    }

    /**
     * Releases the players, interval timer, compositor, tick executor, beacons manager and class
     * timer before super.onDestroy. Each field is checked for null because any of them may never
     * have been created.
     */
    @Override protected void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (maxBackgroundMusicPlayer != null) {
            maxBackgroundMusicPlayer.release();
        }
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        if (compositor != null) {
            compositor.release();
            compositor = null;
        }
        if (hrExecutor != null) {
            hrExecutor.shutdownNow();
            hrExecutor = null;
        }
        if (beaconManager != null) {
            // The consumer is unregistered before the manager is released.
            beaconManager.unregisterConsumer(this);
            beaconManager.release();
            beaconManager = null;
        }
        if (pauseTimer != null) {
            pauseTimer.release();
            pauseTimer = null;
        }
        super.onDestroy();
    }

    @Override public int getType() {
        return 0;
    }

    /**
     * Reports whether setUpHr enabled heart rate, which happens only for HR playlists.
     */
    @Override public boolean isEnabled() {
        return hrEnabled;
    }

    /**
     * Switches heart-rate display on in the compositor or, without one, starts the elapsed ticks,
     * which startHrUpdates limits to playing sessions.
     */
    @Override public void activate() {
        compositorVisible = true;
        if (compositor != null) {
            compositor.setHrActive(true);
        } else {
            startHrUpdates();
        }
    }

    /**
     * Only the compositor is told to stop its HR display; ticks started by activate keep running
     * until a pause or destroy.
     */
    @Override public void release() {
        compositorVisible = false;
        if (compositor != null) {
            compositor.setHrActive(false);
        }
    }

    /**
     * The intent flags and the base-class options are set before super.onCreate, since
     * getLayoutResId reads automatic. The colors and handler must exist before updateLayout uses
     * them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        automatic = intent.getBooleanExtra("EXTRA_AUTOMATIC", false);
        hrFullScreen = intent.getBooleanExtra("EXTRA_HR_FULLSCREEN", false);

        collapsingHeader = false;
        customStatusBar = true;

        super.onCreate(savedInstanceState);

        inverseTextColor = ContextCompat.getColor(this, R.color.primary_text_inverse);
        textColor = ContextCompat.getColor(this, R.color.primary_text);
        handler = new Handler(Looper.getMainLooper());

        updateLayout(getResources().getConfiguration());
    }

    /**
     * Configuration changes are handled in place by reapplying the layout; compositor overlays
     * stay visible only in landscape.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout(newConfig);

        if (compositor != null) {
            compositor.setAllOverlaysVisible(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * In landscape, back returns to portrait instead of leaving the activity.
     */
    @Override public void onBackPressed() {
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posted by scheduleHideOverlay. It cancels running fades, fades the gradient, the description
     * (unless GONE) and the title to transparent over one second, and marks them INVISIBLE so they
     * keep their layout space. It then switches to immersive fullscreen.
     */
    private Runnable hideOverlayRunnable = new Runnable() {
        @Override
        public void run() {
            cancelAnimations();

            if (title_gradient != null) {
                title_gradient.animate()
                    .alpha(0)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            title_gradient.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
            }

            if (description_web != null) {
                if (description_web.getVisibility() != View.GONE) {
                    description_web.animate()
                        .alpha(0)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                description_web.setVisibility(View.INVISIBLE);
                            }
                        })
                        .start();
                }
            } else if (description != null) {
                if (description.getVisibility() != View.GONE) {
                    description.animate()
                        .alpha(0)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                description.setVisibility(View.INVISIBLE);
                            }
                        })
                        .start();
                }
            }

            title.animate()
                .alpha(0)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        title.setVisibility(View.INVISIBLE);
                    }
                })
                .start();

            SystemUtils.setFullscreenImmersive(PlaylistsDetailsActivity.this);
        }
    };

    /**
     * Shows the title overlay in landscape only. Each view's running fade is cancelled and
     * restarted from alpha 0 up to 1 over 300 ms. setListener(null) drops the hide listener so the
     * new animation does not end by setting INVISIBLE. ViewPropertyAnimator starts on its own, so
     * no start call is needed.
     */
    private void showTitleOverlay() {
        if (!landscape) {
            return;
        }
        title_gradient.animate().cancel();
        title_gradient.setAlpha(0);
        title_gradient.setVisibility(View.VISIBLE);
        title_gradient.animate()
            .alpha(1)
            .setListener(null)
            .setDuration(300);

        if (description_web != null) {
            if (description_web.getVisibility() != View.GONE) {
                description_web.animate().cancel();
                description_web.setAlpha(0);
                description_web.setVisibility(View.VISIBLE);
                description_web.animate()
                    .alpha(1)
                    .setListener(null)
                    .setDuration(300);
            }
        } else if (description != null) {
            if (description.getVisibility() != View.GONE) {
                description.animate().cancel();
                description.setAlpha(0);
                description.setVisibility(View.VISIBLE);
                description.animate()
                    .alpha(1)
                    .setListener(null)
                    .setDuration(300);
            }
        }

        title.animate().cancel();
        title.setAlpha(0);
        title.setVisibility(View.VISIBLE);
        title.animate()
            .alpha(1)
            .setListener(null)
            .setDuration(300);

        SystemUtils.hideSystemUi(this);
    }

    /**
     * Cancels the same views hideOverlayRunnable and showTitleOverlay animate, skipping a GONE
     * description in the same way.
     */
    private void cancelAnimations() {
        if (title_gradient != null) {
            title_gradient.animate().cancel();
        }
        if (description_web != null) {
            if (description_web.getVisibility() != View.GONE) {
                description_web.animate().cancel();
            }
        } else if (description != null) {
            if (description.getVisibility() != View.GONE) {
                description.animate().cancel();
            }
        }
        title.animate().cancel();
    }

    /**
     * Launches the screen, deriving the automatic and HR full-screen flags from the playlist, so
     * onCreate can read them before the layout is chosen.
     */
    public static void start(Activity activity, Playlist playlist) {
        Intent intent = new Intent(activity, PlaylistsDetailsActivity.class);
        intent.putExtra("EXTRA_ITEM", Parcels.wrap(playlist));
        intent.putExtra("EXTRA_AUTOMATIC", playlist.isClassAutomatic());
        intent.putExtra("EXTRA_HR_FULLSCREEN", playlist.isClassHrFullScreen());
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlaylistListEvent(GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        // Returns when handleEvent reports true for this requestId. Empty data also returns,
        // leaving play and the header disabled.
        if (handleEvent(event, requestId)) {
            return;
        }

        if (Empty.isEmptyCollection(event.data)) {
            return;
        }

        playlist.updateFromFullModel(event.data.get(0));

        if (automatic) {
            Resources resources = getResources();
            // Locale.ROOT keeps the digits fixed regardless of device locale. Work 40 and rest 20
            // give "40:20". Rounds 3, sets 2 and break 30 give "3 <rounds plural> | 2 <sets
            // plural> | 30 sec <break label>".
            timer_work_rest.setText(String.format(Locale.ROOT, "%d:%d", playlist.class_timer.work, playlist.class_timer.rest));
            timer_sets_repeats.setText(String.format(Locale.ROOT, "%d %s | %d %s | %d sec %s", playlist.class_timer.rounds,
                resources.getQuantityString(R.plurals.rounds_plurals, playlist.class_timer.rounds),
                playlist.class_timer.sets, resources.getQuantityString(R.plurals.set_plurals, playlist.class_timer.sets),
                playlist.class_timer.breakBetweenRounds, getString(R.string.work_rest_break)));

            String dur = DateUtils.formatMinutesDuration(playlist.getDurationMin(),
                getString(R.string.hour_short2), getString(R.string.min_short));
            timer_duration.setText(dur);
        }
        // An empty description is set to GONE, a state the overlay animations check so they never
        // bring it back.
        if (description_web != null) {
            if (!Empty.isEmpty(playlist.desc_str)) {
                loadWebContentSized(description_web, playlist.desc_str, 0);
            } else {
                description_web.setVisibility(View.GONE);
            }
        } else if (description != null) {
            if (!Empty.isEmpty(playlist.desc_str)) {
                description.setText(playlist.desc_str);
            } else {
                description.setVisibility(View.GONE);
            }
        }

        play.setEnabled(true);
        header.setClickable(true);
        onAllJobsFinished();
        // Audio is set up before the video player and compositor: hasAudio decides the decoders,
        // and the compositor takes both players. playlistLoaded is set before setUpVideoPlayer,
        // whose gate needs it.
        hasAudio = setUpAudio();
        playlistLoaded = true;
        // load the video
        setUpVideoPlayer();
        setUpTimer();
        setUpCompositor();
    }
}
