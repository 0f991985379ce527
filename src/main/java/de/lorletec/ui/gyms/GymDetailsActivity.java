/*
 * Shows one gym, passed in the intent, and keeps its screen in step with server jobs whose results
 * come back as bus events. setupExtras reads the gym and an optional news item before the views
 * are set up. loadData then starts the gym, members, ratings, news and photo jobs, each tagged
 * with a request id, and the matching @Subscribe handlers filter events by that id. The first gym
 * result replaces the intent's copy and redraws the layout, while later gym results only refresh
 * the rating. Rating a gym the user already rated runs as a delete followed by a create, with the
 * review text held in pendingReview in between.
 */
package de.lorletec.ui.gyms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.TabSelectedListenerAdapter;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.FlavorManager;
import de.lorletec.ui.base.flavors.BaseDetailsActivity;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.gyms.schedule.ScheduleActivity;
import de.lorletec.ui.gyms.tabs.GymMainTabsAdapter;
import de.lorletec.ui.gyms.tabs.GymTabsAdapter;
import de.lorletec.ui.gyms.tabs.RatingsTabCallbacks;
import de.lorletec.ui.gyms.tabs.RatingsTabsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.magazine.adapters.RecommendedListAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.rate.RatingsAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.PoiUtils;
import de.lorletec.utils.ProfileUtils;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

import permissions.dispatcher.PermissionRequest;

/**
 * A gym's page: header, address, opening hours, phone and web site, favourite and "my studio"
 * marks, the tabs information / community / appointments / tickets, the gym's courses, services
 * and member photos, its ratings (the user's own rating and the list) and its news.
 */
public class GymDetailsActivity extends BaseDetailsActivity implements RatingsTabCallbacks {

    /**
     * Limit for the list of everybody's ratings; loadRatings asks only for this first page.
     */
    private static final int RATINGS_PAGE_SIZE = 20;

    @Inject
    AdUtils adUtils;
    @Inject
    Language language;
    @Inject
    AuthDataStore authDataStore;
    /**
     * Gives the tickets page address for this gym in setupMainTabs.
     */
    @Inject
    WebUtils webUtils;

    /**
     * Views from the layout, set by GymDetailsActivity_ViewBinding; any of them may be null when
     * the layout lacks it, so the setup and update methods check them before use.
     */
    TabLayout mainTabs;
    ViewPager2 mainPager;
    ViewGroup tabContainer;
    ViewGroup commentsHeader;
    ViewGroup commentsFooter;
    TextView address;
    View openingHours;
    TextView phone;
    TextView website;
    ImageView favorite;
    Button myStudio;
    TabLayout gymTabs;
    ViewPager2 gymPager;
    TabLayout ratingsTabs;
    ViewPager2 ratingsPager;
    RecyclerView ratingsList;
    View newsWrapper;
    RecyclerView newsList;

    /**
     * Separate request ids route bus events: poiRequestId covers the gym load, the favourite jobs,
     * project data and profile settings; ratingRequestId covers the user's own rating (get, create
     * and delete); ratingsRequestId covers the list of all ratings.
     */
    private final String poiRequestId = UUID.randomUUID().toString();
    private final String ratingRequestId = UUID.randomUUID().toString();
    private final String ratingsRequestId = UUID.randomUUID().toString();
    /**
     * One formatter shared by the rating rows and the news list for their relative times.
     */
    private final PrettyTime prettyTime = new PrettyTime();

    private GymMainTabsAdapter mainTabsAdapter;
    private GymTabsAdapter gymTabsAdapter;
    private RatingsTabsAdapter ratingsTabsAdapter;
    private RecyclerWrapper<StreamItem, RecyclerWrapper.RecyclerViewHolder> ratingsWrapper;
    /**
     * Set from the intent and cleared in setupViews once the news item is opened, so the reference
     * is not kept.
     */
    private News news;
    /**
     * False until the first gym result; onGetPoiByIdEvent uses it to tell that first load, which
     * rebuilds the layout, from the reload after a rating, which only takes the new rating.
     */
    private boolean poiLoaded;
    /**
     * True once the user's rating is known to exist, either found by the own-rating query or just
     * created; onReviewSubmit then deletes before it creates. A successful delete resets it.
     */
    private boolean wasRated;
    /**
     * Review text held across the delete-then-create sequence; null when no submit is waiting.
     */
    private String pendingReview;

