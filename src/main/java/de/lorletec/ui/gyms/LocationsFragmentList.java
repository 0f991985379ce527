/*
 * Shows locations in a RecyclerView with pull-to-refresh, in one of two modes chosen by the
 * EXTRA_FAV argument read in onAttach. In the normal mode, paging is handed to the parent
 * LocationsFragment, which pushes results back through setResults, addPage, showFirstPage and
 * showAvatars. In favorites mode, the fragment starts GetFavoritedPoisJob itself. Its
 * EventSubscriber turns the reply into list items and then asks GetPoiMembersJob for member
 * avatars, whose reply fills the adapter's avatar map. Results and avatars placed in the public
 * fields before the view exists are applied in onViewCreated. recyclerWrapper and adapter exist
 * only from onViewCreated on, so paging and avatar calls need the view to be created first.
 */
package de.lorletec.ui.gyms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.poi.GetFavoritedPoisJob;
import de.lorletec.core.jobs.poi.event.OnGetFavoritedPoisEvent;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.gyms.adapters.LocationsAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.view.SimpleMenu;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.WebUtils;

import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment showing locations as list
 */
public class LocationsFragmentList extends BaseProgressMenuFragment implements FilterableFragment {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;

    @Inject
    Configuration configuration;

    @Inject
    Settings settings;

    @Inject
    Prefs prefs;

    @Inject
    WebUtils webUtils;

    /** search result */
    public List<SearchResultPoi> searchResults;
    /** user avatars for each location id */
    public HashMap<String, ArrayList<String>> avatars;

    private String locationFilter;
    private boolean authenticated;

    /** if header needs to be shown */
    public boolean showHeader;
    /** whether the ticket offers come from each gym (apps with sub projects) */
    public boolean usePoiFlags;
    /** the app's guest pass and trial training offers, used when usePoiFlags is off */
    public boolean guestpassEnabled;
    public boolean trialTrainingEnabled;
    /** shown inside the LocationsFragment, which pages the results */
    public boolean embedded;
    /** whether to show favorites only */
    public boolean favoritesOnly;

    private ImageSize logoSize;
    private ImageSize avatarSize;

    private LocationsAdapter adapter;
    private RecyclerWrapper<SearchResultPoi, LocationsAdapter.ViewHolderLocations> recyclerWrapper;

    private void loadProfileLocation() {
        // Only a DEBUG_ALIAS build with no authenticated user takes the location filter from the
        // stored profile's poi id; in every other case locationFilter keeps its value. The profile
        // data is loaded before poiId is read.
        if (BuildConfig.DEBUG_ALIAS && !authenticated) {
            UserProfile me = DB.queryUserProfile();
            if (me != null) {
                me.profileData.load();
                locationFilter = me.profileData.poiId;
            }
        }
    }

    private void onMenuValueSelected(SearchResultPoi p, TitleValue tv) {
        switch (tv.getValue()) {
            case R.string.guestpass:
                openGuestPass(p.id);
                break;
            case R.string.trial_training:
                openTrialTraining(p.id);
                break;
        }
    }

    private void showItemMenu(SearchResultPoi p, View anchor, boolean guestpass, boolean trial) {
        // When both offers apply, a popup lets the user pick one. Otherwise the single offer opens
        // directly: trial=true opens trial training, and any other case, including both flags
        // false, opens the guest pass.
        if (guestpass && trial) {
            SimpleMenu.show(getContext(), anchor, v -> onMenuValueSelected(p, v), getResources(), R.string.guestpass, R.string.trial_training);
        } else {
            if (trial) {
                openTrialTraining(p.id);
            } else {
                openGuestPass(p.id);
            }
        }
    }

    private void onItemClick(SearchResultPoi p, int position, View view, RecyclerView.ViewHolder holder) {
        // Profile-type results open the profile by id. Every other result must carry a Poi as its
        // source, or the cast throws ClassCastException.
        if (PoiType.profile.equals(p.poiType)) {
            BaseProfileActivityNew.startProfileById(getContext(), p.id);
        } else {
            GymDetailsActivity.startFromFragment(this, (Poi) p.source);
        }
    }

    private void onLoadMore(int page) {
        // Stops when the wrapper does not accept the page.
        if (!recyclerWrapper.updatePage(page)) {
            return;
        }

        // The favorites job is started without the page number, so each accepted page reloads the
        // whole favorites list.
        if (favoritesOnly) {
            jobManager.addJobInBackground(new GetFavoritedPoisJob(instanceId));
        } else {
            LocationsFragment f = (LocationsFragment) getParentFragment();
            if (f != null) {
                // The first argument is true only for the first page, so page 1 gives
                // loadLocations(true, 1) and page 3 gives loadLocations(false, 3).
                f.loadLocations(page <= 1, page);
            }
        }
    }

