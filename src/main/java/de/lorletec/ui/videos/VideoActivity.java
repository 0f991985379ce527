/*
 * Lists a profile's videos in a two-column staggered grid and loads them page by page through
 * GetUserVideosJob as the user scrolls. onCreate reads the profile id from saved state or the
 * launch extras, sets up the list and asks for page 1. Results come back over the event bus in
 * onGetUserVideosEvent, and upload or delete events start again from page 1. A long press toggles
 * the adapter's edit mode together with the cancel menu item, so onCreateOptionsMenu must have run
 * and stored cancelMenuItem before that happens.
 */
package de.lorletec.ui.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.event.OnGetUserVideosEvent;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.misc.EndlessRecyclerOnScrollListener;
import de.lorletec.utils.VideoUtils;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows all videos of user
 */
public class VideoActivity extends BaseJobActivity implements VideoAdapter.OnVideoClickListener {

    @Inject
    Configuration configuration;
    @BindView(R.id.activity_video_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_video_rl_videos)
    RecyclerView rvVideos;

    private VideoAdapter adapter;

    private String profileId;
    private MenuItem cancelMenuItem;

    /**
     * Passes the profile id under "PROFILE_ID", the same key that onCreate reads and
     * onSaveInstanceState writes. Request code 229 lets the calling activity recognise the result.
     */
    public static void start(Activity activity, String profileId) {
        Intent i = new Intent(activity, VideoActivity.class);
        i.putExtra("PROFILE_ID", profileId);
        activity.startActivityForResult(i, 229);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar is tinted only when debug mode is enabled.
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.videos);
        }

        useProgressBar = true;

        // On a fresh start there is no saved state, so the launch intent's extras are used instead
        // and both paths read the same "PROFILE_ID" key.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            savedInstanceState = intent != null ? intent.getExtras() : null;
        }
        if (savedInstanceState != null) {
            profileId = savedInstanceState.getString("PROFILE_ID");
            // With no item animator, setting or appending items and toggling edit mode redraw the
            // rows without animation.
            rvVideos.setItemAnimator(null);
            StaggeredGridLayoutManager llm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvVideos.setLayoutManager(llm);
            // When scrolling nears the end, the listener calls loadMore with a page number, and
            // that page is requested the same way as page 1.
            rvVideos.addOnScrollListener(new EndlessRecyclerOnScrollListener(llm, 20) {
                @Override
                public void loadMore(int current_page) {
                    loadVideos(current_page);
                }
            });

            adapter = new VideoAdapter(this, this);

            rvVideos.setAdapter(adapter);

            // Starts with page 1, so the adapter's list is replaced rather than appended to.
            reloadVideos();
        } else {
            // With neither saved state nor extras there is no profile to show, so the activity
            // closes.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_videos, menu);
        TintUtils.tintAllMenuIcons(menu, R.color.primary_text_inverse, this);
        //only the owner of the profile can add videos
        if (!profileId.equals(prefs.getProfileId())) {
            MenuItem addVideoMenuItem = menu.getItem(0);
            addVideoMenuItem.setVisible(false);
        }
        // Kept so the cancel item can be shown or hidden later, when edit mode changes through a
        // long click or the cancel item itself.
        cancelMenuItem = menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // Any delete event without an error reloads from page 1, whatever its request id; failed
        // deletes leave the list as it is.
        if (!event.hasError()) {
            reloadVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideosEvent(OnGetUserVideosEvent event) {
        // When handleContextError returns true for this activity's requestId, the event is not
        // used.
        if (event.handleContextError(this, requestId)) {
            return;
        }
        // Page 1 replaces the list; any later page, for example page 3, is added after the items
        // already shown.
        if (event.page == 1) {
            adapter.setItems(event.data);
        } else {
            adapter.appendItems(event.data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored and every item is reported as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.menu_videos_add_video:
                // Opens the upload dialog offering video only, tagged with this activity's
                // requestId; the resulting OnVideoUploadEvent is checked against that id.
                BaseImageUploadDialogFragment.newMediaUploadParams(getSupportFragmentManager(), requestId)
                        .configuration(configuration)
                        .type(PhotoUploadTypeEnum.NO_ACTION)
                        .videoType(VideoUploadService.VideoUploadTypeEnum.USER_VIDEO)
                        .showImages(false)
                        .showVideo(true)
                        .show();
                break;
            case R.id.menu_videos_cancel:
                // Leaving edit mode rebinds all rows without the delete icon, and the cancel item
                // hides itself.
                adapter.setEditMode(false);
                cancelMenuItem.setVisible(false);
                break;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PROFILE_ID", profileId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadEvent(OnVideoUploadEvent event) {
        if (event.handleContextError(this, requestId)) {
            return;
        }
        // Reached only after handleContextError returned false; the list then reloads from page 1
        // to show the new video.
        Toast.makeText(VideoActivity.this, R.string.upload_finished_successfully, Toast.LENGTH_SHORT).show();
        reloadVideos();
    }

    private void reloadVideos() {
        loadVideos(1);
    }

    private void loadVideos(int current_page) {
        // An empty profile id means nothing is requested, so the list stays as it is.
        if (Empty.isEmpty(profileId)) {
            return;
        }

        // The job carries requestId so that its OnGetUserVideosEvent passes the handleContextError
        // check in onGetUserVideosEvent.
        GetUserVideosJob job = new GetUserVideosJob(profileId, current_page, requestId);
        enqueueJobWithLoading(job);
    }

    @Override
    public void onVideoClick(UserActivity video, Media media) {
        VideoUtils.openVideoPlayer(this, video);
    }

    @Override
    public void onVideoLongClick() {
        // Each long press flips edit mode, and the cancel item is visible exactly while edit mode
        // is on.
        adapter.setEditMode(!adapter.isEditMode());
        cancelMenuItem.setVisible(adapter.isEditMode());
    }
}
