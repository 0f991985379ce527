/*
 * Plays one video full screen through MediaPlayerExo and, when a UserActivity is known or can be
 * fetched, shows like, rate, comment and share counts plus a report button over it. onCreate takes
 * the video URL and models either from the saved state or from the extras written by the three
 * static start methods, then sets looping and starts loading social data. Social data arrives
 * asynchronously: loadActivity queues a GetActivityJob tagged with requestTag, and each bus
 * handler first passes the event and that tag to handleEvent. The handler then stores the result
 * in userActivity and refreshes the labels. Lifecycle callbacks are forwarded to the player, and
 * onSaveInstanceState writes the same fields that onCreate reads back after recreation.
 */
package de.lorletec.ui.videos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.activity.GetActivityJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.jobs.activity.event.OnReportMediaEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.music.exo.AudioFocusManager;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.view.exo.MediaPlayerExo;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.ShareHelper;
import de.lorletec.utils.SocialActionsManager;
import de.lorletec.utils.VideoUtils;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * This activity shows a video. Depending on how it is called, it can also show social data.
 *
 */
public class FullScreenPlayerActivity extends BaseBusActivity {

    /**
     * Keys shared by the launch extras and the saved state. KEY_VIDEO holds a Parceler-wrapped
     * Image, so writers use Parcels.wrap and readers use Parcels.unwrap.
     */
    private static final String KEY_VIDEO = "KEY_VIDEO";
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_LOOP = "KEY_LOOP";

    /**
     * A random tag per instance, attached to every job this screen queues and handed to
     * handleEvent in each bus handler, which decides from it whether the handler returns early.
     */
    private final String requestTag = UUID.randomUUID().toString();
    
    @BindView(R.id.root)
    ViewGroup root;
    
    @BindView(R.id.socials)
    LinearLayout socialButtons;
    
    /**
     * Player surface and preview thumbnail, both passed to MediaPlayerExo in onCreate. The
     * thumbnail is hidden on restore or when no preview URL is found.
     */
    @BindView(R.id.video)
    PlayerView mTextureView;
    @BindView(R.id.thumb)
    ImageView mTextureViewThumb;

    @BindView(R.id.activity_fullscreen_player_tv_likes)
    TextView tvLikes;
    @BindView(R.id.activity_fullscreen_player_tv_rate)
    TextView tvRates;
    @BindView(R.id.activity_fullscreen_player_tv_comments)
    TextView tvComment;
    @BindView(R.id.activity_fullscreen_player_tv_shares)
    TextView tvShares;
    @BindView(R.id.activity_fullscreen_player_rl_rate)
    RelativeLayout rlRate;
    @BindView(R.id.report)
    ImageView report;

