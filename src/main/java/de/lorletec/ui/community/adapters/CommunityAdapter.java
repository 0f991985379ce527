/*
 * Feeds a community RecyclerView: one header row with profile tabs, an influencer list, a
 * train-together list and a partner list, followed by profile thumbnail rows. The adapter creates
 * a single CommunityProfilesViewHolder for view type 2 and reuses it. Binding the ad header calls
 * refresh, which queues background jobs for the influencer and partner lists, while the holder's
 * constructor queues the first train-together page. Each list's job carries a random request id,
 * and a ProfilesSubscriber on the event bus routes results back by that id, moving to the main
 * thread before touching views. The shared filterModel is written by setFilter or the filter
 * dialog and read each time profile or partner pages are requested.
 */
package de.lorletec.ui.community.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.cache.ListPosition;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.user.Profile;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.community.FilterModel;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.home.profiles.HomeProfilesPagesAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.RecyclerWrapperApi;
import de.lorletec.utils.ad.AdRecyclerAdapter;
import de.sportcenter.R;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ordinary items are Profile rows bound by CommunityViewHolder; the ad header slot of
 * AdRecyclerAdapter holds the profiles holder instead.
 */
public class CommunityAdapter extends AdRecyclerAdapter<Profile, RecyclerWrapper.RecyclerViewHolder> {

    /**
     * These fields are filled by CommunityAdapter_MembersInjector, not by the constructor, so they
     * are null until injection has run.
     */
    @Inject
    Settings settings;
    @Inject
    JobManager jobManager;
    @Inject
    EventBus eventBus;
    @Inject
    GlideUtils glideUtils;
    @Inject
    SharedStorage sharedStorage;

    private RequestManager requestManager;
    private FragmentManager fragmentManager;
    /**
     * When false, the tabs, pager and influencer list are hidden and never loaded, and setFilter
     * ignores any model.
     */
    private boolean filterEnabled;
    /**
     * Stays null unless the context is a ComponentActivity; then partner clicks, partner updates
     * and profile events are ignored, and the subscriber is never unregistered.
     */
    private ComponentActivity activity;

    /**
     * Null means no filter. A non-null model also keeps the partner list visible when its first
     * page comes back empty.
     */
    public FilterModel filterModel;
    /**
     * Cached so that the adapter has at most one profiles holder however often view type 2 is
     * created.
     */
    private CommunityProfilesViewHolder profilesHolder;

