/*
 * Shows gym locations on a map and in a list, choosing between two set-ups in onCreate. Premium
 * apps embed their own map and list child fragments, a search field and a category strip; other
 * apps route everything through a tabbed pager adapter. Filter changes from the filter dialog or
 * screens, the search field or the category strip all end in loadLocations, which posts a
 * background job. The job's event comes back through EventBus to showPois, which fills map and
 * list and then posts a members job whose event attaches avatars to the same results. The loading,
 * append, results and searchPoiId state ties these steps together, so a new reset cancels a
 * running search before starting over.
 */
package de.lorletec.ui.gyms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.birbit.android.jobqueue.TagConstraint;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;

import dagger.Lazy;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.TabSelectedListenerAdapter;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.adapters.CategoriesDbAdapter;
import de.lorletec.ui.gyms.adapters.LocationsTabsPagerAdapter;
import de.lorletec.ui.gyms.filter.AvatarsAdapter;
import de.lorletec.ui.gyms.filter.FilterModel;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog;
import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.SimpleMenu;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.MapUtils;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class LocationsFragment extends BaseLocationsFragment implements SimpleValueCallback<FilterModel> {

    @Inject
    Configuration configuration;

    @Inject
    Settings settings;

    @Inject
    CacheManager cacheManager;

    @Inject
    Lazy<PoiApi> poiApi;

    @Inject
    WebUtils webUtils;

    /**
     * The child fragment shown last, either mapFragment or listFragment; clearPoiList refreshes
     * it, so it must be set by showActiveFragment before that is called.
     */
    private FilterableFragment currentFragment;
    /**
     * Avatar URLs per poi id. Pages after the first are merged into this map, while a reset
     * replaces it (see updateListAvatars).
     */
    private HashMap<String, ArrayList<String>> avatarsByPoiId;
    /**
     * Created lazily on the first showPoiCard with a poi, because the card's avatar row is not
     * needed until then.
     */
    private RecyclerWrapper<String, RecyclerWrapper.RecyclerViewHolder> avatarsWrapper;
    private GymsAutoCompleteEditText searchAutoComplete;
    private LocationsTabsPagerAdapter pagerAdapter;
    /**
     * Id of a single poi chosen through search; when not empty, loadPois fetches just that poi
     * instead of running a filtered search.
     */
    private String searchPoiId;
    private RecyclerWrapper<Categories, CategoriesDbAdapter.ViewHolder> categoriesWrapper;
    /**
     * Kept after the first page is loaded so that later pages reuse the same query and only change
     * the page number.
     */
    private SearchLocationsJob.SearchLocParams searchParams;
    private CategoriesDbAdapter categoriesAdapter;
    private LocationsFragmentMap mapFragment;
    private LocationsFragmentList listFragment;
    /**
     * The poi whose card is shown; the tab listener uses it to show the card again when the map
     * tab is reselected.
     */
    private SearchResultPoi selectedPoi;
    private FilterModel filter;
    private String countryCode;
    private String title;
    /**
     * Country bounds used both to frame the map and to decide which results count as inside the
     * country when the view is fitted.
     */
    private LatLngBounds mapBounds;
    private ImageSize avatarImageSize;
    private ImageSize avatarThumbSize;
    /**
     * True for premium and sub-project apps; it makes the queries fetch sub-project settings, and
     * the poi card then reads its ticket flags from each poi.
     */
    private boolean hasSubProjects;
    private boolean isPremium;
    private boolean guestPassEnabled;
    private boolean trialTrainingEnabled;
    /**
     * Read from the EXTRA_OPEN_LIST argument; premium apps then start in list mode instead of map
     * mode.
     */
    private boolean openListOnStart;
    /**
     * Comma-separated relations and fields sent with every poi query; onCreate extends both for
     * sub-project apps.
     */
    private String poiRelations;
    private String poiFields;

    @BindView(R.id.adBanner)
    LinearLayout adBanner;

    @BindView(R.id.filter_text)
    TextViewTintDrawable filterText;

    @BindView(R.id.categories)
    RecyclerView categoriesRv;

    @BindView(R.id.search_field)
    EditText search_field;

    @BindView(R.id.poiCard)
    View poiCard;

    @BindView(R.id.poi_logo)
    ImageView poiLogo;

    @BindView(R.id.poi_title)
    TextView poiTitle;

    @BindView(R.id.poi_rate)
    TextViewTintDrawable poiRate;

    @BindView(R.id.map)
    TextView map;

    @BindView(R.id.list)
    TextView list;

    @BindView(R.id.avatars)
    RecyclerView avatarsRv;

    @BindView(R.id.avatars_frame)
    ViewGroup avatars_frame;

    @BindView(R.id.bottomButtons)
    ViewGroup bottomButtons;

    // list or map mode
    private boolean isMapMode;

    /**
     * Applies a changed filter: drops any single-poi search and the card, then reloads. With a
     * null filter the pager is just given the current results again, with no selection.
     */
    private void resetFilter() {
        searchPoiId = "";
        selectedPoi = null;
        showPoiCard(null, false);
        if (filter == null) {
            pagerAdapter.updateAllPois(results, null);
        } else {
            // a new filter clears the stored map position and radius
            mapPosAndRadius = null;
            loadLocations(true, 1);
        }
    }

    /**
     * Called when the search field or the search screen hands back no poi. The reload only runs
     * when a single-poi search was active, so clearing an already empty search does nothing more
     * than hide the card.
     */
    private void clearSearch() {
        selectedPoi = null;
        showPoiCard(null, false);
        if (!Empty.isEmptyText(searchPoiId)) {
            searchPoiId = "";
            // update the "filter"-text on top
            updateTitleFromFilter(null);
            // reset search and load with filter
            loadLocations(true, 1);
        }
    }

    /**
     * Premium-only reset of the list: results is dropped and the current child fragment redraws
     * from it.
     */
    private void clearPoiList() {
        results = null;
        currentFragment.refresh();
    }

    /**
     * The next three helpers only touch the embedded map, which exists only in premium apps after
     * map mode was shown; otherwise they do nothing.
     */
    private void showLocationOnMap(LatLng latLng) {
        if (mapFragment != null) {
            mapFragment.showLocation(latLng);
        }
    }

    private void showBoundsOnMap(LatLngBounds bounds) {
        if (mapFragment != null) {
            mapFragment.moveToBounds(bounds);
        }
    }

    private void showAllOnMap() {
        if (mapFragment != null) {
            mapFragment.moveToCountryBounds();
        }
    }

    /**
     * Premium path: the map gets mapResults, while the list gets the full searchResults for this
     * page.
     */
    private void updateMapAndList(ArrayList<SearchResultPoi> searchResults, ArrayList<SearchResultPoi> mapResults, int page) {
        if (mapFragment != null) {
            mapFragment.addResults(mapResults, -1);
        }
        if (listFragment != null) {
            listFragment.showFirstPage(searchResults, page);
        }
    }

    /**
     * showProgress true means a fresh load, so the stored map is replaced. False means a later
     * page, so its avatars are merged into the existing map. The list fragment only ever receives
     * the map for this batch.
     */
    private void updateListAvatars(HashMap<String, ArrayList<String>> avatarsByPoiId, boolean showProgress) {
        if (!showProgress && this.avatarsByPoiId != null) {
            this.avatarsByPoiId.putAll(avatarsByPoiId);
        } else {
            this.avatarsByPoiId = avatarsByPoiId;
        }
        if (listFragment != null) {
            listFragment.showAvatars(avatarsByPoiId, showProgress);
        }
    }


    /**
     * Receives the pois of one job result. It converts them, updates map and list, requests
     * avatars for the new pois and, on a fresh load, frames the map. Paging for non-premium apps
     * stops early, after list and map updates, without an avatar request or map framing.
     */
    private void showPois(ArrayList<Poi> resultPois, int page) {
        loading = false;
        // An empty page while appending is ignored. An empty fresh load shows a toast and clears
        // the results and the map view.
        if (Empty.isEmptyCollection(resultPois)) {
            if (!append) {
                Toast.makeText(getContext(), R.string.not_gyms_found, Toast.LENGTH_SHORT).show();
                resetPois(true);
            }
            return;
        }

        ArrayList<SearchResultPoi> searchResults = SearchResultPoi.fromPois(resultPois, getString(R.string.rating), getString(R.string.ratings), avatarImageSize, hasSubProjects);
        // mapResults is derived by filterNewPois from the converted results; an empty value skips
        // the avatar request and all map framing below.
        ArrayList<SearchResultPoi> mapResults = filterNewPois(searchResults);

        if (isPremium) {
            updateMapAndList(searchResults, mapResults, page);
        } else {
            // Example: page 2 in a non-premium app appends the 50 new list rows and adds the new
            // pois to the map without clearing it (false), then returns.
            if (page > 1) {
                // update the list, and show only the new pois on the map
                pagerAdapter.setListPois(searchResults, page);
                pagerAdapter.setMapPois(mapResults, false, null);
                return;
            }
            pagerAdapter.setListPois(searchResults, page);
        }

        // skip this part, if the result does not contain new elements
        if (!Empty.isEmptyCollection(mapResults)) {
            // load avatar information
            StringBuilder sb = new StringBuilder();
            // Builds a comma-led id list such as ",a,b". The substring(1) below removes the first
            // comma, giving "a,b". Profile-type pois are left out of the members request.
            for (SearchResultPoi poi : mapResults) {
                // skip pois of type PoiType.profile
                if (!PoiType.profile.equals(poi.poiType)) {
                    sb.append(",").append(poi.id);
                }
            }
            // If every new poi was a profile, the builder stays empty and no members job is
            // posted.
            if (sb.length() > 0) {
                jobManager.addJobInBackground(GetPoiMembersJob.newParams(instanceId)
                        .setType(3)
                        .setKind(sb.substring(1))
                        .setSortField("poi,media.thumb.cloudinary_id")
                        .setLimit(1000).createJob());
            }

            // if we searched for a specific poi, then set the map accordingly
            if (!Empty.isEmptyText(searchPoiId)) {
                // A single-poi search selects the first entry of results and opens its card. The
                // premium map only zooms to it when results holds exactly one entry.
                selectedPoi = results.get(0);

                if (!isPremium) {
                    pagerAdapter.setMapPois(mapResults, !append, selectedPoi);
                }

                // show the poiCard
                showPoiCard(selectedPoi, false);

                if (isPremium && results.size() == 1) {
                    // move the map and zoom to the selected poi
                    showLocationOnMap(results.get(0).getLatLng());
                }

            } else if (!append) {

                // Fresh load without a single-poi search: the non-premium map is cleared and
                // refilled (true), then the view is fitted to the results.
                if (!isPremium) {
                    pagerAdapter.setMapPois(mapResults, true, null);
                }

                // One result centres the map on it; several results are fitted to their bounds
                // instead.
                if (results.size() == 1) {
                    SearchResultPoi poi = results.get(0);
                    if (isPremium) {
                        showLocationOnMap(poi.getLatLng());
                    } else {
                        pagerAdapter.setMapCenter(poi.getLatLng());
                    }
                } else {
                    // collect only the results that lie inside the country bounds
                    LatLngBounds.Builder intersection = LatLngBounds.builder();
                    // Example: three results, two inside mapBounds. The builder includes those two
                    // points and the map is fitted to them. With zero inside, the map falls back
                    // to the whole country (premium) or its default view.
                    int pointsInsideBounds = 0;
                    for (SearchResultPoi sr : results) {
                        LatLng point = sr.getLatLng();
                        if (mapBounds.contains(point)) {
                            intersection.include(point);
                            pointsInsideBounds++;
                        }
                    }
                    if (pointsInsideBounds > 0) {
                        if (isPremium) {
                            showBoundsOnMap(intersection.build());
                        } else {
                            pagerAdapter.setMapBounds(intersection.build());
                        }
                    } else {
                        if (isPremium) {
                            showAllOnMap();
                        } else {
                            pagerAdapter.resetMap();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and runs the search job. updateCountry is true only for a reset (see loadLocations),
     * which is when the country restriction below applies.
     */
    private void loadPois(int page, boolean updateCountry) {
        if (Empty.isEmptyText(searchPoiId)) {
            // Later pages reuse the stored searchParams from the first page with only the page
            // changed, so filter edits reach the query only through a reset load.
            if (page > 1) {
                // load next page
                showProgress();
                runJobWithProgress(searchParams.setPage(page).createJob());
                return;
            }

            // Searches use the session id as job tag, which is the tag loadLocations cancels on a
            // reset; the single-poi job below uses instanceId instead.
            searchParams = (SearchLocationsJob.SearchLocParams) SearchLocationsJob.newParams(sessionId)
                    .setFilterWithActive(poiRelations, true)
                    .setPage(page)
                    .setLimit(50)
                    .setSortField(poiFields);

            if (BuildConfig.FIXED_PROJECT) {
                // A fixed-project build restricts the search to this region value; premium apps
                // instead set the flag from markOneFlag.
                searchParams.setRegionOnly("prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
            } else if (isPremium) {
                searchParams.markOneFlag();
            }

            // filter must be non-null here; onCreate creates it and the filter screens replace it.
            searchParams.setFeatured(filter.onlyPremium).setSortValue("title");

            if (!Empty.isEmptyText(filter.studioName)) {
                searchParams.enableCustomTagSearch().setZone("title").setRegion(filter.studioName);
            }

            // set location and radius
            if (filter.placeLatLng != null) {
                searchParams.setLatLng(filter.placeLatLng);
            } else if (mapPosAndRadius != null) {
                searchParams.setLatLng(mapPosAndRadius.center);
            }

            if (filter.radius != null) {
                searchParams.setRadius(filter.radius.getDistanceValue());
            } else if (mapPosAndRadius != null) {
                searchParams.setRadius(mapPosAndRadius.radiusKm);
            }

            if (!Empty.isEmptyCollection(filter.services)) {
                searchParams.setTags(filter.services);
            }
            if (filter.categories != null) {
                searchParams.setCategories(filter.categories);
            }

            // on a reset, search within the user's country
            if (updateCountry && !Empty.isEmptyText(countryCode)) {
                if (!isPremium) {
                    searchParams.setCity(countryCode);
                }
                // search the whole country instead of the stored position and radius
                if (mapPosAndRadius != null) {
                    searchParams.latLng = null;
                    searchParams.radius = null;
                }
            }

            runJobWithProgress(searchParams.createJob());
        } else {
            // this will return a single poi
            runJobWithProgress(GetPoiByIdJob.createParams(instanceId)
                    .setKind(searchPoiId)
                    .setFilterWithActive(poiRelations, true)
                    .setSortField(poiFields)
                    .createJob());
        }
    }

    /**
     * Also becomes the screen name returned by getScreenName. The activity cast assumes the
     * fragment sits in MainActivity.
     */
    private void setTitle(String title) {
        this.title = title;
        ((MainActivity) getActivity()).setToolbarTitle(this.title);
    }

    private void initSearchField() {
        // Premium-only search field. A chosen poi starts a single-poi load, while a null value
        // (cleared search) falls back to the filter search.
        searchAutoComplete = new GymsAutoCompleteEditText(getActivity(), search_field, poiApi.get(), true);

        searchAutoComplete.setPoiSelectedCallback(new SimpleValueCallback<Poi>() {
            @Override
            public void onValueReceived(Poi value) {
                if (value == null) {
                    clearSearch();
                } else {
                    searchPoiId = value.getId();
                    SystemUtils.hideKeyboard(getContext(), search_field);
                    loadLocations(true, 1);
                }
            }
        });
    }

    /**
     * A given title is used as is; with null it is built from the filter, where each part is null
     * when its filter field is empty. Example: a studio name and two categories give a studio part
     * and a "2 categories" part.
     */
    private void updateTitleFromFilter(String title) {
        if (title != null) {
            setTitle(title);
        } else {
            if (filter == null) {
                return;
            }
            setTitle(Strings.joinArray(", ", new String[]{
                    Empty.isEmptyText(filter.studioName) ? null : "'" + filter.studioName + "'",
                    Empty.isEmptyText(filter.placeCityShort) ? null : filter.placeCityShort,
                    filter.radius == null ? null : filter.radius.getTitle(getContext()),
                    Empty.isEmptyCollection(filter.categories) ? null : filter.categories.size() + " " + getString(R.string.categories),
                    Empty.isEmptyCollection(filter.services) ? null : filter.services.size() + " " + getString(R.string.services)}));
        }
    }

    /**
     * Hides the avatar row when the poi has no avatars yet. onGetPresentMembersEvent calls this
     * again once they arrive.
     */
    private void showAvatars(SearchResultPoi poi) {
        if (poi.avatars == null) {
            avatars_frame.setVisibility(View.GONE);
        } else {
            avatars_frame.setVisibility(View.VISIBLE);
            avatarsWrapper.setItems(poi.avatars);
        }
    }

    /**
     * Creates each child fragment once and hands it the state it needs. The list gets the current
     * results and avatars only at creation; later updates go through updateMapAndList and
     * updateListAvatars.
     */
    private void showActiveFragment() {
        if (isMapMode) {
            if (mapFragment == null) {
                mapFragment = new LocationsFragmentMap();
                mapFragment.mapThumbSize = avatarImageSize;
                mapFragment.embedded = true;
            }
            // Bounds are assigned on every switch, not only at creation.
            mapFragment.bounds = mapBounds;
            currentFragment = mapFragment;
            replaceFragment(mapFragment, listFragment);
        } else {
            if (listFragment == null) {
                listFragment = new LocationsFragmentList();
                listFragment.searchResults = results;
                listFragment.avatars = avatarsByPoiId;
                listFragment.embedded = true;
                listFragment.usePoiFlags = hasSubProjects;
                listFragment.guestpassEnabled = guestPassEnabled;
                listFragment.trialTrainingEnabled = trialTrainingEnabled;
            }
            currentFragment = listFragment;
            replaceFragment(listFragment, mapFragment);
        }
    }

    /**
     * The first switch (nothing to remove yet) replaces the frame's content. Later switches keep
     * both fragments: the new one is shown or added and the other is hidden, so map and list keep
     * their state.
     */
    private void replaceFragment(Fragment toAdd, Fragment toRemove) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (toRemove == null) {
            transaction.replace(R.id.pages_frame, toAdd);
        } else {
            if (toAdd.isAdded()) {
                transaction.show(toAdd);
            } else {
                transaction.add(R.id.pages_frame, toAdd);
            }
            transaction.hide(toRemove);
        }
        transaction.commit();
    }

    /**
     * A null drawable keeps the current icon, which is how the tab listener only changes the
     * selection state. In debug configurations the icon and tab text are tinted with the
     * configured colours.
     */
    private void updateTabIcon(LinearLayout layout, boolean isActive, Drawable drawable) {
        ImageView iv = (ImageView) layout.findViewById(R.id.icon);
        if (drawable != null) {
            iv.setImageDrawable(drawable);
        }
        if (configuration.isDebugEnabled()) {
            // also try to tint the text
            TintUtils.tintIconAndText(configuration.secondaryColor, configuration.primaryColor, drawable, layout.findViewById(android.R.id.text1));
        }
        iv.setSelected(isActive);
    }

    /**
     * Bold marks the active mode; the matching child fragment is then shown.
     */
    private void updateTabStyles() {
        if (isMapMode) {
            map.setTypeface(Typeface.DEFAULT_BOLD);
            list.setTypeface(Typeface.DEFAULT);
        } else {
            map.setTypeface(Typeface.DEFAULT);
            list.setTypeface(Typeface.DEFAULT_BOLD);
        }
        showActiveFragment();
    }

    private void openGuestPassPage(String poiId) {
        WebViewActivity.startWebViewSimple(getActivity(), getString(R.string.guestpass), webUtils.getMediaContent(poiId));
    }

    private void openTrialTrainingPage(String poiId) {
        WebViewActivity.startWebViewSimple(getActivity(), getString(R.string.trial_training), webUtils.getPlanContent(poiId));
    }

    /**
     * Empties results and seenIds, then clears the list (premium) or the pager pages
     * (non-premium). resetUI additionally resets the map view, which only an empty fresh load asks
     * for.
     */
    public void resetPois(boolean resetUI) {
        selectedPoi = null;
        results = new ArrayList<>();
        seenIds = new HashSet<>();
        if (isPremium) {
            clearPoiList();
        } else {
            pagerAdapter.clearFragments();
        }
        if (resetUI) {
            if (isPremium) {
                showAllOnMap();
            } else {
                pagerAdapter.resetMap();
            }
        }
    }

    /**
     * Non-premium only: builds the map tab (position 0) and list tab (position 1) with custom
     * views. Premium apps return early and pagerAdapter stays null, so code paths only used by
     * non-premium apps may rely on it.
     */
    protected void setupTabs() {
        if (isPremium) {
            return;
        }
        final ArrayList<SearchFragmentBase.PageModel> models = new ArrayList<>();
        models.add(new SearchFragmentBase.PageModel(getString(R.string.map_view), 0, AppCompatResources.getDrawable(getContext(), R.drawable.ic_map_marker_header)));
        models.add(new SearchFragmentBase.PageModel(getString(R.string.list_view), 1, AppCompatResources.getDrawable(getContext(), R.drawable.ic_list)));

        // create pager
        pagerAdapter = new LocationsTabsPagerAdapter(getChildFragmentManager(), models,
                mapBounds, hasSubProjects, guestPassEnabled, trialTrainingEnabled);
        pages.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pages);

        for (int i = 0; i < models.size(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.fragment_gyms_locations_tab_page, null);
                updateTabIcon(view, i == 0, models.get(i).icon);
                tab.setCustomView(view);
            }
        }

        tabs.addOnTabSelectedListener(new TabSelectedListenerAdapter() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabIcon((LinearLayout) tab.getCustomView(), true, null);
                if (tab.getPosition() == 0) {
                    showPoiCard(selectedPoi, false);
                } else {
                    poiCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabIcon((LinearLayout) tab.getCustomView(), false, null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        if (isPremium) {
            isMapMode = true;
            return R.layout.fragment_gyms_locations_fn;
        }
        return R.layout.fragment_gyms_locations;
    }

    /**
     * A null poi hides the card. Otherwise the card gets the poi's logo, title, rating to one
     * decimal, avatar row and ticket button. animate fades the bottom button area in either case.
     */
    public void showPoiCard(SearchResultPoi poi, boolean animate) {

        selectedPoi = poi;

        if (poi == null) {
            if (animate) {
                AnimationUtils.applyFadeBoundsScene(bottomButtons, 150L);
            }
            poiCard.setVisibility(View.GONE);
        } else {
            if (animate) {
                AnimationUtils.applyFadeBoundsScene(bottomButtons, 150L);
            }
            if (avatarsWrapper == null) {
                AvatarsAdapter avatarsAdapter = new AvatarsAdapter(this);
                avatarsWrapper = new RecyclerWrapper<>(avatarsRv, avatarsAdapter, false, false);
                ((LinearLayoutManager) avatarsWrapper.layoutManager).setStackFromEnd(true);
            }

            showAvatars(poi);

            // apps with sub projects take the flags from the poi, others from the app configuration
            boolean guestPassEnabled = hasSubProjects ? poi.enableGuestpass
                    : this.guestPassEnabled;
            boolean trialTrainingEnabled = hasSubProjects ? poi.enableTrialTraining
                    : this.trialTrainingEnabled;
            View ticket = poiCard.findViewById(R.id.ticket);
            if (guestPassEnabled || trialTrainingEnabled) {
                ticket.setVisibility(View.VISIBLE);
                ticket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (guestPassEnabled && trialTrainingEnabled) {
                            SimpleMenu.show(getContext(), v, value -> onMenuValue(poi, value), getResources(),
                                    R.string.guestpass, R.string.trial_training);
                        } else if (trialTrainingEnabled) {
                            openTrialTrainingPage(poi.id);
                        } else {
                            openGuestPassPage(poi.id);
                        }
                    }

                    private void onMenuValue(SearchResultPoi poi, TitleValue value) {
                        // Menu values are the string resource ids passed to SimpleMenu, so they
                        // are compared against those same ids.
                        int selected = value.getValue();
                        if (selected == R.string.guestpass) {
                            openGuestPassPage(poi.id);
                        } else if (selected == R.string.trial_training) {
                            openTrialTrainingPage(poi.id);
                        }
                    }
                });
            } else {
                ticket.setVisibility(View.GONE);
            }
            if (configuration != null && configuration.isDebugEnabled()) {
                configuration.configure(getContext(), ticket);
            }

            poiCard.setVisibility(View.VISIBLE);
            Glide.with(this).load(poi.imgSrc).into(poiLogo);
            poiTitle.setText(poi.title);
            poiRate.setText(Strings.formatOneDecimal(poi.rating));
        }
    }

    /**
     * reset starts over at the given page: a running search is cancelled by its session tag, and
     * results are cleared without resetting the map view. Without reset, a call during loading is
     * dropped, so two page requests never overlap. Example: loadLocations(false, 2) while loading
     * returns at once; loadLocations(true, 1) cancels and reloads.
     */
    @Override
    public void loadLocations(boolean reset, int page) {
        if (reset) {
            if (loading) {
                jobManager.cancelJobsInBackground(null, TagConstraint.ANY, sessionId);
            }
            loading = false;
            resetPois(false);
        }
        if (loading) {
            // do not execute two calls of loadpois here
            return;
        }
        // if this is not the first page, then put the results at the end of the list
        append = !reset;

        loading = true;
        loadPois(page, reset);
    }

    @Override
    public void onValueReceived(FilterModel model) {
        this.filter = model;
        // notify adapter
        if (categoriesAdapter != null) {
            categoriesAdapter.setCheckedIds(model.categories);
        }
        resetFilter();
        SystemUtils.hideKeyboardIfFocused(getActivity());
    }

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled() && tabs != null) {
            configuration.configure(getContext(), tabs);
            TintUtils.setTextColorList(configuration.primaryColor, filterText);
        }
    }

    /**
     * Only non-premium apps have the pager adapter.
     */
    public void refreshPagerAdapter() {
        if (pagerAdapter != null) {
            pagerAdapter.setListLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive while the fragment is hidden or has no view are ignored.
        if (isVisible() && poiCard != null) {
            switch (requestCode) {
                // Request code 253 goes to the pager adapter (non-premium) or, failing that, to
                // the embedded map.
                case 253:
                    if (pagerAdapter != null) {
                        pagerAdapter.onMapActivityResult(requestCode, resultCode);
                    } else if (mapFragment != null) {
                        mapFragment.onActivityResult(requestCode, resultCode, null);
                    }
                    break;
                // Request code 212 carries either EXTRA_POI (a chosen poi, or null to clear the
                // search) or, with RESULT_OK, EXTRA_FILTER (a new filter).
                case 212:
                    if (data != null) {
                        if (data.hasExtra("EXTRA_POI")) {
                            ProfilePoi poi = Parcels.unwrap(data.getParcelableExtra("EXTRA_POI"));
                            if (poi == null) {
                                clearSearch();
                            } else {
                                // update our text
                                updateTitleFromFilter(poi.title);
                                ArrayList<SearchResultPoi> receivedResults = new ArrayList<SearchResultPoi>();
                                // check if we already have this poi
                                boolean found = false;
                                if (results != null) {
                                    for (SearchResultPoi result : results) {
                                        if (result.id.equals(poi.id)) {
                                            receivedResults.add(result);
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                // remember the poi we got
                                searchPoiId = poi.id;
                                if (found) {
                                    selectedPoi = receivedResults.get(0);
                                    pagerAdapter.updateAllPois(receivedResults, selectedPoi);
                                    // show the poi card if we are on the first page
                                    if (tabs.getSelectedTabPosition() == 0) {
                                        showPoiCard(selectedPoi, false);
                                    } else {
                                        poiCard.setVisibility(View.GONE);
                                    }
                                } else {
                                    // reload with the given searchPoiId
                                    loadLocations(true, 1);
                                    // hide the poi card until the new poi is loaded
                                    poiCard.setVisibility(View.GONE);
                                }
                            }
                        } else if (resultCode == Activity.RESULT_OK) {
                            // got a new filter
                            filter = Parcels.unwrap(data.getParcelableExtra("EXTRA_FILTER"));
                            resetFilter();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sets up the state the layout and queries depend on: the filter, the country code (only when
     * the project allows it), premium mode, country bounds, avatar sizes and the relation/field
     * lists. getLayoutId reads isPremium afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("EXTRA_OPEN_LIST")) {
            openListOnStart = arguments.getBoolean("EXTRA_OPEN_LIST", false);
        }

        filter = new FilterModel();
        if (settings.getProjectData().isCountryAllowed) {
            countryCode = settings.getUserProfile2().country;
        }
        isPremium = BaseLorleTecApp.isPremiumApp();
        if (isPremium) {
            filter.onlyPremium = true;
        }
        mapBounds = MapUtils.COUNTRY_BOUNDS.get("de");

        // 64dp for avatar images in results and on the map, 30dp for member thumbnails.
        avatarImageSize = new ImageSize(SystemUtils.resourcesDpToPx(getResources(), 64));
        avatarThumbSize = new ImageSize(SystemUtils.resourcesDpToPx(getResources(), 30));

        // base fields we need for this fragment
        poiRelations = "category";
        poiFields = "settings.pro,title,desc,media.thumb,media.headers,category.hide,category.title,category.media.thumb.cloudinary_id,category.media.thumb.cloudinary_name,act_rte_stat,loc,street,zip,city";
        // Premium and sub-project apps fetch each poi's sub-project ticket settings. Fixed-project
        // or custom apps instead take fixed flags for the whole app from the custom app
        // configuration.
        if (BaseLorleTecApp.isPremiumApp() || BaseLorleTecApp.isSubProjectApp()) {
            hasSubProjects = true;
            poiRelations += ",sub_project,sub_sub_project";
            poiFields += ",sub_project.settings.enableGuestPass" +
                                ",sub_project.settings.enableFitnessNationSellingTickets" +
                                ",sub_project.settings.enable_trial_training" +
                                ",sub_sub_project.settings.enableGuestPass" +
                                ",sub_sub_project.settings.enableFitnessNationSellingTickets" +
                                ",sub_sub_project.settings.enable_trial_training";
        } else {
            if (BuildConfig.FIXED_PROJECT || BaseLorleTecApp.isCustomApp()) {
                CustomApps customApps = configuration.customApps;
                guestPassEnabled = customApps.showProfile;
                trialTrainingEnabled = customApps.showSettings;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchAutoComplete != null) {
            searchAutoComplete.detachActivity();
            searchAutoComplete = null;
        }
        categoriesWrapper = null;
    }

    @OnClick(R.id.filter)
    void onFilterClick() {
        if (filter == null) {
            filter = new FilterModel();
        }

        if (isPremium) {
            SearchFilterFragmentDialog.show(this, filter, this);
        } else {
            SearchFilterActivity.start(LocationsFragment.this, filter);
        }
    }

    /**
     * Event for the single-poi search, matched by instanceId. A null result becomes an empty list,
     * which shows the "not found" toast on a fresh load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        if (handleJobEvent(event, instanceId)) {
            return;
        }

        ArrayList<Poi> res = new ArrayList<>();
        if (event.data != null) {
            res.add((Poi) event.data);
        }
        showPois(res, 1);
    }

    /**
     * Adds member avatars to matching results and to the list, then updates the open card if its
     * poi is among them. Nothing happens when either the event data or results is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPresentMembersEvent(OnGetPoiMembersEvent event) {
        if (event.handleContextError(getContext(), instanceId)) {
            return;
        }

        if (!Empty.isEmptyCollection((Collection) event.data) && !Empty.isEmptyCollection(results)) {
            HashMap<String, ArrayList<String>> avatars = SearchResultPoi.getAvatars((List) event.data, avatarThumbSize, 3);
            // look into the map for the correct results entry

            for (SearchResultPoi sr : results) {
                ArrayList<String> ui = avatars.get(sr.id);
                if (ui != null) {
                    sr.avatars = ui;
                }
            }

            if (isPremium) {
                // !append marks a fresh load, so the stored avatar map is replaced rather than
                // merged.
                updateListAvatars(avatars, !append);
            } else {
                pagerAdapter.setListAvatars(avatars, !append);
            }

            if (selectedPoi != null) {
                // if we filtered for a specific poi
                for (Map.Entry<String, ArrayList<String>> el : avatars.entrySet()) {
                    if (el.getKey().equals(selectedPoi.id)) {
                        selectedPoi.avatars = el.getValue();
                        showAvatars(selectedPoi);
                        break;
                    }
                }
            }
        }
    }

    @Optional
    @OnClick(R.id.list)
    void onListClick() {
        isMapMode = false;
        updateTabStyles();
    }

    @OnClick(R.id.poi_card)
    void onLocationClick() {
        if (selectedPoi ==  null) {
            return;
        }
        if (PoiType.profile.equals(selectedPoi.poiType)) {
            BaseProfileActivityNew.startProfileById(getContext(), selectedPoi.id);
        } else {
            GymDetailsActivity.startFromFragment(this, (Poi) selectedPoi.source);
        }
    }

    @Optional
    @OnClick(R.id.map)
    void onMapClick() {
        isMapMode = true;
        updateTabStyles();
    }

    /**
     * Event for the filtered search, matched by the session tag; its page number decides whether
     * showPois appends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPoiEvent(OnSearchPoiEvent event) {
        if (handleJobEvent(event, sessionId)) {
            return;
        }

        showPois((ArrayList<Poi>) event.data, event.page);
    }

    /**
     * Tabs are set up after the ad banner. Premium apps also initialise the search field and
     * categories and then show the first child fragment, in list mode if requested by the
     * arguments.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adUtils.showBanners(this, adBanner, DisplayLocationsTypes.Locations);
        setupTabs();
        if (isPremium) {
            initSearchField();
            // now load the categories from cache
            loadCategories();
            if (openListOnStart) {
                isMapMode = false;
            }
            updateTabStyles();
        }
    }

    /**
     * The callback may run with cached data and again later. The first non-empty result builds the
     * strip, later ones only replace its items, and an empty result hides it.
     */
    private void loadCategories() {
        cacheManager.loadCategories(CategoryType.poi, null, false, null, getResources(), null, new CacheManager.OnCacheUpdated<ArrayList<Categories>>() {
            @Override
            public void onResult(ArrayList<Categories> categories, int nextPage, boolean fromCache) {
                if (Empty.isEmptyCollection(categories)) {
                    categoriesRv.setVisibility(View.GONE);
                    return;
                }

                categoriesRv.setVisibility(View.VISIBLE);
                if (categoriesWrapper == null) {
                    categoriesAdapter = new CategoriesDbAdapter(categories);
                    categoriesWrapper = new RecyclerWrapper<>();
                    categoriesWrapper.hasFixedSize = true;
                    categoriesWrapper.init(categoriesRv, categoriesAdapter.layoutId, categoriesAdapter, false, false, null);

                    categoriesWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<Categories>() {
                        @Override
                        public void onItemClick(Categories item, int position, View view, RecyclerView.ViewHolder holder) {
                            // as soon as the user chooses a category, disable onlyPremium
                            filter.categories = new ArrayList<String>(1);
                            filter.categories.add(item.id);
                            filter.onlyPremium = false;
                            loadLocations(true, 1);
                        }
                    });
                } else {
                    categoriesAdapter.replaceItems(categories);
                }
            }
        });
    }

    @Override
    public String getScreenName() {
        return title;
    }

    @Optional
    @OnClick(R.id.search_button)
    void onSearchClick() {
        SearchFilterTitleActivity.start(this);
    }

}