    /**
     * Playback controls handed to MediaPlayerExo.attachViews. volumeFrame is set to GONE first
     * when ExoPlayer mode is enabled in prefs.
     */
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.volume_frame)
    FrameLayout volumeFrame;
    @BindView(R.id.volume)
    SeekBar volume;
    @BindView(R.id.progress)
    LinearLayout progressFrame;
    @BindView(R.id.exo_progress)
    DefaultTimeBar progress;

    /**
     * Filled in by FullScreenPlayerActivity_MembersInjector, which assigns these package-private
     * fields directly, so they must not become private.
     */
    @Inject
    JobManager jobManager;
    @Inject
    Cloudinary cloudinary;
    @Inject
    SocialActionsManager socialActionsManager;
    @Inject
    Settings settings;

    private MediaPlayerExo playerExo;

    /**
     * Any of these may be null depending on the launch path. startFromImage supplies image and
     * optionally userActivity, startForResult supplies media and userActivity, and startWithUrl
     * supplies only videoUrl.
     */
    private Media media;
    private Image image;
    private String videoUrl;
    private String previewUrl;
    private UserActivity userActivity;
    /**
     * True on a fresh launch until the first system UI visibility change. While it is true,
     * hideSocialButtons waits 1500 ms before fading instead of fading at once.
     */
    private boolean initialLaunch;
    private boolean loop;
    private AudioFocusManager audioFocusManager;

    /**
     * Handles two result sources. Request code 213 is passed to ShareHelper, whose result code 1
     * or 2 counts as a completed share. Request code 225 with RESULT_OK queues a fresh
     * GetActivityJob through loadActivity.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 213) {
            // Share results are ignored while logged out, so the share count stays unchanged.
            if (!authenticated) {
                return;
            }
            int code = ShareHelper.handleShareResult(this, eventBus, requestCode, intent, ObjectType.ACTIVITY, userActivity.getId(), requestTag, jobManager);
            if (code == 1 || code == 2) {
                // The count is raised locally without a reload, for example 4 shares become 5, and
                // only the share label is redrawn.
                userActivity.setShared(true);
                userActivity.setShareCount(userActivity.getShareCount() + 1);
                updateShareCount();
            }
        } else if (requestCode == 225 && resultCode == Activity.RESULT_OK) {
            loadActivity();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersive window setup runs before super.onCreate. super.onCreate must bind the
        // views, because volumeFrame and the other bound fields are used right after it.
        SystemUtils.setImmersiveWindow(getWindow());

        super.onCreate(savedInstanceState);

        // Audio focus is requested as soon as the screen is created and is released in onDestroy.
        audioFocusManager = new AudioFocusManager(this, 2);
        audioFocusManager.requestFocus();

        playerExo = new MediaPlayerExo(this, prefs.isExoEnabled(), savedInstanceState, new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Low-profile system UI hides the social row and any other visibility state shows
                // it. After the first change initialLaunch is cleared, so later hides fade without
                // the initial delay.
                if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                    hideSocialButtons();
                } else {
                    showSocialButtons();
                }
                initialLaunch = false;
            }
        });

        if (prefs.isExoEnabled()) {
            volumeFrame.setVisibility(View.GONE);
        }
        playerExo.attachViews(mTextureView, mTextureViewThumb, play, volumeFrame, volume, progressFrame, progress);

        //Check if the activity was restored after a rotation or something else
        if (savedInstanceState != null) {
            // Restore path: the values come from onSaveInstanceState. loop falls back to true if
            // the key is missing, and the thumbnail is hidden outright instead of being reloaded.
            videoUrl = savedInstanceState.getString(KEY_URL);
            media = savedInstanceState.getParcelable("key_media");
            image = Parcels.unwrap(savedInstanceState.getParcelable(KEY_VIDEO));
            userActivity = savedInstanceState.getParcelable("key_useractivity");
            loop = savedInstanceState.getBoolean(KEY_LOOP, true);

            mTextureViewThumb.setVisibility(View.GONE);
        } else {
            initialLaunch = true;

            Bundle extras = getIntent().getExtras();
            // Without extras there is nothing to play, so the activity closes before the player
            // gets a URL.
            if (extras == null) {
                finish();
                return;
            }

            loop = extras.getBoolean(KEY_LOOP, true);
            if (extras.containsKey(KEY_VIDEO)) {
                // Image launch: the playable URL is the image's own URL, and userActivity is read
                // only if the caller added it.
                image = Parcels.unwrap(extras.getParcelable(KEY_VIDEO));
                videoUrl = image.getUrl();
                if (extras.containsKey("key_useractivity")) {
                    userActivity = extras.getParcelable("key_useractivity");
                }
            } else {
                // A startForResult launch sends no KEY_URL, so media and userActivity are read
                // here. A startWithUrl launch reads neither.
                if (!extras.containsKey(KEY_URL)) {
                    media = extras.getParcelable("key_media");
                    userActivity = extras.getParcelable("key_useractivity");
                }

                // An explicit URL wins. Otherwise a Cloudinary URL is built from the media's id
                // and name. If the URL is still empty, a toast is shown and the activity finishes.
                videoUrl = extras.getString(KEY_URL, "");

                if(Empty.isEmpty(videoUrl)) {
                    if (media != null) {
                        videoUrl = VideoUtils.getVideoUrl(cloudinary, media.getCloudinaryId(), media.getCloudinaryName());
                    }
                }

                if (Empty.isEmpty(videoUrl)) {
                    Toast.makeText(this, "Error fetching video url", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }

            // With no preview source found, the thumbnail view is removed instead of showing an
            // empty image.
            loadPreviewUrl();
            if (!Empty.isEmpty(previewUrl)) {
                GlideUtils.loadDownsampled(this, previewUrl, mTextureViewThumb, true);
            } else {
                mTextureViewThumb.setVisibility(View.GONE);
            }
        }

        // One-shot videos finish when playback ends.
        if (loop) {
            // Looping is the default because both reads fall back to true. REPEAT_MODE_ALL
            // restarts the video when it reaches the end.
            playerExo.setRepeatMode(Player.REPEAT_MODE_ALL);
        } else {
            playerExo.setRepeatMode(Player.REPEAT_MODE_OFF);
            playerExo.setListener(new MediaPlayerExo.PlayerListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Both conditions are required, so reaching STATE_ENDED while paused does not
                    // close the screen. A finished one-shot video returns RESULT_OK to the caller.
                    if (playWhenReady && playbackState == Player.STATE_ENDED) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        }

        playerExo.setUrl(videoUrl);

        // we do need social data?
        if (userActivity == null) {
            // Without a userActivity, social data is fetched only for an image of type ACTIVITY
            // whose socialDataLoaded flag is set, and loadActivity then targets image.id.
            // Otherwise hideSocialButtons runs, which with a null userActivity sets the row to
            // GONE.
            if (image == null || image.type != ObjectType.ACTIVITY || !image.socialDataLoaded) {
                hideSocialButtons();
            } else {
                loadActivity();
            }
        } else {
            loadActivity();
        }

        // The report button needs a userActivity or media to report, so it stays hidden for plain
        // URL launches.
        updateReportVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(final OnCreateActivityEvent event) {
        // An event not consumed by handleEvent triggers a reload, so the counts follow the created
        // or deleted item.
        if (handleEvent(event, requestTag)) {
            return;
        }

        loadActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(final OnDeleteActivityEvent event) {
        if (handleEvent(event, requestTag)) {
            return;
        }

        loadActivity();
    }

    @Override
    protected void onDestroy() {
        // The player is detached and set to null, so every later lifecycle callback skips it
        // through its null check. Audio focus is released only inside that branch.
        super.onDestroy();

        if (playerExo != null) {
            playerExo.detach();
            playerExo = null;
            if (audioFocusManager != null) {
                audioFocusManager.release();
                audioFocusManager = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivityEvent(final OnGetActivityEvent event) {
        if (handleEvent(event, requestTag)) {
            return;
        }

        // This can turn a null userActivity into a value, so the report button and counts are
        // refreshed after the assignment. updateSocialCounts dereferences userActivity, so this
        // relies on event.data being set.
        userActivity = event.data;
        updateSocialCounts();
        updateReportVisibility();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fullscreen_player;
    }

    @OnClick(R.id.activity_fullscreen_player_rl_like)
    public void onLikeClick() {
        // Like and rate require login. When the toggle completes, showSocialButtons re-reads all
        // counts from userActivity.
        if (!checkAuthenticated()) {
            return;
        }

        SocialActionsManager.OnSocialActionComplete on = new SocialActionsManager.OnSocialActionComplete() {
            @Override
            public void onComplete() {
                showSocialButtons();
            }
        };
        socialActionsManager.toggleLike(MediaUtils.getActivityTargetId(userActivity), userActivity, requestTag, on);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // onCreate is not rerun for a new intent. The player is only reset, and setIntent just
        // makes later getIntent calls see the new extras.
        if (playerExo != null) {
            playerExo.reset();
        }

        // this now is our intent
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both the legacy pair (onResume/onPause) and the modern pair (onStart/onStop) are
        // forwarded to the player. Each is guarded against a player already released in onDestroy.
        if (playerExo != null) {
            playerExo.onStopLegacy();
        }
    }

    @OnClick(R.id.activity_fullscreen_player_rl_rate)
    public void onRateClick() {
        if (!checkAuthenticated()) {
            return;
        }

        SocialActionsManager.OnSocialActionComplete on = new SocialActionsManager.OnSocialActionComplete() {
            @Override
            public void onComplete() {
                // The completion callback makes rlRate clickable again and redraws the counts.
                showSocialButtons();
                rlRate.setClickable(true);
            }
        };
        socialActionsManager.toggleRate(getSupportFragmentManager(), rlRate, MediaUtils.getActivityTargetId(userActivity), userActivity, requestTag, on);
    }

    @OnClick(R.id.report)
    void onReportClick() {
        // A userActivity report takes precedence over a media report. With neither set the click
        // does nothing, which matches updateReportVisibility hiding the button.
        if (userActivity != null) {
            ReportJob.showReportDialog(this, userActivity.getId(), 0, jobManager, requestTag);
        } else if (media != null) {
            ReportJob.showReportDialog(this, media.getId(), 1, jobManager, requestTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(OnReportMediaEvent event) {
        // Each report event type shows its own confirmation toast, but only for events that
        // handleEvent lets through.
        if (handleEvent(event, requestTag))
            return;

        Toast.makeText(FullScreenPlayerActivity.this, getString(R.string.post_report), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        if (handleEvent(event, requestTag))
            return;

        Toast.makeText(FullScreenPlayerActivity.this, getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (playerExo != null) {
            playerExo.onStartLegacy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes exactly the keys the restore branch of onCreate reads. image goes through
        // Parcels.wrap to match the unwrap on restore.
        if (playerExo != null) {
            playerExo.saveState(outState);
        }

        outState.putString(KEY_URL, videoUrl);
        outState.putParcelable(KEY_VIDEO, Parcels.wrap(image));
        outState.putParcelable("key_media", media);
        // KEY_LOOP is written so a restored activity keeps its looping behaviour.
        outState.putBoolean(KEY_LOOP, loop);
        outState.putParcelable("key_useractivity", userActivity);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (playerExo != null) {
            playerExo.onStartModern();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (playerExo != null) {
            playerExo.onStopModern();
        }
    }

    @OnClick(R.id.activity_fullscreen_player_rl_share)
    public void onShareClick() {
        // Sharing is not blocked when logged out. The authenticated flag is simply passed to the
        // manager.
        socialActionsManager.shareUserActivity(this, settings.getProjectData(), userActivity, authenticated);
    }

    @OnClick(R.id.activity_fullscreen_player_rl_comment)
    public void onCommentClick() {
        socialActionsManager.openComments(this, MediaUtils.getActivityTargetId(userActivity));
    }

    private void hideSocialButtons() {
        // Without social data the row is removed at once. Otherwise it fades to transparent over
        // 500 ms while staying VISIBLE, after a 1500 ms delay on the first launch.
        if (userActivity == null) {
            socialButtons.setVisibility(View.GONE);
        } else if (initialLaunch) {
            socialButtons.animate().alpha(0f).setDuration(500).setStartDelay(1500).start();
        } else {
            socialButtons.animate().alpha(0f).setDuration(500).setStartDelay(0).start();
        }
    }

    private void loadActivity() {
        // The target id is image.id until a userActivity is known, then MediaUtils derives it from
        // the activity. The job's result comes back through onGetActivityEvent.
        if (userActivity == null) {
            ActivityApi.ActivityRequest request = new ActivityApi.ActivityRequest(ObjectType.ACTIVITY, image.id);
            jobManager.addJobInBackground(new GetActivityJob(request, requestTag));
        } else {
            ActivityApi.ActivityRequest request = new ActivityApi.ActivityRequest(ObjectType.ACTIVITY, MediaUtils.getActivityTargetId(userActivity));
            jobManager.addJobInBackground(new GetActivityJob(request, requestTag));
        }
    }

    private void loadPreviewUrl() {
        // Sources are tried in order: the image's preview, a Cloudinary thumbnail for media, then
        // the activity's first media image if its URL ends in .jpg. The branches are exclusive, so
        // an image with no preview never reaches the later sources.
        if (image != null) {
            previewUrl = image.previewUrl;
        } else if (Empty.isEmpty(previewUrl) && media != null) {
            previewUrl = VideoUtils.getThumbnailUrl(cloudinary, media.getCloudinaryId(), media.getCloudinaryName());
        } else if (userActivity != null && userActivity.getMedia() != null && userActivity.getMedia().getImages().size() > 0) {
            Media m = userActivity.getMedia().getImages().get(0);
            if (m.getImageUrl().endsWith(".jpg")) {
                previewUrl = m.getImageUrl();
            }
        }
    }

    private void showSocialButtons() {
        if (userActivity == null) {
            socialButtons.setVisibility(View.GONE);
        } else {
            // A GONE row is first made transparent and visible, so the 500 ms fade starts from
            // alpha 0 instead of popping in. The counts are refreshed on every show.
            if (socialButtons.getVisibility() == View.GONE) {
                socialButtons.setAlpha(0f);
                socialButtons.setVisibility(View.VISIBLE);
            }
            socialButtons.animate().alpha(1f).setDuration(500).setStartDelay(0).start();
            updateSocialCounts();
        }
    }

    /**
     * Launches with request code 211, carrying media and userActivity but no KEY_URL, which sends
     * onCreate down the media branch.
     */
    public static void startForResult(Activity activity, UserActivity userActivity, Media media) {
        Intent intent = new Intent(activity, FullScreenPlayerActivity.class);
        intent.putExtra("key_media", media);
        intent.putExtra("key_useractivity", userActivity);
        activity.startActivityForResult(intent, 211);
    }

    /**
     * URL-only launch with no result. image, media and userActivity all stay null, so the social
     * row and report button are hidden.
     */
    public static void startWithUrl(Context c, String url) {
        Intent intent = new Intent(c, FullScreenPlayerActivity.class);
        intent.putExtra(KEY_URL, url);
        c.startActivity(intent);
    }

    /**
     * Accepts a Fragment or an AppCompatActivity as the owner, and any other owner type fails the
     * cast. Starting through the Fragment delivers the result to that fragment.
     */
    public static void startFromImage(LifecycleOwner activity, Image image, boolean loop) {
        Intent intent;
        if (activity instanceof Fragment) {
            intent = new Intent(((Fragment) activity).getContext(), FullScreenPlayerActivity.class);
        } else {
            intent = new Intent((AppCompatActivity) activity, FullScreenPlayerActivity.class);
        }
        intent.putExtra(KEY_VIDEO, Parcels.wrap(image));
        intent.putExtra(KEY_LOOP, loop);
        if (activity instanceof Fragment) {
            ((Fragment) activity).startActivityForResult(intent, 211);
        } else {
            ((AppCompatActivity) activity).startActivityForResult(intent, 211);
        }
    }

    private void updateReportVisibility() {
        if (userActivity != null || media != null) {
            report.setVisibility(View.VISIBLE);
        } else {
            report.setVisibility(View.GONE);
        }
    }

    private void updateSocialCounts() {
        int likes = userActivity.getLikeCount();
        boolean liked = userActivity.isLiked();
        // The average is truncated toward zero, for example 4.7 shows as 4. Like and rate icons
        // switch between filled and outline attributes depending on whether the user liked or
        // rated.
        int rateCount = (int) userActivity.getSafeRating().getAverage();
        int comments = userActivity.getCommentCount();
        boolean rated = userActivity.isRated();

        tvLikes.setText(Strings.twoDigits(likes));
        tvLikes.setCompoundDrawablesWithIntrinsicBounds(0, 0, liked ? SystemUtils.getAttrResourceId(this, R.attr.favorite, R.style.TransparentToolbarDarkActivityTheme) : SystemUtils.getAttrResourceId(this, R.attr.favorite_outline, R.style.TransparentToolbarDarkActivityTheme), 0);

        tvRates.setText(Strings.twoDigits(rateCount));
        tvRates.setCompoundDrawablesWithIntrinsicBounds(0, 0, rated ? SystemUtils.getAttrResourceId(this, R.attr.rate, R.style.TransparentToolbarDarkActivityTheme) : SystemUtils.getAttrResourceId(this, R.attr.rate_outline, R.style.TransparentToolbarDarkActivityTheme), 0);

        tvComment.setText(Strings.twoDigits(comments));

        updateShareCount();
    }

    /**
     * Also called on its own after a share, so that only the share label changes.
     */
    private void updateShareCount() {
        tvShares.setText(Strings.twoDigits(userActivity.getShareCount()));
    }

    /**
     * Returns root as the container for snackbars shown by the base activity.
     */
    @Override
    protected ViewGroup getSnackbarContainer() {
        return root;
    }
}