    public static void start(Activity activity, Poi poi) {
        activity.startActivity(createIntent(activity, poi));
    }

    public static void startForPoi(Context context, Poi poi) {
        context.startActivity(createIntent(context, poi));
    }

    /**
     * Request code 216: the gym goes back as "EXTRA_POI", so a list of favourites can drop it.
     */
    public static void startFromFragment(Fragment fragment, Poi poi) {
        fragment.startActivityForResult(createIntent(fragment.getContext(), poi), 216);
    }

    /**
     * Opens the gym of a gym news item and then the news item itself.
     */
    public static void startForNews(Activity activity, News news) {
        // When the news references hold no gym, the extra is null and setupExtras finishes the
        // screen at once.
        Intent intent = createIntent(activity, news.getReferences().getPoi());
        intent.putExtra("EXTRA_NEWS", news);
        activity.startActivity(intent);
    }

    /**
     * The key EXTRA_POI, and EXTRA_NEWS in startForNews, must match the keys setupExtras reads.
     */
    private static Intent createIntent(Context context, Poi poi) {
        Intent intent = new Intent(context, GymDetailsActivity.class);
        intent.putExtra("EXTRA_POI", poi);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gym_details;
    }

    @Override
    protected void setupExtras() {
        Intent intent = getIntent();
        poi = intent.getParcelableExtra("EXTRA_POI");
        news = intent.getParcelableExtra("EXTRA_NEWS");
        // A gym without an id can't be loaded, so the screen closes and the inherited fields below
        // stay unset.
        if (poi == null || Empty.isEmpty(poi.getId())) {
            finish();
            return;
        }
        // These inherited fields identify the object for the base class's shared parts; the
        // intent's gym is used until GetPoiByIdJob returns the full one.
        objectType = ObjectType.POI;
        objectId = poi.getId();
        objectTitle = poi.getTitle();
        baseModel = poi;
        mediaContainer = poi.getMedia();
        location = poi.getLocation();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupMainTabs();
        setupGymTabs();
        setupRatings();
        if (news != null) {
            // the news that opened the gym page is shown on top of it
            FlavorManager.openMagazineDetails(this, news);
            news = null;
        }
    }

