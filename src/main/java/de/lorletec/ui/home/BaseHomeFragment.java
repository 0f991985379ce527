/*
 * Base for home screens that show an activity stream in a swipe-to-refresh list with an ad banner.
 * Pull-to-refresh turns off the regular progress, asks a hosting BaseMainActivity to reload its
 * project data, services and notification count, and calls loadStream(true); onJobFinished stops
 * the refresh spinner once pendingCount reaches zero. Hide and delete events are matched by
 * activity id against the hiddenStreamItems and streamItems maps, and on success the matching item
 * is removed from the StreamsAdapter. Loading, stream setup and the other hooks are empty here for
 * subclasses to override.
 */
package de.lorletec.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.birbit.android.jobqueue.Job;

import de.lorletec.api.model.AdResult;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.mainactivity.BaseMainActivity;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

public abstract class BaseHomeFragment extends BaseProgressMenuFragment {

    @Inject
    protected PrettyTime prettyTime;
    @Inject
    protected AdUtils adUtils;
    @Inject
    protected Prefs prefs;
    @Inject
    protected Settings settings;

    @Inject
    protected HomeScreenCache homeScreenCache;

    @BindView(R.id.fragment_home_srl_all)
    protected SwipeRefreshLayout srl;

    @BindView(R.id.ad_banner)
    protected LinearLayout adBanner;

    @BindView(R.id.stream_list)
    protected RecyclerView streamRV;

    @BindView(R.id.stream_wrapper)
    protected LinearLayout streamWrapper;

    @BindView(R.id.stream_sub_wrapper)
    protected RelativeLayout streamSubWrapper;
    /**
     * Must be set before hide or delete results arrive, because both handlers call it without a
     * null check.
     */
    protected StreamsAdapter streamsAdapter;

    protected boolean fromMainActivity;
    /**
     * Random per fragment instance and passed to handleJobEvent together with report and block
     * events.
     */
    protected String fragmentUuid = UUID.randomUUID().toString();
    /**
     * Items keyed by activity id that wait for a delete result; hiddenStreamItems does the same
     * for hide requests.
     */
    protected HashMap<String, StreamItem> streamItems = new HashMap<>();
    protected HashMap<String, StreamItem> hiddenStreamItems = new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // srl is bound as optional, so layouts without the refresh view get no listener.
        if (srl != null) {
            srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Set before the reload so the regular progress stays hidden during it;
                    // onJobFinished clears it again once no job is pending.
                    progressDisabled = true;
                    showMainProgress();
                    loadStream(true);
                }
            });
        }
        setupStreamView();
    }

    protected void showMainProgress() {
        FragmentActivity fa = getActivity();
        // Other host activities get no extra reloads, only the stream reload below.
        if (fa instanceof BaseMainActivity) {
            BaseMainActivity bla = (BaseMainActivity) fa;
            bla.loadProjectData(true);
            bla.loadDefaultServices();
            bla.loadNotificationCount();
        }
    }

    public boolean isAdEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    public void reloadContent() {
        loadStream(false);
    }

    @Override
    protected void runJobWithProgress(Job job) {
        // Progress starts on the calling thread before the job is handed to the background queue.
        beginProgress();
        jobManager.addJobInBackground(job);
    }

    protected void setupStreamView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of these request codes triggers only a non-forced stream reload; other results
        // are left to the superclass.
        if (requestCode == 202
                || requestCode == 220) {
            // just load fresh streams
            loadStream(false);
        }
    }

    // shows the ad banners once the ad data of the cache is updated
    public void refreshAdBannerOnCache() {
        homeScreenCache.fetchAdData(new CacheManager.OnCacheUpdated<AdResult>() {
            @Override
            public void onResult(AdResult models, int loadSource, boolean success) {
                // Banners are shown once the cache answers, whatever the success flag or the
                // returned result.
                adUtils.showBanners(BaseHomeFragment.this, adBanner, DisplayLocationsTypes.Home);
            }
        });
    }

    // JOB FINISHED CALLBACK
    @Override
    public void onJobFinished() {
        // Progress ends only when none of this screen's jobs remain, so one finishing job among
        // several leaves the spinner on (the job queue cannot be counted on the main thread).
        super.onJobFinished();
        if (pendingCount == 0) {
            // Also undoes the progressDisabled flag set by pull-to-refresh.
            progressDisabled = false;
            if (srl != null) {
                srl.setRefreshing(false);
            }
            setProgressVisible(false);
        }
    }

    protected void onUsersChanged(int followed) {

    }

    public void loadStream(boolean forceUpdate) {

    }

    public void onStreamUpdated() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        if (handleJobEvent(event, fragmentUuid)) {
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(OnBlockUserEvent event) {
        if (handleJobEvent(event, fragmentUuid)) {
            return;
        }
        onUsersChanged(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePostEvent(OnHidePostEvent event) {
        // Events with an empty activity id, or with an id not in hiddenStreamItems, are ignored
        // and leave progress untouched.
        if (Empty.isEmpty(event.activityId)) {
            return;
        }
        if (!hiddenStreamItems.containsKey(event.activityId)) {
            return;
        }
        // Progress for the hide job ends before the result is checked, so success and error both
        // stop it.
        onJobFinished();

        // on error the item is only forgotten and stays in the stream
        if (handleErrorEvent(event)) {
            hiddenStreamItems.remove(event.activityId);
            return;
        }
        StreamItem item = hiddenStreamItems.remove(event.activityId);
        // Only a successful hide removes the item from the visible stream.
        streamsAdapter.removeStreamItem(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // Unlike the hide handler there is no empty-id check; an id not tracked in streamItems is
        // ignored.
        if (!streamItems.containsKey(event.activityId)) {
            return;
        }
        onJobFinished();

        // on error the item is only forgotten and stays in the stream
        if (handleErrorEvent(event)) {
            streamItems.remove(event.activityId);
            return;
        }
        StreamItem item = streamItems.remove(event.activityId);
        streamsAdapter.removeStreamItem(item);
    }

    public void onSettingsLoaded(ProjectSettingsLoadResult result) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // Left unchanged when the context is not a BaseActivity.
            fromMainActivity = ((BaseActivity) context).isUserAuthenticated();
        }
    }

    public void onStreamEmpty() {

    }

    public void onStreamPageChanged(int streamHolderPage) {

    }

    public void onFeedChanged() {

    }

    public void showAdBanner() {
        adUtils.showBanners(BaseHomeFragment.this, adBanner, DisplayLocationsTypes.Home);
    }

    @Override
    public void onDestroy() {
        // The injected cache is cleared before super.onDestroy runs.
        if (homeScreenCache != null) {
            homeScreenCache.clear();
        }
        super.onDestroy();
    }
}