    /**
     * Show a page of locations without keeping them
     */
    public void showFirstPage(ArrayList<SearchResultPoi> result, int total) {
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
        // Unlike addPage, this does not touch searchResults, so a later onViewCreated will not
        // restore these items.
        recyclerWrapper.setItemsWithPageSize(result, total, 50);
    }

    /**
     * @param result added locations
     * @param page page
     */
    public void addPage(List<SearchResultPoi> result, int page) {
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
        recyclerWrapper.setItemsWithPageSize(result, page, 50);
        // Page 1, or a missing list, replaces searchResults with a copy of the result; later pages
        // append. For example, 50 items on page 1 and then 50 on page 2 leave 100 in
        // searchResults.
        if (page == 1 || searchResults == null) {
            searchResults = new ArrayList<>(result);
        } else {
            searchResults.addAll(result);
        }
    }

    /**
     * Show avatars
     * @param avatars avatars for each location id
     * @param refresh whether to replace the previous avatars
     */
    public void showAvatars(HashMap<String, ArrayList<String>> avatars, boolean refresh) {
        // refresh=true replaces the adapter's avatar map; false merges the new entries into it.
        if (refresh) {
            adapter.setAvatars(avatars);
        } else {
            adapter.addAvatars(avatars);
        }
    }

    /**
     * Refresh profile location and update UI if changed
     * @param updatePager whether to notify the activity
     */
    public void refreshProfileLocation(boolean updatePager) {
        String was = locationFilter;
        loadProfileLocation();
        // The adapter and the activity are updated only when loadProfileLocation changed the
        // filter; Compare.areEqual is used for the comparison because either value may be null.
        if (!Compare.areEqual(was, locationFilter)) {
            adapter.setFavoriteId(locationFilter);

            if (updatePager) {
                MainActivity act = (MainActivity) getActivity();
                if (act != null) {
                    act.onProfileLocationChanged();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gyms_locations_list;
    }

    @Override
    protected void onViewReady() {
        configuration.configure(getContext(), srlMain);
    }

    /**
     * Created in onFirstStart and then registered and unregistered by onStart and onStop.
     */
    private Object eventSubscriber;

    @Override
    protected void onFirstStart() {
        eventSubscriber = new EventSubscriber();
        // Registration comes before the first load so that the reply event of the job started by
        // onLoadMore(1) finds a subscriber.
        eventBus.register(eventSubscriber);
        onLoadMore(1);
    }

    /**
     * The subscriber is a separate object, not the fragment, so only these two handlers are
     * registered and onStart/onStop can register and unregister it by identity. A public class:
     * the bus calls its handlers by reflection.
     */
    public class EventSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetFavoritedPoisEvent(OnGetFavoritedPoisEvent e) {
                // When handleContextError returns true, the event is dropped and the list is left
                // unchanged.
                if (e.handleContextError(getContext(), instanceId)) {
                    return;
                }

                srlMain.setRefreshing(false);
                // The logo size is computed once, from 64 dp converted to pixels, and reused on
                // later replies.
                if (logoSize == null) {
                    logoSize = new ImageSize(SystemUtils.resourcesDpToPx(getResources(), 64));
                }
                ArrayList<SearchResultPoi> result = SearchResultPoi.fromPois(e.data, getString(R.string.rating), getString(R.string.ratings), logoSize, usePoiFlags);
                if (!Empty.isEmpty(result)) {
                    // Joins the poi ids with a leading comma that substring(1) strips, so ids a
                    // and b become "a,b".
                    StringBuilder b = new StringBuilder();
                    for (SearchResultPoi p : result) {
                        b.append(",").append(p.id);
                    }
                    if (b.length() > 0) {
                        // The reply to this members request is handled by onGetPresentMembersEvent
                        // below.
                        jobManager.addJobInBackground(GetPoiMembersJob.newParams(instanceId)
                                .setType(3)
                                .setKind(b.substring(1))
                                .setSortField("poi,media.thumb.cloudinary_id")
                                .setLimit(1000)
                                .createJob());
                    }
                }

                // The items are set even when the result is empty, which clears the list.
                recyclerWrapper.setItems(result);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetPresentMembersEvent(OnGetPoiMembersEvent e) {
                if (e.handleContextError(getContext(), instanceId)) {
                    return;
                }

                // With no members, the avatar map is replaced by null instead of keeping old
                // avatars.
                if (Empty.isEmpty(e.data)) {
                    showAvatars(null, true);
                    return;
                }
                // Avatar size is computed once, from 30 dp.
                if (avatarSize == null) {
                    avatarSize = new ImageSize(SystemUtils.resourcesDpToPx(getResources(), 30));
                }
                HashMap<String, ArrayList<String>> result = SearchResultPoi.getAvatars(e.data, avatarSize, 3);
                showAvatars(result, true);
            }
    }

    @Override
    public void refresh() {
        // This leaves an empty list rather than null, so onViewCreated restores an empty list and
        // a later page above 1 appends to it.
        searchResults = new ArrayList<>();
        recyclerWrapper.clearItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only in favorites mode and only for request code 216.
        if (favoritesOnly && requestCode == 216) {
            if (BaseLorleTecApp.isFlagOff4()) {
                if (data != null) {
                    Poi poi = data.getParcelableExtra("EXTRA_POI");
                    if (poi != null && !settings.getUserProfile2().isFavorite(poi.getId())) {
                        // A poi that is no longer a favorite is removed from the list, which is
                        // looked up by the hash code of the poi id.
                        recyclerWrapper.adapter.removeItemByIdIndex(poi.getId().hashCode(), true);
                    }
                }
            } else if (BuildConfig.DEBUG_ALIAS && !authenticated) {
                refreshProfileLocation(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // favoritesOnly is read here so that onCreate can already use it.
        Bundle b = getArguments();
        if (b != null) {
            favoritesOnly = b.getBoolean("EXTRA_FAV");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The non-favorites list does not use autoRegister. The flag is assigned ahead of
        // super.onCreate, so any read during that call already sees false.
        if (!favoritesOnly) {
            autoRegister = false;
        }
        super.onCreate(savedInstanceState);
        // authenticated must be set before loadProfileLocation, which reads it.
        authenticated = prefs.isAuthenticated();
        setHasOptionsMenu(false);
        loadProfileLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because the EventBus throws when the same subscriber is registered
        // twice, and onFirstStart may already have registered it.
        if (!eventBus.isRegistered(eventSubscriber)) {
            eventBus.register(eventSubscriber);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus.isRegistered(eventSubscriber)) {
            eventBus.unregister(eventSubscriber);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh reloads from page 1.
        srlMain.setOnRefreshListener(this::reload);

        // The adapter starts with the current locationFilter as its favorite id and calls
        // showItemMenu when an offer is tapped.
        adapter = new LocationsAdapter(this, configuration, locationFilter,
                usePoiFlags, guestpassEnabled, trialTrainingEnabled, this::showItemMenu);
        adapter.setHasStableIds(true);

        recyclerWrapper = new RecyclerWrapper<>(rvMain, adapter, false);
        recyclerWrapper.disableItemAnimator();
        recyclerWrapper.addScrollListener(this::onLoadMore);
        recyclerWrapper.setOnItemClickListener(this::onItemClick);

        // Restores data set on the public fields before the view existed. When both are present,
        // setItemsFlag is used with false before the avatars are applied.
        if (searchResults != null && avatars != null) {
            adapter.setItemsFlag(searchResults, false);
            adapter.setAvatars(avatars);
        } else if (searchResults != null) {
            adapter.setItems(searchResults);
        } else if (avatars != null) {
            adapter.setAvatars(avatars);
        }
    }

    private void reload() {
        onLoadMore(1);
    }

    private void openGuestPass(String poiId) {
        WebViewActivity.startWebViewSimple(getActivity(), getString(R.string.guestpass), webUtils.getMediaContent(poiId));
    }

    private void openTrialTraining(String poiId) {
        WebViewActivity.startWebViewSimple(getActivity(), getString(R.string.trial_training), webUtils.getPlanContent(poiId));
    }

    @Override
    public void setResults(List<SearchResultPoi> result, boolean more) {
        // page always 1
        addPage(result, 1);
    }

    @Override
    public void clear() {
        refresh();
    }

    /**
     * Ends the list's loading state (spinner and paging) after a load was stopped.
     */
    public void setLoading(boolean loading) {
        // The null checks let this be called before the view is created.
        if (recyclerWrapper != null) {
            recyclerWrapper.setLoading(loading);
        }
        if (!loading && srlMain != null) {
            srlMain.setRefreshing(false);
        }
    }

}
