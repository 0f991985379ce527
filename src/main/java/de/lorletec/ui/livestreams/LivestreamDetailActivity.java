/*
 * Shows one livestream or on-demand video in a player with its title, description and date, and
 * lets the user join a live session, share their heart rate and see the other participants.
 * onCreate reads the Parceler-wrapped Livestream and the join flag from the intent, builds the
 * content manager, then runs setupPlayer, setupBeacons and setupUsersList. For live streams the
 * first rendered frame triggers join, and the JoinLivestreamJob event subscribes or unsubscribes
 * the heart-rate consumer on the first Pusher channel. Own heart rate is held in an atomic int and
 * sent once per second from a background scheduler, while remote rates and membership changes
 * mutate the users adapter and post their notifications to the UI thread. For on-demand videos the
 * same button toggles the watched state, which is returned to the caller through setResult.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.callbacks.PusherSubscriptionHelper;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import de.lorletec.FlavorManager;
import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.beacons.PusherHrConsumerInterface;
import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.model.LivestreamUser;
import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamSendHrJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.courses.LivestreamProfile;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.view.exo.MediaPlayerExo;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class LivestreamDetailActivity extends BaseJobToolbarActivity {
    private static final String EXTRA_LIVESTREAM = "EXTRA_LIVESTREAM";
    private static final String EXTRA_JOIN = "EXTRA_JOIN";
    private static final String EXTRA_WATCHED = "EXTRA_WATCHED";
    public static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Used by both launch variants, so the watched result set in onLivestreamWatched comes back to
     * the calling activity or fragment under this code.
     */
    private static final int REQUEST_CODE = 241;
    /**
     * Comma-separated member fields handed to GetLivestreamsJob through setSortField in
     * loadMembers when the member list is fetched.
     */
    private static final String MEMBERS_FIELDS = "members.hr,members.profile.first_name,members.profile.media.thumb.cloudinary_name,members.profile.media.thumb.cloudinary_id,members.profile.media.thumb.width,members.profile.media.thumb.height,members.profile.username,members.profile.poi.title,members.profile.poi.city";

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.player)
    ZivaPlayerView playerView;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.header_gradient)
    View header_gradient;
    @BindView(R.id.users_list)
    RecyclerView users_list;
    @BindView(R.id.leave)
    Button leave;
    @BindView(R.id.fullscreen_content)
    FrameLayout fullscreen_content;
    @BindView(R.id.non_fullscreen_views)
    Group non_fullscreen_views;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.watched)
    TextView watched;
    @BindView(R.id.message)
    TextView message;
    @Inject
    PusherClient pusherClient;

    /**
     * Width for the header image size and the on-demand thumbnail URL.
     */
    private int thumbWidth;
    private PusherHrConsumerInterface hrConsumer;
    private String streamUrl;
    /**
     * Set only by the join event with mode 1 and cleared by any other mode; it decides whether the
     * button leaves or joins and whether onDestroy sends a leave.
     */
    private boolean joined;

    private RecyclerWrapper<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder> usersWrapper;
    private String ownProfileId;
    private Livestream livestream;
    private BeaconsManager beaconsManager;
    private ScheduledThreadPoolExecutor hrScheduler;
    /**
     * Written by the consumer's onHeartRate and read each second on the scheduler thread, hence an
     * atomic.
     */
    private AtomicInteger hrValue;
    /**
     * Last heart rate sent; sendHrUpdate only sends when the current reading differs from it.
     */
    private float lastHr;
    /**
     * Set by onUsersUpdate and read later on the UI thread by applyUserChanges; -1 means nothing
     * was appended.
     */
    private int insertStart;
    private int insertCount;
    /**
     * Ensures the mark-as-viewed request is queued once, even if the player reports ready again
     * after buffering or a pause.
     */
    private boolean playbackStarted;
    /**
     * From EXTRA_JOIN; when false, join does nothing and setupUsersList creates no adapter.
     */
    private boolean joinRequested;
    private boolean landscape;
    private boolean landscapeVideo;
    private Handler mainHandler;
    private LivestreamContentManager contentManager;

    /**
     * Wires the player callbacks, then picks what to load from the stream state: pending or
     * processing only set a message, on-demand loads a Cloudinary video with a thumbnail, a live
     * stream without Pusher channels shows a toast, and otherwise the live streamUrl built in
     * onCreate is loaded. The callbacks use contentManager, so it must exist before this runs.
     */
    private void setupPlayer() {
        this.playerView.setListener(new MediaPlayerExo.PlayerListener() {
            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                LivestreamDetailActivity.this.updateVideoOrientation(width, height);
                LivestreamDetailActivity.this.playerView.requestLayout();
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                LivestreamDetailActivity.this.updateVideoOrientation(videoSize.width, videoSize.height);
            }

            @Override
            public void onSizeChanged(int width, int height) {
                LivestreamDetailActivity.this.updateVideoOrientation(width, height);
                LivestreamDetailActivity.this.message.setVisibility(View.GONE);
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onResumed() {
            }

            @Override
            public void onControlsShown() {
                LivestreamDetailActivity.this.contentManager.hideDetailView(false);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    // STATE_READY with playWhenReady can be reported many times; only the first
                    // one queues the job.
                    if (LivestreamDetailActivity.this.playbackStarted) return;
                    LivestreamDetailActivity.this.playbackStarted = true;
                    LivestreamDetailActivity.this.addJob(GetLivestreamsJob.createParams(LivestreamDetailActivity.this.instanceId)
                            .markAsViewed()
                            .setKind(LivestreamDetailActivity.this.livestream._id)
                            .createJob());
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                LivestreamDetailActivity.this.playerView.requestLayout();
                LivestreamDetailActivity.this.message.setVisibility(View.GONE);

                // Live streams join only once video is actually on screen, and only if the
                // launcher asked to join.
                if (!LivestreamDetailActivity.this.livestream.isOnDemand()) {
                    if (LivestreamDetailActivity.this.joinRequested) {
                        LivestreamDetailActivity.this.join();
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException e) {
                LivestreamDetailActivity.this.message.setText(R.string.ls_connect_error);
                LivestreamDetailActivity.this.message.setVisibility(View.VISIBLE);

                // The player is hidden and released on error; nothing in this class loads it
                // again.
                LivestreamDetailActivity.this.playerView.setVisibility(View.INVISIBLE);
                LivestreamDetailActivity.this.playerView.releasePlayer();
            }

            @Override
            public void onPlayerClick() {
                LivestreamDetailActivity.this.contentManager.hideDetailView(false);
                LivestreamDetailActivity.this.contentManager.scheduleAutoHide();
            }
        });

        if (this.livestream.isStreamPending()) {
            this.message.setText(R.string.stream_pending);

        } else if (this.livestream.isStreamProcessing()) {
            this.message.setText(R.string.stream_processing);

        } else if (this.livestream.isOnDemand()) {
            Media vid = this.livestream.on_demand_video;
            if (vid != null) {
                String cloudinaryName = vid.getCloudinaryName();
                String cloudinaryId = this.livestream.on_demand_video.getCloudinaryId();
                this.streamUrl = de.lorletec.common.utils.MediaUtils.getVideoUrl(cloudinaryName, cloudinaryId);
                String thumb = de.lorletec.common.utils.MediaUtils.getVideoThumbnailUrl(cloudinaryName, cloudinaryId, this.thumbWidth + 1, 0, this.thumbWidth, 0, 0);
                this.playerView.loadVideo(this.streamUrl, thumb, null);
            }

        } else if (Empty.isEmpty(this.livestream.pusherChannels)) {
            // Zeige Fehler an!
            Toast.makeText(this, "Connection error", Toast.LENGTH_SHORT).show();

        } else {
            // For live streams this URL was built in onCreate from refId, project and auth token.
            this.playerView.loadUrl(this.streamUrl);
        }
    }

    /**
     * A zero width or height (size not yet known) counts as false; otherwise the flag is true only
     * when the frame is taller than wide, so 720x1280 gives true and 1920x1080 gives false. The
     * result goes to contentManager.setTablet.
     */
    private void updateVideoOrientation(int width, int height) {
        if (width == 0 || height == 0) {
            this.landscapeVideo = false;
        } else {
            this.landscapeVideo = height > width;
        }
        this.contentManager.setTablet(this.landscapeVideo);
    }

    private void setupBeacons() {
        // The factory may return null, in which case no scanning runs and join and leave skip
        // registering the consumer.
        this.beaconsManager = FlavorManager.createBeaconsManager(this, null);
        if (this.beaconsManager != null) {
            this.beaconsManager.startScanning();
        }
        this.hrConsumer = FlavorManager.createLivestreamHrConsumer(this.prefs.getProfileId(), this.pusherClient);

        // With no Pusher channels there is nothing to join, so the button is hidden.
        if (Empty.isEmpty(livestream.pusherChannels)) {
            this.leave.setVisibility(View.GONE);
        }
    }

    /**
     * Called on every heart-rate reading, so the null check keeps it to one scheduler; it first
     * fires after one second and then every second.
     */
    private void startHrPolling() {
        if (this.hrScheduler == null) {
            this.hrScheduler = new ScheduledThreadPoolExecutor(1);
            this.hrValue = new AtomicInteger();
            this.hrScheduler.scheduleAtFixedRate(() -> LivestreamDetailActivity.this.sendHrUpdate(), 1L, 1L, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs on the scheduler thread. Only changed values are sent: readings 72, 72, 75 send 72 and
     * then 75. It also updates the own row, looked up by the hash code of the profile id, the same
     * item-id scheme the remote events use.
     */
    private void sendHrUpdate() {
        // The scheduler keeps running until onDestroy shuts it down, so ticks after finish are
        // dropped here.
        if (isFinishing()) return;

        int hr = this.hrValue.get();
        if (hr != this.lastHr) {
            this.lastHr = hr;
            // remote hr
            LivestreamSendHrJob job = new LivestreamSendHrJob(this.livestream._id, this.livestream.project, this.lastHr);
            addJob(job);

            // local hr
            int index = usersWrapper.adapter.indexOfItemId(ownProfileId.hashCode());
            if (index < 0) return;
            LivestreamProfile l = usersWrapper.adapter.getItemAt(index);
            if (l == null) return;
            l.hr = lastHr;

            // Adapter notifications must run on the main thread, while this method runs on the
            // scheduler thread.
            runOnUiThread(() -> notifyProfileChanged(index));
        }
    }

    /**
     * The adapter exists only when joining was requested; join events dereference usersWrapper,
     * and onGetLivestreamEvent returns early while it is null.
     */
    private void setupUsersList() {
        if (this.joinRequested && this.usersWrapper == null) {
            LivestreamsUsersAdapter adapter = new LivestreamsUsersAdapter(this);
            this.usersWrapper = new RecyclerWrapper<>(this.users_list, adapter, false);
            this.usersWrapper.disableItemAnimator();
        }
    }

    private void notifyProfileChanged(int index) {
        // Guards runnables posted from background callbacks that run after the activity started
        // finishing.
        if (isFinishing()) return;

        this.usersWrapper.adapter.notifyItemChanged(index);
    }

    /**
     * Wraps the Livestream with Parceler so onCreate can unwrap it from EXTRA_LIVESTREAM.
     */
    public static void launch(Activity a, Livestream livestream, boolean join) {
        Intent i = new Intent(a, LivestreamDetailActivity.class);
        i.putExtra(EXTRA_LIVESTREAM, Parcels.wrap(livestream));
        i.putExtra(EXTRA_JOIN, join);
        a.startActivityForResult(i, REQUEST_CODE);
    }

    public static void launchFromContext(Context c, Livestream livestream, boolean join) {
        // Contexts that are not an Activity are ignored and nothing is launched.
        if (c instanceof Activity) {
            launch((Activity) c, livestream, join);
        }
    }

    /**
     * Same extras as launch, but the result is delivered to the fragment.
     */
    public static void launchFromFragment(Fragment f, Livestream livestream, boolean join) {
        Intent i = new Intent(f.getContext(), LivestreamDetailActivity.class);
        i.putExtra(EXTRA_LIVESTREAM, Parcels.wrap(livestream));
        i.putExtra(EXTRA_JOIN, join);
        f.startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        // set the colors here
        if (settings.configuration.isDebugEnabled()) {
            playerView.setBufferingTint(settings.configuration.primaryColor);
            TintUtils.setTextAndBackgroundColor(settings.configuration.primaryColor, settings.configuration.secondaryColor, leave);
        }
    }

    @Override
    public void onBackPressed() {
        // When the content manager reports the back press as handled, the activity stays open.
        if (contentManager.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Order matters: streamUrl and contentManager must be set before setupPlayer loads media and
     * registers callbacks that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.keepScreenOn(this);

        this.mainHandler = new Handler(Looper.getMainLooper());

        Intent i = getIntent();
        this.livestream = Parcels.unwrap(i.getParcelableExtra(EXTRA_LIVESTREAM));
        this.joinRequested = i.getBooleanExtra(EXTRA_JOIN, false);
        setActionBarTitle(getString(R.string.class_details));

        //region set some texts
        this.title.setText(this.livestream.title);
        if (Empty.isNullOrEmpty(this.livestream.desc)) {
            this.description.setVisibility(View.GONE);
        } else {
            description.setText(this.livestream.desc);
        }
        // On-demand entries append the video duration in brackets after the date.
        if (this.livestream.on_demand && this.livestream.on_demand_video != null) {
            this.date.setText(DateUtils.numericDateTimeFormat.format(this.livestream.livestream_date) + " (" + de.lorletec.common.utils.DateUtils.formatDurationSeconds(this.livestream.on_demand_video.duration) + ")");
        } else {
            this.date.setText(DateUtils.numericDateTimeFormat.format(this.livestream.livestream_date));
        }
        //endregion

        int height = SystemUtils.getDimenPixelSize(getResources(), R.dimen.flexible_space_image_height);

        // On-demand videos wait for the play button and reuse the join/leave button as a watched
        // toggle; live streams hide the controls and show the message until the first frame or a
        // size change hides it.
        if (this.livestream.isOnDemand()) {
            this.playerView.setPlayWhenReady(false);
            this.playerView.showPlayButton();
            this.playerView.showFullscreenButton();
            // On-Demand replace join button with 'mark as watched'
            this.leave.setText(this.livestream.isWatched ? R.string.unmark_as_watched : R.string.mark_as_watched);
            this.leave.setVisibility(View.VISIBLE);

            if (this.livestream.isWatched) {
                this.watched.setVisibility(View.VISIBLE);
            }

        } else {
            this.message.setVisibility(View.VISIBLE);
            this.streamUrl = WebUtils.buildStreamUrl(this.livestream.refId, this.livestream.project, this.prefs.getAuthToken());
            this.playerView.disableController();
            this.playerView.disablePlayButton();
        }

        // Eight times the pixel size of one dp; if one dp is 3 px the radius is 24 px.
        int cornerRadius = (int) (8.0f * SystemUtils.metricsDpToPx(getResources().getDisplayMetrics(), 1));
        this.landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        ImageSize size = new ImageSize(this.thumbWidth, height);
        Glide.with(this).load(this.livestream.getThumb(size)).into(header);

        // && binds tighter than ||, so this is (join requested and channels present) or on_demand;
        // an on-demand video shows the button even without the join flag. When false the content
        // manager gets null instead of the button.
        boolean showLeaveJoin = this.joinRequested && !Empty.isEmpty(this.livestream.pusherChannels) || this.livestream.on_demand;
        this.contentManager = new LivestreamContentManager(this, this.livestream.isWatched, watched, root, users_list, mainHandler, playerView, showLeaveJoin ? leave : null, cornerRadius, fullscreen_content, non_fullscreen_views, title, description, date);

        // Views that do not fit system windows get their padding reset before the default inset
        // handling runs.
        ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInfo) {
                boolean fits = v.getFitsSystemWindows();
                if (!fits) {
                    v.setPadding(0, 0, 0, 0);
                }
                return ViewCompat.onApplyWindowInsets(v, windowInfo);
            }
        });

        setupPlayer();
        setupBeacons();
        setupUsersList();
    }

    /**
     * The scheduler is stopped first so no more sends are queued. A leave is sent only while
     * joined and the button is clickable, which skips it when a leave is already in flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.hrScheduler != null) {
            this.hrValue.set(0);
            this.hrScheduler.shutdown();
            this.hrScheduler = null;
        }
        if (this.joined && this.leave.isClickable()) {
            leaveLivestream();
        }

        if (this.playerView != null) {
            this.playerView.releasePlayer();
        }
        if (this.beaconsManager != null) {
            this.beaconsManager.registerConsumer(this.hrConsumer);
            this.beaconsManager.release();
            this.beaconsManager = null;
        }
        if (this.hrConsumer != null) {
            this.hrConsumer.release();
            this.hrConsumer = null;
        }
    }

    /**
     * Unregisters the consumer so no further readings arrive, then requests mode 2; the resulting
     * event takes the non-1 branch of onJoinLivestreamsEvent that resets the UI.
     */
    private void leaveLivestream() {
        if (this.beaconsManager != null) {
            this.beaconsManager.unregisterConsumer(this.hrConsumer);
        }
        JoinLivestreamJob job = new JoinLivestreamJob(this.livestream._id, 2, this.livestream.project, this.instanceId);
        addJob(job);
    }

    /**
     * Events for other instances are filtered by handleContextError. Mode 1 is treated as joined
     * and any other mode as left. usersWrapper is non-null here because join requests are only
     * sent when joinRequested is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinLivestreamsEvent(JoinLivestreamJob.OnJoinLivestreamsEvent event) {
        if (event.handleContextError(this, this.instanceId)) return;
        if (this.hrConsumer == null || isFinishing()) return;

        if (event.mode == 1) {
            this.message.setText(R.string.connecting);
            this.leave.setText(R.string.leave);
            this.leave.setClickable(true);
            if (this.landscape) {
                this.leave.setAlpha(0.0f);
            }
            this.leave.setVisibility(View.VISIBLE);

            this.users_list.setVisibility(View.VISIBLE);
            if (this.ownProfileId == null) {
                this.ownProfileId = this.prefs.getProfileId();
            }
            List<LivestreamProfile> list = new ArrayList<>();
            // The list starts with the own profile so sendHrUpdate has a row to update locally.
            list.add(new LivestreamProfile(this.settings.getUserProfile2(), this.settings.getUserProfile()));
            this.usersWrapper.adapter.setItems(list);

            this.joined = true;

            // The fetched members arrive in onGetLivestreamEvent, which appends them without the
            // own profile.
            loadMembers();

            // Only the first channel is subscribed.
            this.hrConsumer.subscribe(this.livestream.pusherChannels.get(0), new PusherSubscriptionCallback() {
                @Override
                public void onHrEvents(List<LivestreamsHrEvent> events) {
                    if (Empty.isEmpty(events)) return;
                    ArrayList<Integer> positions = new ArrayList<>();
                    for (LivestreamsHrEvent e : events) {
                        int index = LivestreamDetailActivity.this.usersWrapper.adapter.indexOfItemId(e.id.hashCode());
                        if (index >= 0) {
                            LivestreamProfile l = LivestreamDetailActivity.this.usersWrapper.adapter.getItemAt(index);
                            if (l == null) continue;
                            if (l.hr != e.hr.curr) {
                                l.hr = e.hr.curr;
                                positions.add(index);
                            }
                        }
                    }
                    if (!positions.isEmpty()) {
                        runOnUiThread(() -> refreshItems(positions));
                    }
                }

                @Override
                public void onHeartRate(float hr) {
                    startHrPolling();
                    LivestreamDetailActivity.this.hrValue.set((int) hr);
                }

                private void refreshItems(ArrayList<Integer> positions) {
                    if (isFinishing()) return;

                    for (Integer i : positions) {
                        LivestreamDetailActivity.this.usersWrapper.adapter.notifyItemChanged(i);
                    }
                }

                @Override
                public void onUsersUpdate(LivestreamUsersEvent usersEvent) {
                    if (usersEvent == null) return;

                    ArrayList<Integer> left = new ArrayList<>();
                    LivestreamDetailActivity.this.insertStart = -1;
                    LivestreamDetailActivity.this.insertCount = -1;

                    if (!Empty.isEmpty(usersEvent.leave)) {
                        for (String id : usersEvent.leave) {
                            int index = LivestreamDetailActivity.this.usersWrapper.adapter.removeItemByIdIndex(id.hashCode(), false);
                            if (index >= 0) {
                                left.add(index);
                            }
                        }
                    }
                    if (!Empty.isEmpty(usersEvent.join)) {
                        ArrayList<LivestreamProfile> joined = new ArrayList<>();
                        for (LivestreamUser u : usersEvent.join) {
                            // if its yourself skip or user is in list
                            if (LivestreamDetailActivity.this.ownProfileId.equals(u.id) ||
                                    LivestreamDetailActivity.this.usersWrapper.adapter.indexOfItemId(u.id.hashCode()) >= 0) {
                                continue;
                            }
                            joined.add(new LivestreamProfile(u));
                        }
                        if (!Empty.isEmpty(joined)) {
                            LivestreamDetailActivity.this.insertStart = LivestreamDetailActivity.this.usersWrapper.adapter.appendAndGetPosition(joined);
                            LivestreamDetailActivity.this.insertCount = joined.size();
                        }
                    }
                    // A UI update is posted only if something was removed or appended.
                    if (!left.isEmpty() || LivestreamDetailActivity.this.insertCount > 0) {
                        runOnUiThread(() -> applyUserChanges(left));
                    }
                }

                // Sends the removal and range-insert notifications, then hides the list when it
                // has no items left.
                private void applyUserChanges(ArrayList<Integer> left) {
                    if (isFinishing()) return;

                    if (!Empty.isEmpty(left)) {
                        for (Integer i : left) {
                            LivestreamDetailActivity.this.usersWrapper.adapter.notifyItemRemoved(i);
                        }
                    }
                    if (LivestreamDetailActivity.this.insertCount > 0) {
                        LivestreamDetailActivity.this.usersWrapper.adapter.notifyItemRangeInserted(LivestreamDetailActivity.this.insertStart, LivestreamDetailActivity.this.insertCount);
                    }
                    if (LivestreamDetailActivity.this.usersWrapper.adapter.getItemCount() > 0) {
                        LivestreamDetailActivity.this.users_list.setVisibility(View.VISIBLE);
                    } else {
                        LivestreamDetailActivity.this.users_list.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onConnected() {
                    if (isFinishing()) return;

                    runOnUiThread(() -> showConnectedToast());
                }

                private void showConnectedToast() {
                    Toast.makeText(LivestreamDetailActivity.this, R.string.connected, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDisconnected() {
                    PusherSubscriptionHelper.notifySubscribed(this);
                }
            });
        } else {
            // Any mode other than 1: clears the members, unsubscribes, and turns the button back
            // into a clickable Join.
            this.users_list.setVisibility(View.GONE);
            this.usersWrapper.clearItems();
            this.hrConsumer.unsubscribe();
            this.joined = false;

            Toast.makeText(this, R.string.disconnected, Toast.LENGTH_SHORT).show();
            this.leave.setText(R.string.join);
            this.leave.setClickable(true);
        }
    }

    /**
     * Also receives the result of the mark-as-viewed job, since both requests produce this event
     * type; it is ignored until usersWrapper exists. Missing or empty profiles keep only the own
     * row while joined and clear everything otherwise; otherwise the profiles minus the own one
     * are appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        if (event.handleContextError(this, this.instanceId)) return;
        if (this.usersWrapper == null) return;

        if (event.data == null || event.data.livestream == null || Empty.isEmpty(event.data.livestream.getProfiles())) {
            Iterator<LivestreamProfile> iter;
            if (joined) {
                if (!this.usersWrapper.isEmpty()) {
                    iter = this.usersWrapper.getItems().iterator();
                    while (iter.hasNext()) {
                        LivestreamProfile l = iter.next();
                        // ownProfileId is set before joined becomes true, so it is non-null here.
                        if (!ownProfileId.equals(l.id)) iter.remove();
                    }
                }
            } else {
                this.usersWrapper.clearItems();
            }
            if (this.usersWrapper.isEmpty()) {
                this.users_list.setVisibility(View.GONE);
            }

        } else {
            this.users_list.setVisibility(View.VISIBLE);

            ArrayList<LivestreamProfile> profiles = event.data.livestream.getProfiles();
            if (!Empty.isEmpty(profiles)) {
                for (Iterator<LivestreamProfile> iter = profiles.iterator(); iter.hasNext(); ) {
                    LivestreamProfile l = iter.next();
                    // Only the first matching profile is removed, then the loop stops.
                    if (this.ownProfileId.equals(l.id)) {
                        iter.remove();
                        break;
                    }
                }
                this.usersWrapper.appendItems(profiles);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(LivestreamWatchedJob.LivestreamWatchedEvent event) {
        if (event.handleContextError(this, this.instanceId)) return;

        this.livestream.isWatched = event.watched;
        this.leave.setClickable(true);
        this.leave.setText(livestream.isWatched ? R.string.unmark_as_watched : R.string.mark_as_watched);
        Intent i = new Intent();
        i.putExtra(EXTRA_WATCHED, livestream.isWatched);
        i.putExtra(EXTRA_ID, livestream._id);
        setResult(Activity.RESULT_OK, i);

        this.contentManager.setDescriptionVisible(livestream.isWatched);
    }

    @OnClick(R.id.exo_fullscreen)
    void onFullscreenClick() {
        contentManager.toggleFullscreen();
    }

    /**
     * On-demand toggles watched; live leaves when joined, otherwise joins. The button stays
     * unclickable until the matching event re-enables it, which blocks double submissions.
     */
    @OnClick(R.id.leave)
    void onJoinLeaveClick() {
        if (this.livestream.isOnDemand()) {
            this.leave.setClickable(false);
            addJob(new LivestreamWatchedJob(this.livestream._id, !this.livestream.isWatched, this.instanceId));
        } else {
            if (this.joined) {
                this.leave.setClickable(false);
                leaveLivestream();

            } else {
                join();
            }
        }
    }

    /**
     * Called from the button and the first rendered frame; does nothing unless joining was
     * requested, the user is not yet joined and channels exist. The consumer is registered before
     * the request so readings flow once joined.
     */
    void join() {
        if (this.joinRequested && !this.joined) {
            if (!Empty.isEmpty(this.livestream.pusherChannels)) {
                this.leave.setClickable(false);
                if (this.beaconsManager != null) {
                    // The consumer gets the heart rate while joined and is unregistered on leave.
                    this.beaconsManager.registerConsumer(this.hrConsumer);
                }
                addJob(new JoinLivestreamJob(this.livestream._id, 1, this.livestream.project, this.instanceId));
            }
        }
    }

    /**
     * Requests the livestream's members with an active-profile filter; the result is handled in
     * onGetLivestreamEvent.
     */
    private void loadMembers() {
        addJob(GetLivestreamsJob.createParams(this.instanceId)
                .setSortField(MEMBERS_FIELDS)
                .setFilterWithActive("members.profile", true)
                .setKind(this.livestream._id)
                .createJob());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_livestream_detail;
    }
}