    public CommunityAdapter(boolean filterEnabled, FragmentManager fragmentManager, Context context) {
        super(context, R.layout.view_community_item);
        this.filterEnabled = filterEnabled;
        this.requestManager = Glide.with(context);
        this.fragmentManager = fragmentManager;
        // The activity is needed for runOnUiThread, for its lifecycle and for launching
        // TrainTogetherActivity for a result.
        if (context instanceof ComponentActivity) {
            this.activity = (ComponentActivity) context;
        }
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder createViewHolder(View v, int viewType) {
        // view type 2 is the single profiles header, reused once created
        if (viewType == 2) {
            // Views inflated later for type 2 are dropped and the first holder is returned, so its
            // subscriber, wrappers and request ids stay the same.
            if(profilesHolder == null){
                profilesHolder = new CommunityProfilesViewHolder(v);
            }
            return profilesHolder;
        }
        return new CommunityViewHolder(v);
    }

    public void setFilter(FilterModel model){
        // The model is kept only when filtering is enabled and adPosition is not negative;
        // otherwise the call changes nothing. It takes effect on the next refresh or page load,
        // not at once.
        if(filterEnabled && adPosition >= 0) {
            this.filterModel = model;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Type 2 inflates the profiles pager layout; every other type falls back to the superclass
        // choice.
        if (viewType == 2) {
            return R.layout.fragment_community_profiles_pager;
        }
        return super.getLayoutId(viewType);
    }

    @Override
    protected boolean hasAdHeader() {
        return true;
    }

    @Override
    protected void onBindAdViewHolder(RecyclerWrapper.RecyclerViewHolder h) {
        // The cast requires the header slot to hold a CommunityProfilesViewHolder; each bind
        // reloads its lists from page 1.
        CommunityProfilesViewHolder holder = (CommunityProfilesViewHolder) h;
        holder.refresh();
    }

    /**
     * Owns the header's lists. Each list has a wrapper for paging and clicks, and a request id so
     * that results on the shared event bus can be matched to the list that asked for them. It is
     * an inner class because it reads the adapter's injected services, activity and filterModel.
     */
    public class CommunityProfilesViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.profiles_tabs)
        TabLayoutAuto profiles_tabs;
        @BindView(R.id.profiles_pager)
        ViewPager profiles_pager;
        @BindView(R.id.influencers)
        RecyclerView fnScoreRv;
        @BindView(R.id.influencers_title)
        TextView influencersTitle;
        @BindView(R.id.influencersDiv)
        View influencersDiv;
        @BindView(R.id.train_together)
        RecyclerView train_togetherRv;
        @BindView(R.id.train_together_title)
        TextView train_togetherTitle;
        @BindView(R.id.partners)
        RecyclerView partnersRv;
        @BindView(R.id.partners_title)
        TextView partnersTitle;
        @BindView(R.id.filter)
        MaterialButton filter;

        /**
         * One random id per list. The ids last as long as the holder, so every page of the same
         * list shares one id.
         */
        final private String trainTogetherRequestId = UUID.randomUUID().toString();
        final private String profilesRequestId = UUID.randomUUID().toString();
        private final String partnersRequestId = UUID.randomUUID().toString();
        /**
         * Kept from the latest partners load so that onPartnerClick can hand it to the next screen
         * and set its page afterwards; null until loadPartners first gets past its page check.
         */
        private GetProfilesFilteredJob.GetProfilesFilteredJobParams partnersParams;
        /**
         * Created only when filterEnabled is true, like profilesWrapper; both stay null otherwise.
         */
        private HomeProfilesPagesAdapter pagesAdapter;
        private RecyclerWrapperApi<Profile, ProfilesAdapter.ProfilesViewHolder> profilesWrapper;
        private RecyclerWrapperApi<SearchResultModel, SearchAdapter.ViewHolder> partnersWrapper;
        private RecyclerWrapper<Profile, ProfilesAdapter.ProfilesViewHolder> trainTogetherWrapper;
        private ImageSize imageSize;

        // public: EventBus calls the subscriber methods by reflection, as on the device
        public class ProfilesSubscriber {


                /**
                 * Hands the event and the value 20 to the influencer wrapper, then shows the list
                 * and its title only if the wrapper holds items afterwards.
                 */
                private void updateInfluencers(OnGetProfilesEvent event) {
                    profilesWrapper.handleEvent(event, 20);
                    if (profilesWrapper.isEmpty()) {
                        fnScoreRv.setVisibility(View.GONE);
                        influencersTitle.setVisibility(View.GONE);
                    } else {
                        fnScoreRv.setVisibility(View.VISIBLE);
                        influencersTitle.setVisibility(View.VISIBLE);
                    }
                }

                /**
                 * Runs on the UI thread. The partner list is hidden only for an empty first page
                 * with no filter set; for example, an empty page 1 with a filter still shows the
                 * list and passes it the empty result, as it does with every later page, along
                 * with the page number and default page size.
                 */
                private void updatePartners(OnGetProfilesEvent event, List<SearchResultModel> partners) {
                    // The activity may finish between posting and running this runnable, so the
                    // check is repeated here.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (event.page == 1 && Empty.isEmpty(partners) && filterModel == null) {
                        partnersRv.setVisibility(View.GONE);
                        partnersTitle.setVisibility(View.GONE);
                    } else {
                        partnersRv.setVisibility(View.VISIBLE);
                        partnersTitle.setVisibility(View.VISIBLE);
                        partnersWrapper.setItemsWithPageSize(partners, event.page, GetProfilesFilteredJob.DEFAULT_PAGE_SIZE);
                    }
                }

                /**
                 * EventBus delivers this on the main thread, so views are updated directly.
                 */
                @Subscribe(threadMode = ThreadMode.MAIN)
                public void getTrainTogetherEvent(TrainTogetherJob.TrainTogetherEvent event) {
                    // Only results for this holder's train-together request are handled.
                    if (!Compare.equalsOrBothEmpty(event.eventId, trainTogetherRequestId)) {
                        return;
                    }

                    // When showError returns true for a first page, the title and list are hidden;
                    // for later pages the items already loaded stay.
                    if (event.showError(fnScoreRv.getContext())) {
                        if (event.page == 1) {
                            train_togetherTitle.setVisibility(View.GONE);
                            train_togetherRv.setVisibility(View.GONE);
                        }
                    } else {
                        // Null data is passed on as a null list, because reading profiles from a
                        // null result would throw.
                        if (event.data == null) {
                            trainTogetherWrapper.setItemsWithViews(null, event.page, 0, train_togetherTitle, train_togetherRv);
                        } else {
                            trainTogetherWrapper.setItemsWithViews(((TrainTogetherJob.TrainTogetherResult) event.data).profiles, event.page, 0, train_togetherTitle, train_togetherRv);
                        }
                    }
                }

                /**
                 * No thread mode is given, so this runs on the posting thread, which is why view
                 * work is posted with runOnUiThread.
                 */
                @Subscribe
                public void onGetProfilesEvent(OnGetProfilesEvent event) {
                    // handleErrorFor receives both of this holder's profile request ids; a true
                    // result ends handling here.
                    if (event.handleErrorFor(activity, partnersRequestId, profilesRequestId)) {
                        return;
                    }
                    if (activity != null && !activity.isFinishing()) {
                        // Any event that passes handleErrorFor and is not the influencers request is
                        // treated as a partners result, and its data is cast to a list of
                        // profiles.
                        if (event.eventId.equals(profilesRequestId)) {
                            activity.runOnUiThread(() -> updateInfluencers(event));
                        } else {
                            // The list is built before the runnable is posted; getImageSize reads
                            // resources from activity, which is non-null at this point.
                            List<SearchResultModel> partners = SearchResultModel.buildListProfile((List<Profile>) event.data, getImageSize());
                            activity.runOnUiThread(() -> updatePartners(event, partners));
                        }
                    }
                }
        }

