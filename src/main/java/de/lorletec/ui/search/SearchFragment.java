/*
 * Runs one search text against several result sources at once: news articles, playlists, member
 * profiles, verified partner profiles, train-together entries and locations. It also offers a
 * browsable tag tree and shows results for a tag whose name matches the text. Each source has its
 * own RecyclerWrapper and a load method that builds job parameters from searchText and pageSize
 * and queues a background job; the matching EventBus handler turns the reply into
 * SearchResultModel rows and posts them to the UI thread. Tapping a count header sets section and
 * swaps the overview for details_list, which copies that source's wrapper state and pages through
 * the same loader. Back presses first leave the detail list, then climb the tag tree.
 */
package de.lorletec.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherProfile;
import de.lorletec.common.BackPressSupported;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.cache.ListPosition;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.community.FilterModel;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.tags.TagsGroupsAdapter;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Implements BackPressSupported so the host can pass back presses to onBackPressed, which consumes
 * them while a detail list or a tag sub-level is open.
 */
public class SearchFragment extends BaseProgressMenuFragment implements BackPressSupported {

    @Inject protected Prefs prefs;
    @Inject protected Language language;
    @Inject protected Settings settings;
    @Inject protected Configuration configuration;
    @Inject protected SharedStorage sharedStorage;
    @Inject protected PrettyTime prettyTime;

    @BindView(R.id.wod_list) RecyclerView wod_list;
	@BindView(R.id.tagsresult_wrapper) ViewGroup tagsresult_wrapper;
	@BindView(R.id.tagsresult_list) RecyclerView tagsresult_list;
    @BindView(R.id.wod_progress) ProgressBar wod_progress;
    @BindView(R.id.wod_wrapper) ViewGroup wod_wrapper;
    @BindView(R.id.gyms_wrapper) ViewGroup gyms_wrapper;
    @BindView(R.id.gyms_list) RecyclerView gyms_list;
    @BindView(R.id.gyms_progress) ProgressBar gyms_progress;
    @BindView(R.id.tagsresult_progress) ProgressBar tagsresult_progress;
    @BindView(R.id.members_wrapper) ViewGroup members_wrapper;
    @BindView(R.id.members_list) RecyclerView members_list;
    @BindView(R.id.members_progress) ProgressBar members_progress;
    @BindView(R.id.partners_filter) MaterialButton partners_filter;
    @BindView(R.id.partners_wrapper) ViewGroup partners_wrapper;
    @BindView(R.id.partners_list) RecyclerView partners_list;
    @BindView(R.id.partners_progress) ProgressBar partners_progress;
    @BindView(R.id.train_together_wrapper) ViewGroup train_together_wrapper;
    @BindView(R.id.train_together_list) RecyclerView train_together_list;
    @BindView(R.id.train_together_progress) ProgressBar train_together_progress;

    @BindView(R.id.scroll_list) ViewGroup scroll_list;
    @BindView(R.id.news_wrapper) ViewGroup news_wrapper;
    @BindView(R.id.news_list) RecyclerView news_list;
    @BindView(R.id.news_progress) ProgressBar news_progress;
    @BindView(R.id.details_list) RecyclerView details_list;

    @BindView(R.id.tags_list) RecyclerView tags_list;
    @BindView(R.id.search_field) EditText search_field;
    @BindView(R.id.nutrition) View nutrition;
    @BindView(R.id.workout) View workout;
    @BindView(R.id.sports) View sports;

    /** Request id for <b>profiles</b> search */
    private String requestId = UUID.randomUUID().toString();

    /**
     * Last partner parameters built by buildPartnersParams; onPartnerItemClick hands them to the
     * next screen and rewrites their page when that screen returns.
     */
    private GetProfilesFilteredJob.GetProfilesFilteredJobParams profilesParams;
    /**
     * Partner filter chosen in the filter dialog; null until the dialog first returns, and partner
     * queries then carry only the mandatory filters.
     */
    public FilterModel filterModel;
    /**
     * Chooses what details_list shows: 0 is the overview, 1 news, 2 playlists, 3 members, 4
     * locations, 6 train together, 10 partners. The count-click handlers set it and onBackPressed
     * resets it to 0.
     */
    private int section;
    /**
     * Makes onFirstStart request the tags and run the first search only once per fragment
     * instance.
     */
    private boolean tagsRequested;
    /**
     * Shared limit for most queries and for the page bookkeeping in the show methods: 10 with
     * empty search text, 20 with text, 30 while section 3, 6 or 10 is open in details.
     */
    private int pageSize;
	/**
	 * Tag whose name equals the search text, looked up by refreshSearch; loadTags does nothing
	 * while it is null.
	 */
	private CustomTag selectedTag;
    private TagsGroupsAdapter tagsAdapter;
    private String searchText;
    private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> newsWrapper;
	private RecyclerWrapper<CustomTag, TagsGroupsAdapter.ViewHolder> tagsWrapper;
	private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> tagsResultWrapper;
    private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> wodWrapper;
    private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> gymsWrapper;
    private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> membersWrapper;
    private RecyclerWrapperApi<SearchResultModel, SearchAdapter.ViewHolder> partnersWrapper;
    private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> trainTogetherWrapper;
    private RecyclerWrapper<SearchResultModel, SearchAdapter.ViewHolder> detailsWrapper;
    private SearchAdapter detailsAdapter;
    private RecyclerView.LayoutManager linearLayoutManager;
    private RecyclerView.LayoutManager gridLayoutManager;

