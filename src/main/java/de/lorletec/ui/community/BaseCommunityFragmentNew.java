/*
 * Builds the community grid and drives its searches: onViewReady lets the subclass prepare its
 * filter, puts a fresh adapter on the grid and wires the search field, and onViewCreated starts
 * the first search with whatever the field holds. Every search goes through the subclass's
 * loadProfiles, with paging telling it which page to ask for; results come back as
 * OnGetProfilesEvent and are handed to the recycler wrapper. The filter travels to
 * CommunityFilterActivity as a parcel and returns through onActivityResult, after which the search
 * restarts from page one when the subclass asks for it.
 */
package de.lorletec.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.birbit.android.jobqueue.Job;

import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.community.adapters.CommunityAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.utils.RecyclerWrapperApi;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Community screen: a grid of member profiles under a search field, searched by username and
 * narrowed by a filter that the subclass keeps and the filter screen edits. Results come page by
 * page while the user scrolls.
 */
public abstract class BaseCommunityFragmentNew extends BaseProgressMenuFragment {

    public static final String EXTRA_FILTER = "EXTRA_FILTER";
    /**
     * Identifies the filter screen's result in onActivityResult.
     */
    private static final int REQUEST_FILTER = 4107;
    /**
     * Columns of the grid; full-width rows span all of them.
     */
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recycler_view)
    RecyclerView recycler;
    @BindView(R.id.filter_text)
    TextView filterSummary;

    @Inject
    Prefs prefs;
    @Inject
    AdUtils adUtils;

    protected CommunityAdapter adapter;
    protected RecyclerWrapperApi<Profile, RecyclerWrapper.RecyclerViewHolder> profilesWrapper;
    /** Request id of this screen's profile searches. */
    protected String eventTag = UUID.randomUUID().toString();
    /** The page that loadProfiles asks for. */
    protected int paging = 1;
    /** Set when the filter screen returned a new filter, until its first page arrived. */
    protected boolean filterChanged;

    /**
     * Starts the search for the page {@link #paging}; noFilter is true when only the next page of
     * the current search is asked for.
     */
    protected abstract void loadProfiles(String username, boolean noFilter);

    protected abstract CharSequence getFilterSummary();

    protected abstract void ensureFilter();

    /**
     * Takes the filter returned by the filter screen.
     *
     * @return true when the base still has to start the search
     */
    protected abstract boolean handleIntentFilter(Intent it);

    protected abstract Parcelable saveFilterState();

    protected void tintFilterIcon() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void onViewReady() {
        ensureFilter();
        attachFilter();
        tintFilterIcon();
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false leaves other actions
            // to the system.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            SystemUtils.hideKeyboard(getContext(), search);
            searchProfiles(search.getText().toString());
            return true;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first search of every new view uses the field's current text.
        searchProfiles(search.getText().toString());
    }

    /**
     * Puts a new adapter on the grid: the profiles header and ad rows span the whole width, the
     * next page loads while scrolling and a tap opens the profile.
     */
    protected void attachFilter() {
        adapter = new CommunityAdapter(true, getChildFragmentManager(), requireActivity());
        GridLayoutManager grid = new GridLayoutManager(getContext(), SPAN_COUNT);
        profilesWrapper = new RecyclerWrapperApi<>(recycler, adapter, false, true, grid);
        adUtils.setupAdRecycler(profilesWrapper, DisplayLocationsTypes.Community, requireActivity());
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 0 take one column each and every other type spans all three,
                // so seven type-0 rows in a row fill lines of 3, 3 and 1.
                return adapter.getItemViewType(position) == 0 ? 1 : SPAN_COUNT;
            }
        });
        profilesWrapper.addScrollListener(page -> {
            // The wrapper reports the page it wants next; storing it first lets loadProfiles and
            // startJob see it, and noFilter true marks this as a follow-up page of the same
            // search.
            paging = page;
            loadProfiles(search.getText().toString(), true);
        });
        profilesWrapper.setOnItemClickListener((profile, position, view, holder) ->
                BaseProfileActivityNew.startProfileActivity(getActivity(), profile, prefs.getProfileId()));
        updateFilterSummary();
    }

    /**
     * A new search from the first page.
     */
    protected void searchProfiles(String username) {
        paging = 1;
        // profilesWrapper is null until attachFilter has run; then only paging is reset.
        if (profilesWrapper != null) {
            profilesWrapper.updatePage(1);
        }
        loadProfiles(username, false);
        updateFilterSummary();
    }

    /**
     * Runs a search job; the first page shows the progress.
     */
    protected void startJob(Job job) {
        // Only a first-page search shows the progress; later pages load quietly while scrolling.
        runJob(job, paging == 1);
    }

    protected void updateFilterSummary() {
        // After unbind the summary view is null, so nothing is updated.
        if (filterSummary == null) {
            return;
        }
        CharSequence summary = getFilterSummary();
        filterSummary.setText(summary);
        // An empty summary hides the line instead of leaving a blank row.
        filterSummary.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    }

    void onFilterClick() {
        Intent i = new Intent(getContext(), CommunityFilterActivity.class);
        // The filter goes out under EXTRA_FILTER; the filter screen uses the same key for its
        // result.
        i.putExtra(EXTRA_FILTER, saveFilterState());
        startActivityForResult(i, REQUEST_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // When handleIntentFilter returns false no search starts here; the summary is
            // refreshed either way.
            if (handleIntentFilter(data)) {
                searchProfiles(search.getText().toString());
            }
            updateFilterSummary();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        // Returns early when handleJobEvent returns true for this event and eventTag, and when the
        // grid is not set up.
        if (handleJobEvent(event, eventTag) || profilesWrapper == null) {
            return;
        }
        profilesWrapper.handleEvent(event, GetProfilesFilteredJob.DEFAULT_PAGE_SIZE);
        filterChanged = false;
    }
}