        /**
         * Builds the wrappers, subscribes to results and starts the first train-together load. It
         * reads settings, eventBus and jobManager, so the adapter must be injected before its
         * first type 2 view is created.
         */
        public CommunityProfilesViewHolder(final View v) {
            super(v);
            if (filterEnabled) {
                pagesAdapter = new HomeProfilesPagesAdapter(v.getContext(), settings.profileId);
                // Keeps two pages on each side of the current one alive in the pager.
                profiles_pager.setOffscreenPageLimit(2);
                profiles_pager.setAdapter(pagesAdapter);
                profiles_tabs.setupWithViewPager(profiles_pager);

                profilesWrapper = new RecyclerWrapperApi<>(fnScoreRv, new ProfilesAdapter(v.getContext()), false, false);
                profilesWrapper.setOnItemClickListener((profile, position, view, holder) -> onProfileClick(profile, position, view, holder));
                // Scrolling the influencer list requests further pages through loadProfiles.
                profilesWrapper.addScrollListener(page -> loadProfiles(page));
            } else {
                //hide the home texts
                profiles_tabs.setVisibility(View.GONE);
                profiles_pager.setVisibility(View.GONE);
                fnScoreRv.setVisibility(View.GONE);
                influencersTitle.setVisibility(View.GONE);
                influencersDiv.setVisibility(View.GONE);
            }

            // Partner and train-together lists exist in both modes, unlike the influencer list
            // above.
            partnersWrapper = new RecyclerWrapperApi<>(partnersRv, new SearchAdapter(activity, 2 * 4), false, false);
            partnersWrapper.setOnItemClickListener((profile, position, view, holder) -> onPartnerClick(profile, position, view, holder));
            partnersWrapper.addScrollListenerWithThreshold(2, page -> loadPartners(page));

            // The train-together list uses a plain RecyclerWrapper fed by getTrainTogetherEvent
            // through setItemsWithViews.
            trainTogetherWrapper = new RecyclerWrapper<>(train_togetherRv, new ProfilesAdapter(v.getContext()), false, false);
            trainTogetherWrapper.setOnItemClickListener((profile, position, view, holder) -> onTrainTogetherProfileClick(profile, position, view, holder));
            trainTogetherWrapper.addScrollListenerWithThreshold(2, page -> loadTrainTogether(page));

            // The subscriber is registered here and unregistered when the activity is destroyed;
            // without an activity it lives as long as the event bus holds it.
            final ProfilesSubscriber subscriber = new ProfilesSubscriber();
            eventBus.register(subscriber);
            if (activity != null) {
                // Only ON_DESTROY is acted on, and it removes the subscriber from the bus.
                activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        eventBus.unregister(subscriber);
                    }
                });
            }

            final Context ctx = v.getContext();
            // The filter button takes the streams_primary color resource normally and the
            // configuration's primaryColor when debug is enabled.
            final ColorStateList color = (!settings.configuration.isDebugEnabled())
                    ? ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.streams_primary))
                    : ColorStateList.valueOf(settings.configuration.primaryColor);
            ViewCompat.setBackgroundTintList(filter, color);

            // Train-together loads at once, while the influencer and partner lists wait for
            // refresh from onBindAdViewHolder.
            loadTrainTogether(1);
        }

        /**
         * When updatePage returns false, the wrapper has refused the page and no job is queued.
         * The job asks for pending and accepted relations, with sorting on and the listed fields
         * selected.
         */
        private void loadTrainTogether(final int page) {
            if (!trainTogetherWrapper.updatePage(page)) {
                return;
            }
            jobManager.addJobInBackground(TrainTogetherJob.newParams(trainTogetherRequestId)
                    .setStatus("pending,accept").enableSortResults()
                    .setAction(4).setSortField("status,owner,relations.profiles.username," + Cloudinary.toSelect("relations.profiles.media.thumb"))
                    .setFilterWithActive("relations.profiles", true)
                    .setPage(page).setLimit(0).createJob());
        }

        /**
         * Computed once, on first use, as a square from the community_profile_item dimension; a 96
         * px dimension gives a 96 by 96 ImageSize. Callers must have a non-null activity.
         */
        private ImageSize getImageSize() {
            if (imageSize == null) {
                int dim = SystemUtils.getDimenPixelSize(activity.getResources(), R.dimen.community_profile_item);
                imageSize = new ImageSize(dim, dim);
            }
            return imageSize;
        }

        /**
         * Opens TrainTogetherActivity with the partner wrapper, the last params and the tapped
         * position packed into a ListPosition. When the result comes back, the callback takes a
         * ListPosition stored under partnersRequestId and, if there is one, copies its page,
         * has-more flag and items into partnersParams and the partner wrapper.
         */
        private void onPartnerClick(SearchResultModel profile, int position, View view, RecyclerView.ViewHolder holder) {
            if (activity == null) {
                return;
            }
            TrainTogetherActivity.launchForResult(activity, getImageSize(), sharedStorage, partnersRequestId,
                    new ListPosition<>(partnersWrapper, partnersParams, position),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            ListPosition<SearchResultModel> listPosition = (ListPosition<SearchResultModel>)
                                    sharedStorage.take(partnersRequestId);
                            // With no entry under the id, the list stays as it was.
                            if (listPosition != null) {
                                // listPosition.currentPage is used as the page number for both the
                                // params and the wrapper.
                                partnersParams.page = listPosition.currentPage;
                                partnersWrapper.setCurrentPage(listPosition.currentPage);
                                partnersWrapper.hasMoreItems = listPosition.hasMore;
                                partnersWrapper.setItems(listPosition.items);
                            }
                        }
                    });
        }

        /**
         * Runs only with filtering enabled and when the wrapper accepts the page. Any filterModel
         * fields narrow the request, and results come back as an OnGetProfilesEvent carrying
         * profilesRequestId.
         */
        private void loadProfiles(int page) {
            if (filterEnabled && profilesWrapper.updatePage(page)) {
                final GetProfilesFilteredJob.GetProfilesFilteredJobParams params = GetProfilesFilteredJob.newParams(profilesRequestId);

                FilterModel model = filterModel;
                if (model != null) {
                    params.setTagFilter(model.username)
                            .setAgeRange(filterModel.age)
                            .setVerified(filterModel.lookingForPartner)
                            .setGender(filterModel.gender)
                            .setLocation(filterModel.city)
                            .setInterestFilter(filterModel.forcedProject)
                            .setCountry(filterModel.locationId);
                }
                jobManager.addJobInBackground(params.setSortValue("-fitpoint_number,-has_avatar")
                        .setPage(page)
                        .setSortField("username,media.thumb.cloudinary_id,media.thumb.imageUrl")
                        .createJob());
            }
        }

        /**
         * Builds fresh params for each accepted page, always limited to verified profiles and
         * excluding a null country, and keeps them in partnersParams for onPartnerClick.
         */
        private void loadPartners(int page) {
            if (!partnersWrapper.updatePage(page)) {
                return;
            }

            partnersParams = GetProfilesFilteredJob.newParams(partnersRequestId)
                    .setVerified(Boolean.TRUE)
                    .excludeNullCountry();
            FilterModel model = filterModel;
            if (model != null) {
                // Unlike the influencer request, this one also filters by sport tags and does not
                // send lookingForPartner.
                partnersParams.setTagFilter(model.username)
                        .setAgeRange(filterModel.age)
                        .setGender(filterModel.gender)
                        .setLocation(filterModel.city)
                        .setTags(filterModel.sport)
                        .setInterestFilter(filterModel.forcedProject)
                        .setCountry(filterModel.locationId);
            }
            String fields = "train2gether,username,birthdate,is_professional,profession,sub_profession,sub_sub_profession,profession_data.description,poi.title," + Cloudinary.toSelect("media.thumb");
            // Pages are requested with DEFAULT_PAGE_SIZE, the same size updatePartners passes to
            // the wrapper.
            jobManager.addJobInBackground(partnersParams
                    .setSort(Sort.DATE_ACTIVATED)
                    .setLanguage(settings.profileId)
                    .setPage(page)
                    .setLimit(GetProfilesFilteredJob.DEFAULT_PAGE_SIZE)
                    .setSortField(fields)
                    .setFilterWithActive("poi", true)
                    .createJob());
        }

        /**
         * Called by the view binding class through its debounced click listener.
         */
        @OnClick(R.id.filter)
        void onFilterClick() {
            // Without a fragment manager the dialog cannot be shown, so the click does nothing.
            if (fragmentManager == null) {
                return;
            }
            TrainTogetherFilter tf = null;
            FilterModel fm = filterModel;
            // The dialog is filled in from the current model; with no model it gets null.
            if (fm != null) {
                tf = new TrainTogetherFilter(fm);
            }
            TrainTogetherFilterDialog.showTrainTogetherFilter(fragmentManager, tf, new SimpleValueCallback<TrainTogetherFilter>() {
                @Override
                public void onValueReceived(TrainTogetherFilter filter) {
                    // The first confirmed filter creates the model. Later ones overwrite only
                    // these six fields, so age, username, lookingForPartner and forcedProject keep
                    // their earlier values.
                    if (filterModel == null) {
                        filterModel = new FilterModel();
                    }
                    filterModel.gender = filter.gender;
                    filterModel.locationId = filter.studioId;
                    filterModel.locationName = filter.studioName;
                    filterModel.city = filter.city;
                    filterModel.cityFull = filter.cityFull;
                    filterModel.sport = filter.sport;
                    // Only the partner list reloads, starting from page 1, after a filter change.
                    loadPartners(1);
                }
            });
        }

        /**
         * Reloads the lists; the pages adapter is given the filter only once a filter exists.
         */
        public void refresh() {
            if (filterEnabled) {
                if (filterModel != null) {
                    // pagesAdapter is non-null here because it is created whenever filterEnabled
                    // is true.
                    pagesAdapter.setFilter(filterModel);
                }
                loadProfiles(1);
            }

            // Partners reload from page 1 on every refresh, in both modes.
            loadPartners(1);
        }

        /**
         * Opens the profile screen for the tapped influencer using the view's context and the
         * settings profileId.
         */
        private void onProfileClick(Profile profile, int position, View view, RecyclerView.ViewHolder holder) {
            BaseProfileActivityNew.startProfileActivity(view.getContext(), profile, settings.profileId);
        }

        /**
         * Opens the profile screen for a tapped train-together profile, the same way as
         * onProfileClick.
         */
        private void onTrainTogetherProfileClick(Profile profile, int position, View view, RecyclerView.ViewHolder holder) {
            BaseProfileActivityNew.startProfileActivity(view.getContext(), profile, settings.profileId);
        }
    }

    /**
     * A plain item row showing one profile's thumbnail; taps go through the listener from
     * createClickListener.
     */
    public class CommunityViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Profile> {

        @BindView(R.id.image)
        ImageView image;

        public CommunityViewHolder(View v) {
            super(v);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(Profile item) {
            // The thumbnail URL is built from the profile's media and id at glideUtils.profileSize
            // and loaded with the adapter's RequestManager, which Glide ties to the context given
            // to the constructor.
            glideUtils.loadThumbnail(requestManager, MediaUtils.getCachedContainerUrl(item.getMedia(), item.getId(), glideUtils.profileSize), image);
        }
    }
}