    /**
     * Returns a cached four-column grid for the profile sections 3, 6 and 10 and a cached vertical
     * list otherwise, so switching sections back and forth reuses the same two managers.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        switch (section) {
            case 3:
            case 10:
            case 6: {
                if (gridLayoutManager == null) {
                    gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
                }
                return gridLayoutManager;
            }
            default: {
                if (linearLayoutManager == null) {
                    linearLayoutManager = new LinearLayoutManager(getContext());
                }
                return linearLayoutManager;
            }
        }
    }

    private ImageSizes imageSizes;
    private ImageSize headerImageSize;
    private ImageSize blockImageSize;
    private ImageSize profileImageSize;

    /**
     * Computed once: the width is the screen width minus metricsDpToPx of 20, the height is
     * flexible_space_image_height. If that conversion gives 60 on a 1080px-wide screen, the width
     * is 1020.
     */
    private ImageSize getHeaderImageSize() {
        if (headerImageSize == null) {
            int h = SystemUtils.getDimenPixelSize(getResources(), R.dimen.flexible_space_image_height);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels - SystemUtils.metricsDpToPx(dm, 20);
            headerImageSize = new ImageSize(width, h);
        }
        return headerImageSize;
    }

    /**
     * Picks the size from the section open at call time, not from the list being filled: a square
     * of community_profile_item for 3, 6 and 10, else search_block_width wide with height 0. Each
     * is cached after first use. Because onLoadMembersData calls this when replies arrive,
     * overview member and partner rows get the grid size if a grid section is open at that moment.
     */
    private ImageSize getItemImageSize() {
        switch (section) {
            case 3:
            case 6:
            case 10: {
                if (profileImageSize == null) {
                    int dims = SystemUtils.getDimenPixelSize(getResources(), R.dimen.community_profile_item);
                    profileImageSize = new ImageSize(dims, dims);
                }
                return profileImageSize;
            }
            default: {
                if (blockImageSize == null) {
                    int w = SystemUtils.getDimenPixelSize(getResources(), R.dimen.search_block_width);
                    blockImageSize = new ImageSize(w, 0);
                }
                return blockImageSize;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void onViewReady() {
        // Only when debug is enabled is the configuration applied, with news_progress as the view
        // passed in.
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), news_progress);
        }
    }

