/*
 * Shows the user's profile events in a swipe-refreshable list and opens an edit screen to add a
 * new event or change an existing one. Loading queues a ProfileEventsJob for one page in the
 * background. The answer arrives later as a ProfileEventsEvent on the main thread, which stops the
 * refresh spinner and hands the items to the list wrapper. Pull to refresh, a successful return
 * from the edit screen and the first setup all reload page 1, and an empty first page opens the
 * add screen by itself.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.event.ProfileEventsEvent;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfluencerEventsFragment extends BaseProgressMenuFragment {

    @Inject
    Configuration configuration;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @BindView(R.id.list)
    RecyclerView listRV;

    @BindView(R.id.add)
    FloatingActionButton add;

    protected RecyclerWrapperApi<ProfileEvent, InfluencerEventsAdapter.InfluencerEventsViewHolder> recyclerApi;
    protected InfluencerEventsAdapter adapter;

    private void setupViews() {

        swipe_refresh.setColorSchemeResources(R.color.primary_dark);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // from pull to refresh
                loadEvents(1);
            }
        });
        adapter = new InfluencerEventsAdapter(this);
        recyclerApi = new RecyclerWrapperApi<>(listRV, adapter, false);
        recyclerApi.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<ProfileEvent>() {
            @Override
            public void onItemClick(ProfileEvent object, int position, View view, RecyclerView.ViewHolder holder) {
                // Ignores the click when the fragment is no longer attached to an activity,
                // because starting the edit screen for a result needs one.
                if (getActivity() == null) return;
                InfluencerEditEventActivity.startForResult(InfluencerEventsFragment.this, object);
            }
        });
        // First load. It runs from afterViewReady, so the swipe layout and list are already bound.
        loadEvents(1);
    }

    private void loadEvents(int page) {
        // Before setupViews has run, recyclerApi is null and the request goes ahead. After that,
        // updatePage decides whether this page is requested, and false drops the call.
        if(recyclerApi != null && !recyclerApi.updatePage(page)) {
            return;
        }
        // instanceId is given to the job and later to handleJobEvent when the answer arrives,
        // which ties each answer to the fragment that asked.
        ProfileEventsJob.ProfileEventsJobParams params = ProfileEventsJob.newParams(instanceId);
        params.setPage(page);
        jobManager.addJobInBackground(params.createJob());
    }

    @Override
    protected void onViewReady() {
        // Only in debug mode does configuration receive the add button.
        if(configuration.isDebugEnabled()) {
            configuration.configure(getContext(), add);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile_events;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 232 with RESULT_OK reloads page 1. A cancelled edit leaves the list
        // unchanged.
        if (requestCode == 232) {
            if (resultCode == Activity.RESULT_OK) {
                loadEvents(1);
            }
        }
    }

    @Override
    public void afterViewReady() {
        setupViews();
    }

    @OnClick(R.id.add)
    void onAddClick() {
        if (getActivity() == null) return;
        InfluencerEditEventActivity.startForResult(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEventsEvent(ProfileEventsEvent event) {
        // When handleJobEvent returns true, nothing below runs, so the spinner and list stay as
        // they are.
        if (handleJobEvent(event, instanceId)) return;

        swipe_refresh.setRefreshing(false);
        recyclerApi.setItemsForEvent(event.data, event);

        // An empty first page means there is nothing to show yet, so the add screen opens at once.
        // Empty later pages do not open it.
        if (event.page == 1 && Empty.isEmptyCollection(event.data)) {
            onAddClick();
        }
    }

}
