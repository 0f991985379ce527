/*
 * Lists profiles page by page according to a Strategy, and lets the user follow or unfollow them
 * from the list. start passes the target id and strategy as extras. onViewsBound reads them,
 * builds the adapter and RecyclerWrapper and loads page 1; scrolling then asks for later pages.
 * Every job is tagged with this screen's random requestId. The event handlers pass list results to
 * the wrapper and confirmed follow changes to the adapter's follow set.
 */
package de.lorletec.ui.profile;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;

import butterknife.BindView;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.DeleteProfileActivityJob;
import de.lorletec.core.jobs.profile.GetFollowersProfilesJob;
import de.lorletec.core.jobs.profile.GetFollowingProfilesJob;
import de.lorletec.core.jobs.profile.GetProfilesFromActivitiesJob;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.base.BaseProgressActivity;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page-by-page list of profiles chosen by a {@link Strategy}, for example everyone taking part
 * in a photo challenge or the followers of a profile. A row opens the profile; its button follows or unfollows it.
 */
public class ProfilesActivity extends BaseProgressActivity {

    /**
     * The same size goes into every request and into setItemsWithPageSize, so the request and the
     * wrapper agree on how many rows a full page has.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Which profiles are listed.
     */
    public enum Strategy {
        /** The participants of a photo challenge, by the challenge's id. */
        VIEW_ALL_PHOTOMISSION,
        /** The followers of the profile of the id. */
        FOLLOWERS,
        /** The profiles that the profile of the id follows. */
        FOLLOWING
    }

    @Inject
    JobManager jobManager;
    @Inject
    AuthService authService;
    @Inject
    Configuration configuration;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_list)
    RecyclerView mainList;

    /**
     * Random for each screen and used as the tag of every job here. The handlers pass it to
     * handleEvent to pick out their own results.
     */
    private final String requestId = UUID.randomUUID().toString();
    private String targetId;
    private Strategy strategy;
    private ProfileActivitiesAdapter adapter;
    private RecyclerWrapper<Profile, ProfileActivitiesAdapter.ProfileViewHolder> wrapper;

    public static void start(Context context, String targetId, Strategy strategy) {
        Intent i = new Intent(context, ProfilesActivity.class);
        i.putExtra("EXTRA_TARGET_ID", targetId);
        // The enum travels as a Serializable extra and is cast back in onViewsBound.
        i.putExtra("EXTRA_STRATEGY", strategy);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profiles;
    }

    @Override
    protected void onViewsBound() {
        targetId = getIntent().getStringExtra("EXTRA_TARGET_ID");
        strategy = (Strategy) getIntent().getSerializableExtra("EXTRA_STRATEGY");
        // Without a target id or a strategy there is nothing to list, so the screen closes before
        // any view is set up.
        if (targetId == null || strategy == null) {
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // FOLLOWERS and FOLLOWING get their own titles; VIEW_ALL_PHOTOMISSION is titled as
            // participants.
            getSupportActionBar().setTitle(strategy == Strategy.FOLLOWERS ? R.string.followers
                    : strategy == Strategy.FOLLOWING ? R.string.following : R.string.participants);
        }
        configuration.applyToolbarTint(this, toolbar);

        adapter = new ProfileActivitiesAdapter(this, this::onFollowClick);
        wrapper = new RecyclerWrapper<>(mainList, adapter, true);
        wrapper.setOnItemClickListener((profile, position, view, holder) ->
                BaseProfileActivityNew.startProfileActivity(this, profile, null));
        // The wrapper calls loadPage with a page number as the list scrolls. Pages count from 1,
        // which is why the first load below asks for page 1.
        wrapper.addScrollListener(this::loadPage);
        loadPage(1);
    }

    private void loadPage(int page) {
        // The wrapper decides whether the page is loaded; when it returns false, no job is queued.
        if (!wrapper.updatePage(page)) {
            return;
        }
        // Only the first page shows the progress overlay; later pages load without it.
        if (page == 1) {
            showProgress();
        }
        if (strategy == Strategy.FOLLOWERS) {
            jobManager.addJobInBackground(new GetFollowersProfilesJob(new ProfileApi.ProfilesRequest(targetId, page, PAGE_SIZE), requestId));
        } else if (strategy == Strategy.FOLLOWING) {
            jobManager.addJobInBackground(new GetFollowingProfilesJob(new ProfileApi.ProfilesRequest(targetId, page, PAGE_SIZE), requestId));
        } else {
            // VIEW_ALL_PHOTOMISSION: the owners of the challenge's attend activities
            jobManager.addJobInBackground(new GetProfilesFromActivitiesJob(
                    new ActivityApi.ActivityRequest(ObjectType.EVENT, targetId, ActivityApiType.ATTENDS), page, PAGE_SIZE, requestId));
        }
    }

    private void onFollowClick(Profile profile, boolean follow) {
        // The overlay is hidden in the create or delete handler once that event passes
        // handleEvent.
        showProgress();
        if (follow) {
            jobManager.addJobInBackground(new CreateProfileActivityJob(new ProfileApi.ProfileRequestActivity(profile.getId(), ProfileApiType.FOLLOWERS), requestId));
        } else {
            jobManager.addJobInBackground(new DeleteProfileActivityJob(new ProfileApi.ProfileRequest(profile.getId(), ProfileApiType.FOLLOWERS), requestId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        if (handleEvent(event, requestId)) {
            return;
        }
        hideProgress();
        // event.page tells the wrapper which page these rows belong to, and PAGE_SIZE is the
        // full-page size it compares against.
        wrapper.setItemsWithPageSize(event.data, event.page, PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(OnCreateProfileActivityEvent event) {
        if (handleEvent(event, requestId)) {
            return;
        }
        hideProgress();
        // The event's targetId names the profile whose button changes. The row shows the new state
        // only after this confirmation, not at the tap.
        adapter.setFollowed(event.targetId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(OnDeleteProfileActivityEvent event) {
        if (handleEvent(event, requestId)) {
            return;
        }
        hideProgress();
        // Removing the id switches that profile's rows back to Follow.
        adapter.setFollowed(event.targetId, false);
    }
}