    @Override
    public void afterViewReady() {
        // Passed to tag-result queries in buildTagsParams; only original is set,
        // search_block_width wide with height 0.
        imageSizes = new ImageSizes();
        imageSizes.original = new ImageSize(SystemUtils.getDimenPixelSize(getResources(), R.dimen.search_block_width), 0);

        // searchText may already hold the EXTRA_STRING argument from onAttach. It is set before
        // the change callback is attached, so this does not start a search; onFirstStart does
        // that.
        search_field.setText(searchText);
        new ClearButtonEditText(search_field,
            R.drawable.ic_search_svg, R.drawable.ic_close, R.color.color_inactive
        ).setOnTextChangedCallback(this::onSearchTextChanged);

        // news
        newsWrapper = new RecyclerWrapperApi<>(news_list, new SearchAdapter(getContext()), false, false);
        newsWrapper.setOnItemClickListener(this::onNewsItemClick);
        // Each overview wrapper gets its own loader as scroll callback with threshold 5, so
        // scrolling asks the same load method for a later page.
        newsWrapper.addScrollListenerWithThreshold(5, this::loadNews);

        // wod
        if (!BuildConfig.WOD_ENABLED || BuildConfig.BLE_DISABLED) {
            // With playlists disabled the block is hidden and wodWrapper stays null.
            wod_wrapper.setVisibility(View.GONE);
        } else {
            wodWrapper = new RecyclerWrapperApi<>(wod_list, new SearchAdapter(getContext()), false, false);
            wodWrapper.setOnItemClickListener(this::onWodItemClick);
            wodWrapper.addScrollListenerWithThreshold(5, this::loadWod);
        }

        // members
        membersWrapper = new RecyclerWrapperApi<>(members_list, new SearchAdapter(getContext()), false, false);
        membersWrapper.setOnItemClickListener(this::onMemberItemClick);
        membersWrapper.addScrollListenerWithThreshold(5, this::loadMembers);

        // partners
        partnersWrapper = new RecyclerWrapperApi<>(partners_list, new SearchAdapter(getContext(), 9), false, false);
        partnersWrapper.setOnItemClickListener(this::onPartnerItemClick);
        partnersWrapper.addScrollListenerWithThreshold(5, this::loadPartners);
        // The partner filter button takes the debug configuration's primary color when debug is
        // enabled, otherwise the streams_primary color resource.
        ColorStateList cstate;
        if (settings.configuration.isDebugEnabled()) {
            cstate = ColorStateList.valueOf(settings.configuration.primaryColor);
        } else {
            cstate = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.streams_primary));
        }
        ViewCompat.setBackgroundTintList(partners_filter, cstate);

        // train together
        trainTogetherWrapper = new RecyclerWrapperApi<>(train_together_list, new SearchAdapter(getContext()), false, false);
        trainTogetherWrapper.setOnItemClickListener(this::onTrainTogetherItemClick);
        trainTogetherWrapper.addScrollListenerWithThreshold(5, this::loadTrainTogether);

        // gyms
        gymsWrapper = new RecyclerWrapperApi<>(gyms_list, new SearchAdapter(getContext()), false, false);
        gymsWrapper.setOnItemClickListener(this::onGymItemClick);
        gymsWrapper.addScrollListenerWithThreshold(5, this::loadGyms);

        // Called last because every load method that refreshSearch reaches uses its wrapper, and
        // those are only now created.
        onFirstStart();
    }

    @Override
    protected void onFirstStart() {
        // When the fragment is not yet registered on the event bus, tagsRequested stays false so a
        // later call can still send the request and receive its replies.
        if (!tagsRequested && eventBus.isRegistered(this)) {
            tagsRequested = true;
            jobManager.addJobInBackground(new GetCustomTagsJob(instanceId));
            // tagsAdapter is still null here, so this first search cannot match a tag; a tag match
            // needs a text change after getCustomTagsEvent has built the adapter.
            refreshSearch();
        }
    }

    /**
     * Text of length one is dropped without updating searchText, so typing "y" then "yo" runs one
     * search for "yo"; null, empty and longer text all lead to refreshSearch.
     */
    private void onSearchTextChanged(String s) {
        // a single character does not start a search
        if (s != null && s.length() == 1) {
            return;
        }
        searchText = s;
        refreshSearch();
    }

    /**
     * Only leaf tags, whose childs collection is empty, open the tag search screen with the tag's
     * name and id; tags with children do nothing in this listener.
     */
    private static void onTagClick(CustomTag tag, int position, View v, RecyclerView.ViewHolder holder) {
		if (Empty.isEmptyCollection(tag.childs)) {
			TagsSearchNewActivity.start(v.getContext(), -1, tag.tag, tag.id);
		}
	}

    /**
     * Restarts every overview list at page 1. pageSize and selectedTag are set before the loaders
     * run because buildGymsParams, buildTagsParams and the others read them.
     */
    private void refreshSearch() {
        if (Empty.isEmpty(searchText)) {
            pageSize = 10;
            selectedTag = null;
        } else {
            pageSize = 20;
            // checks if input is a tag and loads its results if so
            if (tagsAdapter != null && (selectedTag = tagsAdapter.findTagByName(searchText)) != null) {
                loadTags(1);
            }
        }
        loadNews(1);
        loadWod(1);
        loadMembers(1);
        loadPartners(1);
        loadTrainTogether(1);
        loadGyms(1);
    }

    private void loadNews(int page) {
        // When updatePage returns false for the page, no job is queued; the reply to a queued job
        // arrives in onLoadNewsData.
        if (!newsWrapper.updatePage(page)) {
            return;
        }

        runJob(buildNewsParams(page).createJob(), false);
    }

    /**
     * With text, articles are searched in title and desc_str, then scoped by region, sub-project
     * and sub-sub-project from the user profile, and sorted by descending order_number with page
     * and pageSize.
     */
    private GetNewsListJob.GetNewsJobParams buildNewsParams(int page) {
        GetNewsListJob.GetNewsJobParams params = GetNewsListJob.newParams(instanceId).withSection(NewsSections.article);
        if (!Empty.isEmpty(searchText)) {
            params.setRegion(searchText).setZone("title,desc_str");
        }

        String subSubProject = null;
        String subProject = "$null";
        String regionProject = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        // With ALWAYS_TRUE set the region is the same either way: a profile without a project gets
        // null for both sub filters, one with a project gets null for sub-project and "$null" for
        // sub-sub-project unless the profile has its own ids.
        if (BuildConfig.ALWAYS_TRUE) {
            if (Empty.isEmpty(settings.getUserProfile().project)) {
                subSubProject = null;
                subProject = null;
                regionProject = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
            } else {
                subSubProject = "$null";
                subProject = null;
                regionProject = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";

                if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                    subProject = settings.getUserProfile().subprojectId;
                }

                if (!Empty.isEmpty(settings.getUserProfile().subSubprojectId)) {
                    subSubProject = settings.getUserProfile().subSubprojectId;
                }
            }
        } else if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
            // Here a sub-project id is appended to "$null", so an id "abc" gives "$null,abc".
            subProject = "$null," + settings.getUserProfile().subprojectId;
            subSubProject = "$null";
        } else {
            subProject = "$null";
            subSubProject = "$null";
        }

        params.setRegionOnly(regionProject).setSubProject(subProject).setSubSubProject(subSubProject);

        // language
        if (BuildConfig.ALWAYS_TRUE) {
            // Only when ALWAYS_TRUE is unset does isFlagOff1 decide between clearing the query and
            // sending language.language.
            params.clearQuery();
        } else {
            if (BaseLorleTecApp.isFlagOff1()) {
                params.clearQuery();
            } else {
                params.setQuery(language.language);
            }
        }

        params.setSortValue("-order_number")
            .setSortField("title,media.headers.cloudinary_id,event_date_interval")
            .setPage(page).setLimit(pageSize);

        return params;
    }

	private void loadTags(int page) {
		// With no matched tag nothing is loaded, and tagsResultWrapper can still be null after
		// this returns.
		if (selectedTag == null) {
			return;
		}

		// Created on first use only; rows open openWoymDetail and scrolling pages through
		// loadMoreTags.
		if (tagsResultWrapper == null) {
			tagsResultWrapper = new RecyclerWrapperApi<>(tagsresult_list, new SearchAdapter(getContext()), false, false);
			tagsResultWrapper.setOnItemClickListener(this::openWoymDetail);
			tagsResultWrapper.addScrollListenerWithThreshold(5, this::loadMoreTags);
		}
		if (!tagsResultWrapper.updatePage(page)) {
			return;
		}

		runJob(buildTagsParams(page).createJob(), false);
	}

	private SearchTagsJob.SearchTagsJobParams buildTagsParams(int page) {
		// Asks for global status, meal, workout and status activities of the selected tag's kind,
		// with relations filtered to active ones, sorted by descending order_number.
		return (SearchTagsJob.SearchTagsJobParams) SearchTagsJob.createParams(instanceId).useSimpleItems()
				.setActivityTypes(ActivityType.GLOBAL_STATUS, ActivityType.MEAL, ActivityType.WORKOUT, ActivityType.STATUS)
				.setKind(selectedTag.id)
				.setImageSizes(imageSizes)
				.setSortValue("-order_number")
				.setSortField("sub_type,activity_type,target,has_video,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl")
				.setFilterWithActive("relations", true)
				.setPage(page).setLimit(pageSize);
	}

	private void loadMoreTags(int page) {
		// Goes through loadTags so the selectedTag check also applies to scroll paging.
		loadTags(page);
	}

    private void loadWod(int page) {
        // This must match the check in afterViewReady, because wodWrapper is null whenever this
        // returns.
        if (!BuildConfig.WOD_ENABLED || BuildConfig.BLE_DISABLED) {
            return;
        }
        if (!wodWrapper.updatePage(page)) {
            return;
        }
        runJob(buildWodParams(page).createJob(), false);
    }

    private GetPlaylistsListJob.GetPlaylistsJobParams buildWodParams(int page) {
        String regionProject = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        // Only debug builds may replace the fixed region with a non-empty country project from
        // prefs.
        if (BuildConfig.DEBUG) {
            String projectId = prefs.getCountryProject();
            if (!Empty.isEmpty(projectId)) {
                regionProject = projectId;
            }
        }
        GetPlaylistsListJob.GetPlaylistsJobParams params = GetPlaylistsListJob.newParams(instanceId);
        if (!Empty.isEmpty(searchText)) {
            // The search text is passed through setSortBy; with empty text no text is sent and all
            // playlists in the region are paged.
            params.setSortBy(searchText);
        }
        // Newest first by created, with sub-project "$null" and the current page and pageSize.
        params.setSortValue("-created")
                .setSortField("name,created,media.thumb")
                .setPage(page).setLimit(pageSize)
                .setSubProject("$null").setRegionOnly(regionProject);
        return params;
    }

    private void loadGyms(int page) {
        if (!gymsWrapper.updatePage(page)) {
            return;
        }
        runJob(buildGymsParams(page).createJob(), false);
    }

    private SearchLocationsJob.SearchLocParams buildGymsParams(int page) {
        SearchLocationsJob.SearchLocParams params = SearchLocationsJob.newParams(instanceId);
        if (!Empty.isEmpty(searchText)) {
            // With text, locations are searched in title, description, street, city, country and
            // website, together with selectedTag, which may be null.
            params.setCustomTag(selectedTag).setRegion(searchText).setZone("title,desc,street,city,country,website");
        }

        // With ALWAYS_TRUE set the query is limited to one region; otherwise isFlagOff4 decides
        // whether markOneFlag is applied.
        if (BuildConfig.ALWAYS_TRUE) {
            params.setRegionOnly("prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
        } else if (BaseLorleTecApp.isFlagOff4()) {
            params.markOneFlag();
        }

        params.setSortField("title,desc,media.thumb,media.headers")
                .setSortValue("-created")
                .setPage(page).setLimit(pageSize);
        return params;
    }

    private void loadTrainTogether(int page) {
        if (!trainTogetherWrapper.updatePage(page)) {
            return;
        }
        runJob(buildTrainTogetherParams(page).createJob(), false);
    }

    private TrainTogetherJob.TrainTogetherParams buildTrainTogetherParams(int page) {
        TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams(instanceId);
        // Pending and accepted entries with action 0 and sorted results; image sizes come from
        // getItemImageSize for the section open when this runs.
        params.setStatus("pending,accept").setAction(0).enableSortResults().setImageSizes(new ImageSizes(getItemImageSize()));
        params.setSortField("status,owner,relations.profiles.username," + Cloudinary.toSelect("relations.profiles.media.thumb"))
            .setFilterWithActive("relations.profiles", true)
            .setPage(page).setLimit(0);
        return params;
    }

    private void loadMembers(int page) {
        if (!membersWrapper.updatePage(page)) {
            return;
        }

        runJob(buildMembersParams(page).createJob(), false);
    }

    private GetProfilesFilteredJob.GetProfilesFilteredJobParams buildMembersParams(int page) {
        // Tagged with instanceId, which onLoadMembersData uses to route the reply to showMembers.
        GetProfilesFilteredJob.GetProfilesFilteredJobParams params = GetProfilesFilteredJob.newParams(instanceId);
        if (!Empty.isEmpty(searchText)) {
            // With text, member names are matched in username, first_name and last_name.
            params.setTagFilter(searchText).setZone("username,first_name,last_name");
        }

        if (BuildConfig.ALWAYS_TRUE) {
            FilterModel model = new FilterModel();
            // With ALWAYS_TRUE set, the settings-based mandatory filters supply search term,
            // interest filter and country.
            model.addMandatoryFilters(settings);
            params.setSearchTerm(model.country).setInterestFilter(model.forcedProject).setCountry(model.locationId);
        }

        params.setSortField("username," + Cloudinary.toSelect("media.thumb"))
                .setSort(Sort.HAS_AVATAR)
                .setPage(page).setLimit(pageSize);
        return params;
    }

    private void loadPartners(int page) {
        if (!partnersWrapper.updatePage(page)) {
            return;
        }

        runJob(buildPartnersParams(page).createJob(), false);
    }

    private GetProfilesFilteredJob.GetProfilesFilteredJobParams buildPartnersParams(int page) {
        // Rebuilt on every call and tagged with requestId, so onLoadMembersData can tell partner
        // replies from member replies. Only verified profiles, with excludeNullCountry, are asked
        // for.
        profilesParams = GetProfilesFilteredJob.newParams(requestId).setVerified(Boolean.TRUE).excludeNullCountry();
        if (filterModel != null) {
            profilesParams.setGender(filterModel.gender).setLocation(filterModel.city).setTags(filterModel.sport)
                    .setCountry(filterModel.locationId);
        }
        if (!Empty.isEmpty(searchText)) {
            profilesParams.setTagFilter(searchText).setZone("username,first_name,last_name,address.city");
        }
        // Applied after the user filter, so with ALWAYS_TRUE set the mandatory locationId replaces
        // filterModel.locationId through the later setCountry.
        if (BuildConfig.ALWAYS_TRUE) {
            FilterModel model = new FilterModel();
            model.addMandatoryFilters(settings);
            profilesParams.setSearchTerm(model.country).setInterestFilter(model.forcedProject).setCountry(model.locationId);
        }

        profilesParams.setSortField("train2gether,username,birthdate,is_professional,profession,sub_profession,sub_sub_profession,profession_data.description,poi.title," + Cloudinary.toSelect("media.thumb"))
                .setFilterWithActive("poi", true)
                .setLanguage(settings.profileId)
                .setSort(Sort.DATE_ACTIVATED)
                .setPage(page).setLimit(pageSize);
        return profilesParams;
    }

    @OnClick(R.id.sports)
    protected void homeSportsClick() {
        selectTab(0);
    }

    @OnClick(R.id.nutrition)
    protected void homeNutritionClick() {
        selectTab(1);
    }

    @OnClick(R.id.workout)
    protected void homeWorkoutClick() {
        selectTab(2);
    }

    /**
     * Does nothing until custom tags have loaded. Otherwise swaps the three category buttons for
     * the tag list and opens level p; sports, nutrition and workout pass 0, 1 and 2. onBackPressed
     * brings the buttons back once the tree is at its root.
     */
    private void selectTab(int p) {
        if (tagsAdapter == null) {
            return;
        }

        nutrition.setVisibility(View.GONE);
        workout.setVisibility(View.GONE);
        sports.setVisibility(View.GONE);

        tags_list.setVisibility(View.VISIBLE);

        tagsAdapter.selectLevel(p);
    }

    @OnClick(R.id.news_count)
    void onNewsCountClick() {
        // Each count handler sets section before showResults, which reads it to pick the source
        // wrapper, layout and page size.
        section = 1;
        showResults();
    }

    @OnClick(R.id.wod_count)
    void onWodCountClick() {
        section = 2;
        showResults();
    }

    @OnClick(R.id.members_count)
    void onMembersCountClick() {
        section = 3;
        showResults();
    }

    @OnClick(R.id.train_together_count)
    void onTrainTogetherCountClick() {
        section = 6;
        showResults();
    }

    @OnClick(R.id.gyms_count)
    void onGymsCountClick() {
        section = 4;
        showResults();
    }

    @OnClick(R.id.tagsresult_count)
    void onTagsCountClick() {
        // Opens the tag search screen for the matched tag; without a match the click is ignored.
        if (selectedTag == null) {
            return;
        }
        TagsSearchNewActivity.start(getContext(), -1, selectedTag.tag, selectedTag.id);
    }

    @OnClick(R.id.partners_filter)
    void onPartnersFilterClick() {
        // The dialog gets a copy of the current filter, or null before any filter was chosen.
        TrainTogetherFilter model = filterModel != null ? new TrainTogetherFilter(filterModel) : null;
        TrainTogetherFilterDialog.showTrainTogetherFilter(getChildFragmentManager(), model, new SimpleValueCallback<TrainTogetherFilter>() {
            @Override
            public void onValueReceived(TrainTogetherFilter fromResult) {
                // The filter is created on demand, the six chosen values are copied in, and
                // partners reload from page 1 with them.
                if (filterModel == null) {
                    filterModel = new FilterModel();
                }
                filterModel.gender = fromResult.gender;
                filterModel.locationId = fromResult.studioId;
                filterModel.locationName = fromResult.studioName;
                filterModel.city = fromResult.city;
                filterModel.cityFull = fromResult.cityFull;
                filterModel.sport = fromResult.sport;
                loadPartners(1);
            }
        });
    }

    private void showResults() {
        // The detail wrapper and its adapter are created on first use and reused for every section
        // after that.
        if (detailsWrapper == null) {
            detailsAdapter = new SearchAdapter(getContext());
            detailsWrapper = new RecyclerWrapperApi<>(details_list, detailsAdapter, false);
            detailsWrapper.setOnItemClickListener(this::openDetailItem);
            detailsWrapper.addScrollListener(this::loadByTab);
        }
        // The shared detail adapter draws rows by section, so the view type must change before
        // items are set.
        detailsAdapter.setViewType(section);
        details_list.setVisibility(View.VISIBLE);
        scroll_list.setVisibility(View.GONE);

        List<SearchResultModel> items = null;
        switch (section) {
            case 1: {
                // Copying the page and more-items flag lets the detail list continue paging where
                // the overview list stopped.
                detailsWrapper.currentPage = newsWrapper.currentPage;
                detailsWrapper.hasMoreItems = newsWrapper.hasMoreItems;
                items = newsWrapper.getItems();
                break;
            }
            case 2: {
                detailsWrapper.currentPage = wodWrapper.currentPage;
                detailsWrapper.hasMoreItems = wodWrapper.hasMoreItems;
                items = wodWrapper.getItems();
                break;
            }
            case 3: {
                // pageSize is raised to 30 and the first member page is requested again, so that
                // request and later detail pages use 30. onBackPressed restores 10 or 20.
                pageSize = 30;
                detailsWrapper.currentPage = membersWrapper.currentPage;
                detailsWrapper.hasMoreItems = membersWrapper.hasMoreItems;
                items = membersWrapper.getItems();
                // Only when more members exist is page 1 fetched again at size 30; otherwise the
                // overview rows are shown as they are.
                if (membersWrapper.hasMoreItems) {
                    loadMembers(1);
                }
                break;
            }
            case 4: {
                detailsWrapper.currentPage = gymsWrapper.currentPage;
                detailsWrapper.hasMoreItems = gymsWrapper.hasMoreItems;
                items = gymsWrapper.getItems();
                break;
            }
            case 6: {
                pageSize = 30;
                detailsWrapper.currentPage = trainTogetherWrapper.currentPage;
                detailsWrapper.hasMoreItems = trainTogetherWrapper.hasMoreItems;
                items = trainTogetherWrapper.getItems();
                if (trainTogetherWrapper.hasMoreItems) {
                    // Train together asks for the page after the current one rather than page 1.
                    loadTrainTogether(trainTogetherWrapper.currentPage + 1);
                }
                break;
            }
            case 10: {
                pageSize = 30;
                detailsWrapper.currentPage = partnersWrapper.currentPage;
                detailsWrapper.hasMoreItems = partnersWrapper.hasMoreItems;
                items = partnersWrapper.getItems();
                // Partners, like members, fetch page 1 again at the larger size when more exist.
                if (partnersWrapper.hasMoreItems) {
                    loadPartners(1);
                }
                break;
            }
        }

        // Set after section is known, so grid sections get the four-column grid and the others the
        // list.
        detailsWrapper.setLayoutManager(createLayoutManager());
        // items stays null for a section with no case here, and the detail list then keeps what it
        // had.
        if (items != null) {
            detailsWrapper.setItems(items);
        }
        detailsWrapper.resetScroll();
    }

    /**
     * Scroll callback of details_list: forwards the page to the current section's loader, whose
     * show method copies results into detailsWrapper while section still matches. Section 0 loads
     * nothing.
     */
    private void loadByTab(int page) {
        switch (section) {
            case 1: {
                loadNews(page);
                break;
            }
            case 2: {
                loadWod(page);
                break;
            }
            case 3: {
                loadMembers(page);
                break;
            }
            case 4: {
                loadGyms(page);
                break;
            }
            case 6: {
                loadTrainTogether(page);
                break;
            }
            case 10: {
                loadPartners(page);
                break;
            }
        }
    }

    /**
     * Opens the screen for the row's source, cast to the type the section holds; train-together
     * sources become a Profile first. Members and partners pass prefs.getProfileId(), train
     * together passes settings.profileId.
     */
    private void openDetailItem(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        switch (section) {
            case 1: {
                MagazineDetailsActivity.startWithNews(getActivity(), (News) item.source);
                break;
            }
            case 2: {
                PlaylistsDetailsActivity.start(getActivity(), (Playlist) item.source);
                break;
            }
            case 3: {
                BaseProfileActivityNew.startProfileActivity(getContext(), (Profile) item.source, prefs.getProfileId());
                break;
            }
            case 4: {
                GymDetailsActivity.startFromFragment(this, (Poi) item.source);
                break;
            }
            case 6: {
                Profile profile = Profile.fromTrainTogether((TrainTogetherProfile) item.source);
                BaseProfileActivityNew.startProfileActivity(getContext(), profile, settings.profileId);
                break;
            }
            case 10:
            case 9: {
                BaseProfileActivityNew.startProfileActivity(getContext(), (Profile) item.source, prefs.getProfileId());
                break;
            }
        }
    }

    // Event - UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(GetCustomTagsJob.GetCustomTagsEvent event) {
        // Delivered on the main thread, so the adapter is used directly. Failed replies or replies
        // for another instance are ignored; the first result builds the tag adapter and wrapper,
        // later ones replace the tags.
        if (!event.isSuccessfulFor(instanceId)) {
            return;
        }

        if (tagsAdapter == null) {
            tagsAdapter = new TagsGroupsAdapter(getContext(), event.data);
            tagsWrapper = new RecyclerWrapper<>(tags_list, tagsAdapter, false, false);
            tagsWrapper.disableItemAnimator();
            tagsWrapper.setOnItemClickListener(SearchFragment::onTagClick);
        } else {
            tagsAdapter.setTags(event.data, getContext());
        }
    }

    // Event - posting thread
    @Subscribe
    public void onLoadNewsData(OnGetNewsListEvent event) {
        // Runs on the posting thread: rows are built here and only the view update goes to the UI
        // thread through postToUi.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A true result from handleErrorFor ends handling without touching the list.
        if (event.handleErrorFor(getActivity(), instanceId)) {
            return;
        }
        List<SearchResultModel> all = SearchResultModel.buildListNews(event.data, prettyTime, false);
        postToUi(() -> showNews(all, event));
    }

    /**
     * Checks the activity before posting and again inside the runnable, since it can finish in
     * between; a missing or finishing activity drops the update.
     */
    private void postToUi(Runnable r) {
        Activity a = getActivity();
        if (a == null || a.isFinishing()) {
            return;
        }
        a.runOnUiThread(() -> runIfActive(r));
    }

    private void runIfActive(Runnable r) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            r.run();
        }
    }

    private void showNews(List<SearchResultModel> models, OnGetNewsListEvent event) {
        news_progress.setVisibility(View.GONE);
        newsWrapper.setItemsWithViews(models, event.page, pageSize, news_wrapper);
        // The detail list mirrors these results only while the news section is open.
        if (section == 1) {
            detailsWrapper.setItemsWithPageSize(models, event.page, pageSize);
        }
    }

    // Event - posting thread
    @Subscribe
    public void onLoadTagsData(SearchTagsJob.SearchTagsJobEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (event.handleErrorFor(getActivity(), instanceId)) {
            return;
        }
        List<SearchResultModel> all = SearchResultModel.buildListTags(event.data);
        postToUi(() -> showTags(all, event));
    }

    private void showTags(List<SearchResultModel> models, SearchTagsJob.SearchTagsJobEvent event) {
        tagsresult_progress.setVisibility(View.GONE);
        tagsResultWrapper.setItemsWithViews(models, event.page, pageSize, tagsresult_wrapper);
        if (section == 5) {
            detailsWrapper.setItemsWithPageSize(models, event.page, pageSize);
        }
    }

    // Event - posting thread
    @Subscribe
    public void onLoadMembersData(OnGetProfilesEvent event) {
        // Members and partners share this event type: instanceId marks member replies from
        // buildMembersParams, requestId marks partner replies from buildPartnersParams, and any
        // other id is ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (Compare.isEqual(event.eventId, instanceId)) {
            if (event.handleErrorFor(getActivity(), instanceId)) {
                return;
            }
            List<SearchResultModel> all = SearchResultModel.buildListProfile(event.data, getItemImageSize());
            postToUi(() -> showMembers(all, event));
        } else if (Compare.isEqual(event.eventId, requestId)) {
            if (event.handleErrorFor(getActivity(), requestId)) {
                return;
            }
            List<SearchResultModel> all = SearchResultModel.buildListProfile(event.data, getItemImageSize());
            postToUi(() -> showPartners(all, event));
        }
    }

    private void showMembers(List<SearchResultModel> models, OnGetProfilesEvent event) {
        members_progress.setVisibility(View.GONE);
        membersWrapper.setItemsWithViews(models, event.page, pageSize, members_wrapper);
        if (section == 3) {
            detailsWrapper.setItemsWithPageSize(models, event.page, pageSize);
        }
    }

    private void showPartners(List<SearchResultModel> models, OnGetProfilesEvent event) {
        partners_progress.setVisibility(View.GONE);
        partnersWrapper.setItemsWithViews(models, event.page, pageSize, partners_wrapper);
        if (section == 10) {
            detailsWrapper.setItemsWithPageSize(models, event.page, pageSize);
        }
    }

    // Event - posting thread
    @Subscribe
    public void getTrainTogetherEvent(TrainTogetherJob.TrainTogetherEvent event) {
        // Only replies for this instance are handled.
        if (!Compare.isEqual(event.eventId, instanceId)) {
            return;
        }
        if (event.showError(getActivity())) {
            // A failed first page hides the whole train-together block; a failed later page leaves
            // the shown rows as they are.
            if (event.page == 1) {
                postToUi(this::hideTrainTogether);
            }
            return;
        }
        List<SearchResultModel> all = event.data.searchResults;
        postToUi(() -> showTrainTogether(all, event));
    }

    private void showTrainTogether(List<SearchResultModel> all, TrainTogetherJob.TrainTogetherEvent event) {
        train_together_progress.setVisibility(View.GONE);
        // Page size 0 matches the limit 0 set in buildTrainTogetherParams.
        trainTogetherWrapper.setItemsWithViews(all, event.page, 0, train_together_wrapper);
        if (section == 6) {
            detailsWrapper.setItemsWithPageSize(all, event.page, 0);
        }
    }

    private void hideTrainTogether() {
        train_together_progress.setVisibility(View.GONE);
        train_together_wrapper.setVisibility(View.GONE);
    }

    // Event - posting thread
    @Subscribe
    public void onLoadGymsData(OnSearchPoiEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (event.handleErrorFor(getActivity(), instanceId)) {
            return;
        }
        List<SearchResultModel> all = SearchResultModel.buildListPoi(event.data);
        // Drops incoming locations whose id is already listed: shown ids {a, b} and incoming [b,
        // c] leave [c]. Rows with an empty id never enter the set.
        List<SearchResultModel> alreadyDisplayed = gymsWrapper.getItems();
        if (!Empty.isEmptyCollection(all) && !Empty.isEmptyCollection(alreadyDisplayed)) {
            HashSet<String> displayedIds = new HashSet<>();
            for (SearchResultModel existing : alreadyDisplayed) {
                if (!Empty.isEmpty(existing.id)) {
                    displayedIds.add(existing.id);
                }
            }
            for (Iterator<SearchResultModel> it = all.iterator(); it.hasNext(); ) {
                SearchResultModel current = it.next();
                if (displayedIds.contains(current.id)) {
                    it.remove();
                }
            }
        }
        postToUi(() -> showGyms(all, event));
    }

    private void showGyms(List<SearchResultModel> all, OnSearchPoiEvent event) {
        gyms_progress.setVisibility(View.GONE);
        gymsWrapper.setItemsWithViews(all, event.page, pageSize, gyms_wrapper);
        // Computed from the raw event.data size, before duplicates were dropped: at pageSize 20 a
        // reply of 20 with 5 duplicates shows 15 rows and still allows another page.
        gymsWrapper.hasMoreItems = !Empty.isEmptyCollection(event.data) && event.data.size() >= pageSize;
        // Any selected locations in the configuration stop paging of this list.
        if (configuration.hasSelectedLocations()) {
            gymsWrapper.hasMoreItems = false;
        }
        if (section == 4) {
            detailsWrapper.setItemsWithPageSize(all, event.page, pageSize);
        }
    }

    // Event - posting thread
    @Subscribe
    public void onGetPlaylistsListEvent(GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (event.handleErrorFor(getActivity(), instanceId)) {
            return;
        }
        // Playlist rows use the header image size, not the section-based item size.
        List<SearchResultModel> all = SearchResultModel.buildListPlaylists(event.data, getHeaderImageSize());
        postToUi(() -> showWod(all, event));
    }

    private void showWod(List<SearchResultModel> all, GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        wod_progress.setVisibility(View.GONE);
        wodWrapper.setItemsWithViews(all, event.page, pageSize, wod_wrapper);
        if (section == 2) {
            detailsWrapper.setItemsWithPageSize(all, event.page, pageSize);
        }
    }

    private void onNewsItemClick(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        // The overview click handlers open the same screens as openDetailItem does for their
        // section.
        MagazineDetailsActivity.startWithNews(getActivity(), (News) item.source);
    }

    private void onWodItemClick(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        PlaylistsDetailsActivity.start(getActivity(), (Playlist) item.source);
    }

    private void onMemberItemClick(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        BaseProfileActivityNew.startProfileActivity(getContext(), (Profile) item.source, prefs.getProfileId());
    }

    private void onPartnerItemClick(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        // Passes a ListPosition holding the partner wrapper, the last partner params, the tapped
        // position and pageSize, keyed by requestId in sharedStorage.
        TrainTogetherActivity.launchForResult(this, getItemImageSize(),
                sharedStorage, requestId,
                new ListPosition<>(partnersWrapper, profilesParams, position, pageSize),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // On return, a ListPosition found under requestId restores page,
                        // more-items flag and rows, so paging continues from where the other
                        // screen stopped; with nothing stored the list stays as it was.
                        ListPosition lastPosition = (ListPosition) sharedStorage.take(requestId);
                        if (lastPosition != null) {
                            profilesParams.page = lastPosition.currentPage;
                            partnersWrapper.setCurrentPage(lastPosition.currentPage);
                            partnersWrapper.hasMoreItems = lastPosition.hasMore;
                            partnersWrapper.setItems(lastPosition.items);
                        }
                    }
                }
        );
    }

    private void onTrainTogetherItemClick(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        // Train-together rows become a Profile and open with settings.profileId, as section 6 does
        // in openDetailItem.
        BaseProfileActivityNew.startProfileActivity(getContext(), Profile.fromTrainTogether((TrainTogetherProfile) item.source), settings.profileId);
    }

    private void onGymItemClick(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        GymDetailsActivity.startFromFragment(this, (Poi) item.source);
    }

    @Override
    public boolean onBackPressed() {
        // A detail section is left first: section goes back to 0, pageSize back to 10 or 20 by the
        // text, and the overview shows again.
        if (section > 0) {
            section = 0;
            if (Empty.isEmpty(searchText)) {
                pageSize = 10;
            } else {
                pageSize = 20;
            }
            details_list.setVisibility(View.GONE);
            scroll_list.setVisibility(View.VISIBLE);
            return true;
        }
        // Otherwise the tag tree moves up one level; reaching rootTag restores the three category
        // buttons and hides the tag list.
        if (tagsAdapter != null) {
            CustomTag go = tagsAdapter.goUp();
            if (go != null) {
                if (go == tagsAdapter.rootTag) {
                    nutrition.setVisibility(View.VISIBLE);
                    workout.setVisibility(View.VISIBLE);
                    sports.setVisibility(View.VISIBLE);
                    tags_list.setVisibility(View.GONE);
                }
                return true;
            }
        }
        // Returning false lets the host handle the press when neither a section nor a tag level
        // was open.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read before the view exists; afterViewReady puts the text into the field and
        // onFirstStart searches for it. A missing key gives empty text.
        Bundle bundle = getArguments();
        if (null != bundle) {
            searchText = bundle.getString("EXTRA_STRING", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 243 the StreamItem kept under instanceId, the key openWoymDetail shares
        // with, is taken back and applied to the tag-result adapter.
        if (requestCode == 243) {
            StreamItem student = (StreamItem) sharedStorage.take(instanceId);
            if (student != null) {
                ((SearchAdapter) tagsResultWrapper.adapter).applyStreamItem(student);
            }
        }
    }

    private void openWoymDetail(SearchResultModel item, int position, View v, RecyclerView.ViewHolder holder) {
        // Shares the row's source with the detail screen through sharedStorage under instanceId,
        // and asks for comments or details only when the StreamItem has not loaded them.
        WOYMDetailActivity.Builder builder = new WOYMDetailActivity.Builder(this).setSharedKey(instanceId, sharedStorage, item.source);
        StreamItem source = (StreamItem) item.source;
        if (!source.commentsLoaded) {
            builder.setLoadComments();
        }
        if (!source.detailsLoaded) {
            builder.setLoadDetails();
        }
        builder.start();
    }
}