    private void setupMainTabs() {
        // Without all three views the main tabs aren't built and mainTabsAdapter stays null, which
        // the later handlers check.
        if (mainTabs == null || mainPager == null || tabContainer == null) {
            return;
        }
        // The appointments address is built from the gym's project and the user's auth token; the
        // tickets address comes from the gym id.
        String appointmentsUrl = WebUtils.buildAppointmentUrl(poi.getProject(), prefs.getAuthToken());
        String ticketsUrl = webUtils.getStudioContent(objectId);
        mainTabsAdapter = new GymMainTabsAdapter(this, prefs, configuration, tabContainer, commentsHeader, commentsFooter,
                true, appointmentsUrl, ticketsUrl, objectId);
        mainPager.setAdapter(mainTabsAdapter);
        // the pager's pages are empty; the chosen tab's view goes into the tab container
        mainPager.setUserInputEnabled(false);
        // Tabs refresh when the adapter's data changes (third argument) and switch without smooth
        // scrolling (fourth); the adapter also supplies each tab's text.
        new TabLayoutMediator(mainTabs, mainPager, true, false, mainTabsAdapter).attach();
        // This listener is what shows a tab: selectTab does the swap for every selection, since
        // the pager itself cannot be swiped.
        mainTabs.addOnTabSelectedListener(new TabSelectedListenerAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mainTabsAdapter.selectTab(tab);
            }
        });
        if (scrollView != null) {
            // The adapter forwards scroll changes so checkLoadMoreComments sees every one of them.
            mainTabsAdapter.setScrollListener(scrollView, (v, x, y, oldX, oldY) -> checkLoadMoreComments(v, x, y, oldX, oldY));
        }
    }

    private void setupGymTabs() {
        if (gymTabs == null || gymPager == null) {
            return;
        }
        gymTabsAdapter = new GymTabsAdapter(this, poi);
        // The courses tab gets index 1 now; the services tab gets index 2 later, when
        // setupLayout(false) finds services on the loaded gym.
        gymTabsAdapter.addCoursesTab(poi, getString(R.string.courses), 1);
        gymPager.setAdapter(gymTabsAdapter);
        // Titles are read from the adapter by position.
        new TabLayoutMediator(gymTabs, gymPager, (tab, position) -> tab.setText(gymTabsAdapter.getTabTitle(position))).attach();
    }

    private void setupRatings() {
        if (ratingsTabs != null && ratingsPager != null) {
            ratingsTabsAdapter = new RatingsTabsAdapter(true, configuration, this);
            // both rating pages stay bound: a submit and the user's rating reach each tab's views
            ratingsPager.setOffscreenPageLimit(1);
            ratingsPager.setAdapter(ratingsTabsAdapter);
            new TabLayoutMediator(ratingsTabs, ratingsPager, ratingsTabsAdapter).attach();
        }
        if (ratingsList != null) {
            // Row clicks go to RatingClicks, which acts only on a tap on the author.
            RatingsAdapter adapter = new RatingsAdapter(this, prefs, prefs.getProfileId(), new RatingClicks(), null,
                    new Handler(Looper.getMainLooper()));
            ratingsWrapper = new RecyclerWrapper<>(ratingsList, adapter, false);
            // The list sits inside the page's scroll view, so nested scrolling is off and the
            // outer view does all the scrolling.
            ratingsList.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected void setupLayout(boolean placeHolder) {
        // onGetPoiByIdEvent calls this with false once the full gym arrives; every step reads poi
        // again, so the views redraw from the new data.
        super.setupLayout(placeHolder);
        if (title != null) {
            title.setText(poi.getTitle());
        }
        setActionBarTitle(poi.getTitle());
        loadHeaderImage();
        setDescription(poi.getDescription());
        if (address != null) {
            address.setText(PoiUtils.formatPoiTitleAddress(poi, true));
        }
        if (phone != null) {
            // The phone and website rows hide when their value is empty; setText runs either way.
            phone.setVisibility(Empty.isEmpty(poi.getPhone()) ? View.GONE : View.VISIBLE);
            phone.setText(poi.getPhone());
        }
        if (website != null) {
            website.setVisibility(Empty.isEmpty(poi.getWebsite()) ? View.GONE : View.VISIBLE);
            website.setText(poi.getWebsite());
        }
        if (openingHours != null) {
            // The hours row shows only when a schedule exists, matching the guard in
            // onOpeningHoursClick.
            openingHours.setVisibility(poi.getHoursSchedule() == null ? View.GONE : View.VISIBLE);
        }
        updateFavorite();
        updateMyStudio();
        // The services tab is added only for the loaded gym (placeHolder false) with a non-empty
        // services list; onGetPoiByIdEvent makes that call only on the first gym result.
        if (!placeHolder && gymTabsAdapter != null && !Empty.isEmptyList(poi.getSafeReferences().services)) {
            gymTabsAdapter.addServicesTab(ServiceItem.fromList(poi.getSafeReferences().services), getString(R.string.services), 2);
        }
        updateRatingTabs();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // All requests start together and their results arrive in any order through the event
        // handlers below; the members job answers under the inherited requestId and the news under
        // requestTag.
        loadPoi();
        runJob(GetPoiMembersJob.newParams(requestId).setKind(objectId).createJob());
        loadRatings();
        // News are filtered by the label "poi:" plus the gym id, for example "poi:42" for the id
        // 42, at most 10 items.
        runJob(GetNewsListJob.newParams(requestTag).setLabel("poi:" + objectId).setLimit(10).createJob());
        loadMorePhotos(1);
    }

    private void loadPoi() {
        // The filter names the references to include with the gym: category, services and both
        // sub-project levels; the services list feeds the services tab.
        runJob(GetPoiByIdJob.createParams(poiRequestId).setKind(objectId)
                .setFilterWithActive("category,services,sub_project,sub_sub_project", true).createJob());
    }

    /**
     * onGetActivitiesEvent tells the two answers apart only by their request ids, so each query
     * needs its own.
     */
    private void loadRatings() {
        // the user's own rating
        runJob(GetActivitiesJob.newParams(ratingRequestId)
                .setObjectType(objectType)
                .setActivityApiType(ActivityApiType.RATE)
                .setTargetId(prefs.getProfileId())
                .setKind(objectId)
                .setSortField("body_str,body_num,body_num_detailed")
                .createJob());
        // everybody's ratings
        runJob(GetActivitiesJob.newParams(ratingsRequestId)
                .setObjectType(objectType)
                .setActivityApiType(ActivityApiType.RATINGS)
                .setKind(objectId)
                .setLimit(RATINGS_PAGE_SIZE)
                .createJob());
    }

    private void updateRatingTabs() {
        if (ratingsTabsAdapter == null) {
            return;
        }
        // Example: an average of 4.5 gives "4.5 - " followed by the count text that
        // Rating.getRatingDescr builds from the count and the singular or plural string. Without a
        // rating the text is empty and the stars get 0.
        Rating rating = poi.getRating();
        CharSequence text = rating == null ? "" : Strings.formatOneDecimal(rating.getAverage()) + " - "
                + Rating.getRatingDescr(rating.getCount(), getString(R.string.rating), getString(R.string.ratings));
        ratingsTabsAdapter.updateRating(poi.ratingDetailed, text, rating == null ? 0f : rating.getAverage());
    }

    private void updateFavorite() {
        if (favorite != null) {
            // The mark comes from the stored user profile, not from the gym object.
            favorite.setSelected(settings.getUserProfile2().isFavorite(objectId));
        }
    }

    private void updateMyStudio() {
        if (myStudio != null) {
            // equalsOrBothEmpty is also true when both ids are empty, but objectId is non-empty
            // after setupExtras, so only a match counts; the button is disabled when this gym is
            // already the user's studio.
            boolean mine = Compare.equalsOrBothEmpty(objectId, settings.getUserProfile().poiId);
            myStudio.setEnabled(!mine);
            myStudio.setText(mine ? R.string.your_studio : R.string.set_as_your_studio);
        }
    }

    // region clicks

    void onFavoriteClick() {
        // Users who aren't logged in stop here; checkAuthenticated decides.
        if (!checkAuthenticated()) {
            return;
        }
        // the mark changes at once; the job records it on the server and in the profile
        boolean fav = !favorite.isSelected();
        favorite.setSelected(fav);
        if (fav) {
            // Both favourite jobs answer under poiRequestId.
            runJob(new PostPoiToFavoritesJob(objectId, poiRequestId));
        } else {
            runJob(new DeletePoiFromFavoritedJob(objectId, poiRequestId));
        }
    }

    /**
     * Makes this gym the user's studio (profile settings).
     */
    void onMyStudioClick() {
        if (!checkAuthenticated()) {
            return;
        }
        // ProfileUtils builds the settings update from the new studio id and the current one; a
        // null job means nothing is sent. The answer comes back as OnUpdateProfileSettingsEvent
        // under poiRequestId, which refreshes the button.
        UpdateProfileSettingsJob job = new ProfileUtils(prefs.getProfileId(), poiRequestId, null)
                .buildUpdateJob(objectId, settings.getUserProfile().poiId, true);
        if (job != null) {
            addJob(job);
        }
    }

    void onOpeningHoursClick() {
        if (poi.getHoursSchedule() == null) {
            return;
        }
        // ScheduleActivity gets the schedule and the gym title under these keys.
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("EXTRA_SCHEDULE", poi.getHoursSchedule());
        intent.putExtra("EXTRA_TITLE", poi.getTitle());
        startActivity(intent);
    }

    void onWebsiteClick() {
        if (!Empty.isEmpty(poi.getWebsite())) {
            // The site opens in the in-app web view, titled with the gym's name.
            WebViewActivity.startWebViewSimple(this, poi.getTitle(), poi.getWebsite());
        }
    }

    void onPhoneClick() {
        if (!Empty.isEmpty(poi.getPhone())) {
            // The call goes through the permission check, and the outcome returns through
            // onRequestPermissionsResult below.
            GymDetailsActivityPermissionsDispatcher.makeCallWithPermissionCheck(this);
        }
    }

    void callPhone() {
        // ACTION_CALL dials at once and needs the phone call permission; the number is the gym's
        // phone text after "tel:".
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + poi.getPhone())));
    }

    void showCallPhoneRationale(final PermissionRequest request) {
        // OK continues the system permission request, while cancel drops it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_call_phone_rationale)
                .setPositiveButton(R.string.ok, (d, w) -> request.proceed())
                .setNegativeButton(R.string.cancel, (d, w) -> request.cancel())
                .show();
    }

    /**
     * The call permission was denied for good: calling is left to the phone app.
     */
    void onPrepareData() {
        // ACTION_DIAL only fills the number into the dialer, so it needs no permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + poi.getPhone())));
    }

    /**
     * The call permission was denied.
     */
    void onPrepareViews() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher must see the results to choose between the call, the denied branch and
        // the denied-for-good branch.
        GymDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // endregion

    // region ratings

    @Override
    public void onReviewSubmit(int type, String body) {
        // Without a login or without the rating tabs, the review is dropped.
        if (!checkAuthenticated() || ratingsTabsAdapter == null) {
            return;
        }
        ratingsTabsAdapter.notifyTabSelected(type);
        // a rating replaces the user's earlier one, which is deleted first
        if (wasRated) {
            // The text waits in pendingReview until onDeleteActivityEvent reports the delete,
            // which then passes it to submitRating; both jobs share ratingRequestId.
            pendingReview = body;
            addJob(new DeleteActivityJob(objectType, objectId, ActivityApiType.RATE, ratingRequestId));
        } else {
            submitRating(body);
        }
    }

    private void submitRating(String body) {
        // The value and the detailed numbers are read from the tabs when the job is built, which
        // after a delete is when the delete's event arrives.
        addJob(new CreateActivityJob(objectType, objectId, ActivityApiType.RATE,
                new ActivityApi.RatePostBody(ratingsTabsAdapter.getRatingValue(), body,
                        ratingsTabsAdapter.getDetailedBodyNum()), ratingRequestId));
    }

    @Override
    public void onRatingChanged(int height) {
        // the ratings pager takes the height of the simple rating page
        if (ratingsPager != null && height > 0) {
            ViewGroup.LayoutParams lp = ratingsPager.getLayoutParams();
            lp.height = height;
            ratingsPager.setLayoutParams(lp);
        }
    }

    private StreamItem toRatingItem(UserActivity ua) {
        StreamItem item = new StreamItem(ua, prettyTime);
        item.fillAuthor();
        // A rating with no numeric body gets 0 stars instead of a null.
        item.rate = ua.getBodyNum() == null ? 0f : ua.getBodyNum();
        return item;
    }

    /**
     * The rows of the ratings list open their author's profile.
     */
    private class RatingClicks implements StreamsAdapter.OnStreamClick {
        /**
         * Every callback except onUserClick does nothing, and the boolean ones return false.
         */
        @Override
        public void onCommentClick(View view, StreamItem item, boolean forceDetail) {
        }

        @Override
        public void onSaveClick(StreamItem item) {
        }

        @Override
        public boolean onItemClick(View view, StreamItem item, int position) {
            return false;
        }

        @Override
        public boolean onImageClick(View imageView, StreamItem item) {
            return false;
        }

        @Override
        public void onUserClick(View imageView, StreamItem item) {
            // Rows without a user id do nothing.
            if (item != null && !Empty.isEmpty(item.userId)) {
                BaseProfileActivityNew.startProfileById(GymDetailsActivity.this, item.userId);
            }
        }

        @Override
        public void onNewPostClick(View btnNewPost, StreamItem item) {
        }

        @Override
        public void onLikeClick(View view, StreamItem item) {
        }

        @Override
        public void onDropdownClick(View view, StreamItem item) {
        }

        @Override
        public void onFullscreenClick(View image, StreamItem item, int adapterPosition) {
        }

        @Override
        public void onShareClick(View view, StreamItem item) {
        }

        @Override
        public void onTextHeightChanged(int height) {
        }

        @Override
        public void onItemUpdate(StreamItem item) {
        }

        @Override
        public void onPhotomissionLike(StreamItem item) {
        }

        @Override
        public void onPhotomissionComment(StreamItem item) {
        }
    }

    // endregion

    // region events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        // The favourite jobs share poiRequestId, but only a gym result arrives as
        // OnGetPoiByIdEvent.
        if (handleEvent(event, poiRequestId) || event.data == null) {
            return;
        }
        if (poiLoaded) {
            // reloaded after the user's rating: the gym's rating is new
            poi.setRating(((Poi) event.data).getRating());
            updateRatingViews();
            updateRatingTabs();
            return;
        }
        // On the first result the full gym replaces the intent's copy in poi and in every
        // inherited field that pointed to the old one.
        poi = (Poi) event.data;
        poiLoaded = true;
        initialized = true;
        baseModel = poi;
        mediaContainer = poi.getMedia();
        location = poi.getLocation();
        // Giving a rating becomes possible only once the full gym is known.
        if (giveRate != null) {
            giveRate.setClickable(true);
        }
        // setupLayout(false) also adds the services tab when the gym has services.
        setupLayout(false);
        // the gym's project tells whether online appointments are offered
        if (!Empty.isEmpty(poi.getProject())) {
            runJob(GetProjectAdditionalDataJob.createParams(poiRequestId).setProjectId(poi.getProject()).createJob());
        } else if (mainTabsAdapter != null) {
            // Without a project, appointments count as unavailable; tickets depend only on the
            // sub-project's booking flag.
            mainTabsAdapter.hideEmptyTabs(false, isTicketsEnabled());
        }
    }

    private boolean isTicketsEnabled() {
        // Missing sub-project settings mean no tickets.
        return poi.getSubProjectSettings() != null && poi.getSubProjectSettings().enableBooking;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectAdditionalDataJobEvent(GetProjectAdditionalDataJob.OnProjectAdditionalDataJobEvent event) {
        if (isEventIgnored(event, poiRequestId) || mainTabsAdapter == null) {
            return;
        }
        // Only a true result shows appointments, while false or null both hide them; tickets also
        // need poiLoaded, so an unloaded gym gives false.
        mainTabsAdapter.hideEmptyTabs(Boolean.TRUE.equals(event.data), poiLoaded && isTicketsEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        // Without the list view, the news are not shown at all.
        if (isEventIgnored(event, requestTag) || newsList == null) {
            return;
        }
        // An empty or null list hides the whole news block.
        boolean empty = Empty.isEmptyList(event.data);
        if (newsWrapper != null) {
            newsWrapper.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (empty) {
            return;
        }
        // A new wrapper is built for each result; a tap on an item opens it the same way as the
        // news item from the intent.
        RecyclerWrapper<News, RecommendedListAdapter.ViewHolder> wrapper = new RecyclerWrapper<>(newsList,
                new RecommendedListAdapter(this, event.data, prettyTime), false, false);
        wrapper.setOnItemClickListener((item, position, view, holder) -> FlavorManager.openMagazineDetails(this, item));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        // Both rating queries answer as OnGetActivitiesEvent; the request id picks the branch, and
        // events with other ids pass through untouched.
        if (Compare.isEqual(ratingRequestId, event.eventId)) {
            // An empty answer means the user has not rated yet, so wasRated stays false and a
            // submit creates directly.
            if (showEventError(event) || Empty.isEmptyList(event.data) || ratingsTabsAdapter == null) {
                return;
            }
            // the user already rated: the tabs show the rating, a new one replaces it
            wasRated = true;
            // Only the first activity is taken as the user's rating.
            ratingsTabsAdapter.setActivity(event.data.get(0));
            ratingsTabsAdapter.updateActivity(event.data.get(0));
        } else if (Compare.isEqual(ratingsRequestId, event.eventId)) {
            if (showEventError(event) || ratingsWrapper == null) {
                return;
            }
            // Each activity becomes a row with its star value; a null list gives no rows and hides
            // the list.
            ArrayList<StreamItem> items = new ArrayList<>();
            if (event.data != null) {
                for (UserActivity ua : event.data) {
                    items.add(toRatingItem(ua));
                }
            }
            // setItems replaces all rows.
            ratingsWrapper.setItems(items);
            ratingsList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        super.onCreateActivityEvent(event);
        // The base class sees every create first; only the rating create under ratingRequestId
        // goes further here.
        if (isEventIgnored(event, ratingRequestId)) {
            return;
        }
        // finishJob runs before the error check, so a failed create also ends the job.
        finishJob();
        if (showEventError(event) || event.data == null) {
            return;
        }
        // With wasRated true, the next submit deletes this rating first.
        wasRated = true;
        baseModel.setRated(true);
        baseModel.setUserRating(event.data.getBodyNum());
        updateRatingViews();
        // The gym is reloaded to get the new average; poiLoaded sends that result to the
        // rating-only branch.
        loadPoi();
        if (ratingsTabsAdapter != null) {
            ratingsTabsAdapter.setActivity(event.data);
            ratingsTabsAdapter.updateActivity(event.data);
        }
        if (ratingsWrapper != null) {
            ((RatingsAdapter) ratingsWrapper.adapter).addOrUpdateRating(settings.getUserProfile2(), event.data, prettyTime);
            ratingsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the posting thread; the screen is updated on the main thread.
     */
    @Override
    @Subscribe
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        runOnUiThread(() -> {
            GymDetailsActivity.super.onDeleteActivityEvent(event);
            if (isEventIgnored(event, ratingRequestId)) {
                return;
            }
            finishJob();
            if (showEventError(event)) {
                return;
            }
            // the earlier rating is gone: the new one follows
            wasRated = false;
            // On a failed delete the text stays in pendingReview and wasRated stays true, so the
            // next submit deletes again and overwrites the text. The field is cleared before
            // sending, so the same text can't be sent twice.
            if (pendingReview != null) {
                String body = pendingReview;
                pendingReview = null;
                submitRating(body);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        // The button is refreshed from the stored profile after the studio change.
        if (handleEvent(event, poiRequestId)) {
            return;
        }
        updateMyStudio();
    }

    /**
     * sticky: the last posted profile update is also delivered when the screen registers, so a
     * screen opened after that update still refreshes both marks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        updateFavorite();
        updateMyStudio();
    }

    // endregion

    @Override
    public void finish() {
        // a list of favourites drops the gym when the mark was removed here
        if (poi != null) {
            // The result is set on every finish with a gym object, including the one from
            // setupExtras when the id was empty.
            Intent data = new Intent();
            data.putExtra("EXTRA_POI", poi);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapters are null when their views are missing from the layout.
        if (mainTabsAdapter != null) {
            mainTabsAdapter.release();
        }
        if (ratingsTabsAdapter != null) {
            ratingsTabsAdapter.release();
        }
    }
}
