/*
 * Serves as the abstract base for a profile screen that shows either the logged-in user's own
 * profile or another user's. Static launchers check login and block state, then start the screen
 * with a profile, a profile id or a start page as extras. initProfileData reads those extras back,
 * fixes profileId and sets isOwnProfile, which getCurrentProfile uses to choose between the
 * settings copy and the locally built profile. Jobs carry per-instance tags, so the event-bus
 * handlers act only on their own results; follower changes update the current profile and are
 * pushed into headerView. Back presses first pop open fragments, then fall back to feed mode.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.FlavorManager;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileFollower;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.profile.GetUserPhotoCountJob;
import de.lorletec.core.jobs.profile.GetUserVideoCountJob;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.image.Gallery;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.profile.adapters.OnHeaderClickBasic;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Subclasses must assign headerView, because showMyFeedFull and updateFollowers dereference it
 * without a null check.
 */
public abstract class BaseProfileActivityNew extends BaseJobActivity implements OnHeaderClickBasic {

    /**
     * swipeRefresh, root and mainListRV are optional bindings and may be null, which is why the
     * methods that touch them check for null first.
     */
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.main_list)
    protected RecyclerView mainListRV;
    /**
     * headerView is not bound by ButterKnife and stays null until a subclass sets it.
     */
    public ProfileHeaderBase headerView;

    /**
     * content is a required binding; popToFeed clears its child views.
     */
    @BindView(R.id.content)
    FrameLayout content;

    @Inject
    PrettyTime prettyTime;

    @Inject
    CacheManager cacheManager;

    @Inject
    protected Settings settings;

    // state
    protected String loggedInId;
    // the user that we show the profile of
    protected String profileId;
    /**
     * Filled only for another user's profile; for the own profile getCurrentProfile reads from
     * settings instead.
     */
    protected UserProfile profile;
    /**
     * When true, onJobStarted skips showing the progress indicator; nothing in this class sets it.
     */
    protected boolean isLoading;

    protected boolean isOwnProfile;

    /**
     * Set by checkBlocked; once true, onCreateOptionsMenu returns false and the menu is hidden.
     */
    protected boolean blocked = false;

    /**
     * Random per-instance tags mark the jobs this screen enqueues, so events can be matched
     * through handleEvent and hideMainList can cancel by profileTag and feedTag.
     */
    protected String profileTag = UUID.randomUUID().toString();
    protected String feedTag = UUID.randomUUID().toString();
    protected String sessionTag = UUID.randomUUID().toString();

    protected ProfilePageType startPage;
    protected WhatsOnYourMindDetailFragment woymFragment;
    protected Fragment currentFragment;

    protected HashMap<String, ProfileItem> headerItems = new HashMap<>();
    protected LinkedHashMap<String, ProfileItem> orderedItems = new LinkedHashMap<>();
    protected HashMap<String, ProfileItem> feedItems = new HashMap<>();
    protected HashMap<String, ProfileItem> itemsByKey = new HashMap<>();
    public OnProfileItemClickCallback itemClickCallback;
    /**
     * Holds the most recently started WOYM so that onDestroy can release it.
     */
    private WOYM pendingWoym;

    /**
     * Each override opens the matching detail screen from the given activity; offer and album
     * clicks keep the adapter's no-op.
     */
    public static OnProfileItemClickCallback createItemClickCallback(final Activity activity, final String userId) {
        return new ProfileItemClickAdapter() {
            @Override
            public void onCourseClick(Course course) {
                FlavorManager.openCourseDetails(activity, course);
            }

            @Override
            public void onImageUrlClick(String url, ImageView iv) {
                // Empty urls are ignored, so the gallery is never opened without content.
                if (Empty.isEmpty(url))
                    return;

                new Gallery.Builder(activity, 15).setUrl(url).setSocialOptions(GalleryActivity.SocialOptionStateEnum.NONE).start();
            }

            @Override
            public void onImageClick(Image image) {
                // Null or empty images are ignored in the same way.
                if (image == null || image.isEmpty())
                    return;

                new Gallery.Builder(activity, 15).setImage(image).start();
            }

            @Override
            public void onPhotomissionClick(Photomission photomission) {
                BasePhotomissionPageFragment.start(activity, photomission);
            }

            @Override
            public void onArticleClick(News news) {
                FlavorManager.openMagazineDetails(activity, news);
            }

            @Override
            public void onGymClick(Poi poi) {
                GymDetailsActivity.startForPoi(activity, poi);
            }

            @Override
            public void onWodClick(News news) {
                FlavorManager.openWodDetails(activity, news);
            }

            @Override
            public void onEventClick(News news) {
                FlavorManager.openMagazineDetails(activity, news);
            }

            @Override
            public void onNewsClick(News news) {
                FlavorManager.openMagazineDetails(activity, news);
            }

            @Override
            public void onVideoClick(Media media) {
                FullScreenPlayerActivity.startForResult(activity, null, media);
            }
        };
    }

    /**
     * Activity fuer ein Profil starten
     */
    public static void startProfileActivity(Context context, Profile p, String filter) {
        startProfileWithData(context, ProfileActivity.class, p, filter);
    }

    /**
     * Checks run in order: null arguments, login, then whether the profile blocks the filter id;
     * only when all pass is the screen started.
     */
    public static void startProfileWithData(Context context, Class<?> activityClass, Profile p, String filter) {
        if (p == null || context == null)
            return;

        // Only a BaseActivity context can check login; other contexts skip the check and launch
        // directly.
        if (context instanceof BaseActivity && !((BaseActivity) context).checkAuthenticated()) {
            // wenn das profil fuer einen nicht eingelogten user aufgerufen wird
            return;
        }

        // A blocking profile gets an alert instead of a screen; dispatchProfileItemClick passes a
        // null filter.
        if (p.isBlocks(filter)) {
            SimpleConfirmationDialogFragment.showSimpleAlert(context, context.getString(R.string.profile_doesnt_exist), null);
            return;
        }

        Intent i = new Intent(context, activityClass);
        // The key must match the one initProfileData reads with getParcelableExtra.
        i.putExtra("EXTRA_PROFILE", p);

        context.startActivity(i);
    }

    /**
     * Activity fuer ein Profil via ID starten
     */
    public static void startProfileById(Context context, String profileId) {
        startProfileWithId(context, ProfileActivity.class, profileId);
    }

    public static void startProfileForResult(Activity context, String profileId) {
        startProfileWithIdForResult(context, ProfileActivity.class, profileId);
    }

    /**
     * Only the id is known here, so the block check happens later, in onGetProfileEvent, once the
     * profile data arrives.
     */
    public static void startProfileWithId(Context context, Class<?> activityClass, String profileId) {
        if (context == null)
            return;

        if (context instanceof BaseActivity && !((BaseActivity) context).checkAuthenticated()) {
            return;
        }

        Intent i = new Intent(context, activityClass);
        // initProfileData prefers this id extra over a parcelled profile if both are present.
        i.putExtra("EXTRA_PROFILE_ID", profileId);

        context.startActivity(i);
    }

    /**
     * Starts with request code 202, which comes back to the caller's onActivityResult.
     */
    public static void startProfileWithIdForResult(Activity context, Class<?> activityClass, String profileId) {
        if (context instanceof BaseActivity && !((BaseActivity) context).checkAuthenticated()) {
            return;
        }

        Intent i = new Intent(context, activityClass);
        i.putExtra("EXTRA_PROFILE_ID", profileId);

        context.startActivityForResult(i, 202);
    }

    /**
     * No profile id is sent; initProfileData then falls back to settings.profileId because a start
     * page is present.
     */
    public static void startProfilePage(Activity activity, ProfilePageType pageType) {
        if (activity instanceof BaseActivity && !((BaseActivity) activity).checkAuthenticated()) {
            return;
        }

        Intent i = new Intent(activity, ProfileActivity.class);
        i.putExtra("EXTRA_START_PAGE", pageType);
        activity.startActivity(i);
    }

    /**
     * Callers must pass a non-null profile, and every follower entry needs a non-null id
     * or equals throws.
     */
    public static boolean hasFollower(UserProfile up, String profileId) {
        // Returns on the first id match; a null or empty follower list yields false.
        List<UserProfileFollower> ups = up.getFollowers();
        if (!Empty.isEmptyList(ups)) {
            for (UserProfileFollower u : ups) {
                if (u.id.equals(profileId))
                    return true;
            }
        }
        return false;
    }

    @Deprecated
    public static void dispatchProfileItemClick(ImageView iv, ActivityType type, BaseIdModel model, OnProfileItemClickCallback cb, boolean isVideo, Media m, Image img, String url) {
        // With neither model nor type, a non-empty url is simply opened as an image.
        if (model == null && type == null && !Empty.isEmpty(url)) {
            // einfach url aufrufen
            cb.onImageUrlClick(url, iv);
            return;
        }

        // Status types are routed before the model null check, so status posts work without a
        // model.
        if (type == ActivityType.GLOBAL_STATUS || type == ActivityType.STATUS) {
            if (isVideo) {
                cb.onVideoClick(m);
            } else {
                cb.onImageUrlClick(url, iv);
            }
            return;
        }

        // Past this point every branch needs a model.
        if (model == null)
            return;


        // An ATTEND entry with an image shows that image; otherwise the gym opens.
        if (model instanceof Poi) {
            if (type == ActivityType.ATTEND && img != null) {
                cb.onImageClick(img);
            } else {
                Poi poi = (Poi) model;
                cb.onGymClick(poi);
            }
        } else if (model instanceof News) {
            if (type == ActivityType.ATTEND && img != null) {
                cb.onImageClick(img);
            } else {
                News item = (News) model;
                String[] sections = item.getSections();
                // Only sections[0] is compared; an empty array or an unmatched first section ends
                // in onNewsClick.
                if (!Empty.isEmptyArray(sections) && sections[0].equals(NewsSections.workout_of_day.getSectionName())) {
                    cb.onWodClick(item);
                } else if (!Empty.isEmptyArray(sections) && sections[0].equals(NewsSections.article.getSectionName())) {
                    cb.onArticleClick(item);
                } else if (!Empty.isEmptyArray(sections) && sections[0].equals(NewsSections.event.getSectionName())) {
                    cb.onEventClick(item);
                } else if (!Empty.isEmptyArray(sections) && sections[0].equals(NewsSections.offer.getSectionName())) {
                    cb.onOfferClick(item);
                } else {
                    cb.onNewsClick(item);
                }
            }
        } else if (model instanceof Media) {
            // A Media model with no image does nothing, even when isVideo is true.
            if (img == null)
                return;
            if (isVideo) {
                cb.onVideoClick(m);
            } else {
                cb.onImageClick(img);
            }
        } else if (model instanceof Profile) {
            // Profile clicks bypass the callback and launch directly from the view's context, so a
            // null iv makes them do nothing.
            if (iv != null)
                startProfileActivity(iv.getContext(), (Profile) model, null);
        } else if (model instanceof Course) {
            cb.onCourseClick((Course) model);
        } else if (model instanceof Photomission) {
            cb.onPhotomissionClick((Photomission) model);
        } else if (model instanceof Album) {
            cb.onAlbumClick(model._id, ((Album) model).getTitle());
        } else if (model instanceof UserActivity) {
            ActivityType activityType = ((UserActivity) model).getActivityType();
            // Each listed type goes to video or image by isVideo; any other type does nothing.
            switch (activityType) {
                case GLOBAL_STATUS:
                case STATUS:
                case COMMENT:
                case LIKE:
                case ATTEND:
                case FOLLOW:
                case SHARE:
                case WIN:
                case UPLOAD:
                case RATE:
                    if (isVideo) {
                        cb.onVideoClick(m);
                    } else {
                        cb.onImageClick(img);
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    /**
     * Returns false when there is nothing to show, leaving the reaction to the caller. Example: an
     * intent with only EXTRA_START_PAGE leaves profileId null, so it takes settings.profileId and,
     * if that equals the logged-in id, is treated as the own profile.
     */
    protected boolean initProfileData() {
        loggedInId = prefs.getProfileId();
        // -------------- BUNDLE ----------------------/
        Intent i = getIntent();
        if (i.hasExtra("EXTRA_START_PAGE"))
            startPage = (ProfilePageType) i.getSerializableExtra("EXTRA_START_PAGE");

        Profile data = null;
        // A stub Profile carrying only the id is built so that the UserProfile below has data to
        // wrap.
        if (i.hasExtra("EXTRA_PROFILE_ID")) {
            profileId = i.getStringExtra("EXTRA_PROFILE_ID");
            data = new Profile();
            data.setId(profileId);
        } else {
            data = i.getParcelableExtra("EXTRA_PROFILE");
            if (data != null)
                profileId = data.getId();
        }

        // Neither id nor profile nor start page gives false straight away.
        if (profileId == null) {
            if (startPage == null) {
                return false;
            }
            profileId = settings.profileId;
        }

        // The id compare runs unconditionally here, so every path above must leave profileId
        // non-null; a start page with no id falls back to settings.profileId, which is assumed
        // set.
        if (profileId.equals(loggedInId)) {
            // The own profile needs both the cached user profile and the project data; otherwise
            // false.
            if (settings.getUserProfile2().isEmpty() || settings.getProjectData().isEmpty()) {
                return false;
            }
            isOwnProfile = true;
        } else {
            // Another user's profile wraps the intent data, whether a full parcel or the id-only
            // stub.
            profile = new UserProfile(data);
        }

        // For another user's profile, the result depends only on project data being present.
        return !settings.getProjectData().isEmpty();
    }

    /**
     * Returns true when the back press was consumed.
     */
    protected boolean handleBackNavigation() {
        // Any open fragment is closed first: the keyboard is hidden, one back-stack entry is
        // popped and both references are cleared.
        if (woymFragment != null || currentFragment != null) {
            SystemUtils.hideKeyboardIfFocused(BaseProfileActivityNew.this);
            getSupportFragmentManager().popBackStack();
            woymFragment = null;
            currentFragment = null;
            return true;
        }

        return popToFeed();
    }


    protected void hideMainList() {
        if (mainListRV != null)
            mainListRV.setVisibility(View.GONE);

        // TagConstraint.ANY cancels every job carrying either tag, so no results arrive for the
        // hidden list.
        jobManager3.cancelJobsInBackground(null, TagConstraint.ANY, profileTag, feedTag);
    }

    /**
     * Returns true only after switching to the full feed; request codes 228 and 229 refetch the
     * photo or video count and still return false.
     */
    protected boolean handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 220:
                if(data != null && data.hasExtra("EXTRA_RESULT_MODE")){
                    ProfilePageType newMode = (ProfilePageType) data.getSerializableExtra("EXTRA_RESULT_MODE");
                    // Calling equals on the constant keeps a null extra from throwing.
                    if (ProfilePageType.MODE_MY_FEED_FULL.equals(newMode)) {
                        showMyFeedFull();
                        return true;
                    }
                }
                break;
            case 228:
                enqueueJob(new GetUserPhotoCountJob(profileId, profileTag), false);
                break;
            case 229:
                enqueueJob(new GetUserVideoCountJob(profileId, profileTag), false);
                break;
        }
        return false;
    }

    /**
     * onFollowersClick is empty here and runs before the header mode changes, so subclasses can
     * prepare the view first.
     */
    protected void showMyFeedFull() {
        onFollowersClick();
        headerView.setMode(ProfilePageType.MODE_MY_FEED_FULL);
    }

    /**
     * An enabled header swipe consumes the back press with no change. Otherwise content is
     * cleared; the own profile in MY_FEED or MY_FEED_FULL returns to FEED, and any other case
     * returns false so super.onBackPressed runs.
     */
    protected boolean popToFeed() {
        if (headerView != null && headerView.isSwipeEnabled()) {
            return true;
        }

        content.removeAllViews();
        if (isOwnProfile && headerView != null && (headerView.currentPage == ProfilePageType.MODE_MY_FEED || headerView.currentPage == ProfilePageType.MODE_MY_FEED_FULL)) {
            headerView.setMode(ProfilePageType.MODE_FEED);
            return true;
        }

        return false;
    }

    /**
     * For the own profile, each call reads from settings.getUserProfile2().
     */
    protected UserProfile getCurrentProfile() {
        if (isOwnProfile) {
            return settings.getUserProfile2();
        }

        return profile;
    }

    @Override
    public void onJobStarted() {
        if (isLoading)
            return;

        setProgressVisible(true);
    }

    @Override
    public void onAllJobsFinished() {
        // setRefreshing is posted to the view's queue, and the field is checked again inside
        // because unbind may null it before the runnable runs.
        super.onAllJobsFinished();
        if (swipeRefresh != null) {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null)
                        swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Pops the back-stack entry and clears woymFragment before creating, and keeps the WOYM for
     * release in onDestroy.
     */
    public void startWhatsOnYourMind(WOYM woym) {
        getSupportFragmentManager().popBackStack();
        woymFragment = null;
        pendingWoym = woym;
        woym.startCreating(BaseProfileActivityNew.this, jobManager3, eventBus, new WOYM.OnWOYMCreated() {
            @Override
            public void onWoymCreated(WOYM created) {
            }

            @Override
            public void onActivityChanged(UserActivity activity, WOYM woym, String target) {
                // Only changes aimed at the profile target reach the header; others are ignored
                // here.
                if ("TARGET_PROFILE".equals(target)) {
                    if (headerView != null) {
                        headerView.onActivityAdded(activity, woym);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (handleBackNavigation())
            return;

        super.onBackPressed();
    }

    protected int getMenuResId() {
        return R.menu.menu_profile_fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (blocked)
            return false;

        getMenuInflater().inflate(getMenuResId(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sticky delivery also hands over an event posted before this screen registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(OnCreateProfileActivityEvent event) {
        if (handleEvent(event, profileTag))
            return;

        // The sticky event is removed only after handleEvent lets it through, so later deliveries
        // of it stop.
        eventBus.removeStickyEvent(event);

        updateFollowers(event.apiType, event.data, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(OnDeleteProfileActivityEvent event) {
        if (handleEvent(event, profileTag))
            return;

        // A delete passes no activity; updateFollowers then removes the logged-in user's entry.
        updateFollowers(event.apiType, null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingWoym != null)
            pendingWoym.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(OnGetProfileEvent event) {
        if (handleEvent(event, profileTag))
            return;

        // Only other users' profiles are checked; a blocked profile skips onProfileLoaded and
        // runNextQueuedJob, and rebuilding the menu now hides it because blocked is true.
        if (!isOwnProfile && checkBlocked(event.data)) {
            invalidateOptionsMenu();
            return;
        }

        // The subclass hook runs before the next queued job starts.
        onProfileLoaded(event);
        runNextQueuedJob();
    }

    /**
     * Verbotene Benutzer werden direkt raus geschickt
     */
    protected boolean checkBlocked(Profile p) {
        // Tests whether the loaded profile blocks the logged-in id; if so, jobs are cancelled and
        // closing the dialog finishes the screen.
        if (p.isBlocks(prefs.getProfileId())) {
            blocked = true;
            hideMainList();
            SimpleConfirmationDialogFragment.showDismissible(getSupportFragmentManager(), getString(R.string.profile_doesnt_exist), null, new SimpleConfirmationDialogFragment.OnHideListener() {
                @Override
                public void onHide(DialogInterface dialog) {
                    finish();
                }
            });
            return true;
        }

        return false;
    }

    /**
     * Empty hook for subclasses, called with each accepted profile event.
     */
    protected void onProfileLoaded(OnGetProfileEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePostEvent(OnHidePostEvent event) {
        // handleEvent runs for its own effect; its result is not used.
        handleEvent(event, profileTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        if (handleEvent(event, profileTag))
            return;

        Toast.makeText(BaseProfileActivityNew.this, getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        handleEvent(event, profileTag);
    }

    public void disableSwipeRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onRefreshClick() {
        // Turns off pull-to-refresh and hides the header root.
        disableSwipeRefresh();
        hideToolbarProgress();
    }

    @Override
    public void onShareClick() {
        // The full image comes from getAvatarUrl(this) and the preview from the avatarUrl field,
        // both from the current profile.
        Image image = new Image(getCurrentProfile().getAvatarUrl(this));
        image.previewUrl = getCurrentProfile().avatarUrl;
        new Gallery.Builder(this)
                .setImage(image)
                .setSocialOptions(GalleryActivity.SocialOptionStateEnum.NONE).start();
    }

    /**
     * These interface methods are empty so that subclasses override only what they use.
     */
    @Override
    public void onEditProfile() {
    }

    @Override
    public void onFollowersClick() {
    }

    @Override
    public void onVisitorsClick() {
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onNotificationsClick() {
    }

    @Override
    public void setLoadingState(boolean newState) {
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
    }

    @Override
    public void onPageTypeClick(ProfilePageType type) {
    }

    /**
     * Unpacks a ProfileItem's fields into the dispatcher's parameters.
     */
    public void handleProfileItemClick(ProfileItem profileItem, ImageView iv, OnProfileItemClickCallback cb) {
        dispatchProfileItemClick(iv, profileItem.activityType, profileItem.model, cb, profileItem.isVideo, profileItem.video, profileItem.image, profileItem.imageUrl);
    }

    /**
     * Acts only on FOLLOWERS. Example: a delete with followersCount 5 sets it to 4 and removes the
     * first entry whose id equals loggedInId; an add sets it to 6 and appends an entry.
     */
    protected void updateFollowers(ProfileApiType type, UserActivity activity, boolean isAdd) {
        if (type == ProfileApiType.FOLLOWERS) {
            List<UserProfileFollower> ups = getCurrentProfile().getFollowers();
            if (!isAdd) {
                if (Empty.isEmptyList(ups))
                    return;
                getCurrentProfile().followersCount--;
                for (UserProfileFollower u : ups) {
                    if (u.id.equals(loggedInId)) {
                        // Breaking right after the remove stops the for-each from iterating the
                        // changed list, which would throw ConcurrentModificationException.
                        ups.remove(u);
                        break;
                    }
                }
            } else {
                getCurrentProfile().followersCount++;
                if (ups == null) {
                    ups = new ArrayList<>();
                }
                // The entry pairs the logged-in user as follower with the shown profileId,
                // matching the shape hasFollower searches by id.
                ups.add(new UserProfileFollower(loggedInId, profileId));
            }

            // Appointment visibility comes from project settings for the own profile; other users'
            // profiles never show appointments.
            if (isOwnProfile) {
                headerView.applyProfile(getCurrentProfile(), settings.getProjectData().enableAppointment);
            } else {
                headerView.applyProfile(getCurrentProfile(), false);
            }
        }
    }

    /**
     * headerView may still be null here, so the call is guarded.
     */
    public void hideToolbarProgress() {
        if (headerView != null)
            headerView.setRootVisibility(View.GONE);
    }

    protected void initItemClickCallback() {
        itemClickCallback = createItemClickCallback(this, loggedInId);
    }

    @Override
    protected ViewGroup getSnackbarContainer() {
        // Snackbars attach to root, an optional binding that may be null.
        return root;
    }

    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    /**
     * One callback per kind of item the dispatcher can route.
     */
    public interface OnProfileItemClickCallback {
        void onWodClick(News item);

        void onEventClick(News item);

        void onArticleClick(News item);

        void onNewsClick(News item);

        void onOfferClick(News item);

        void onGymClick(Poi gym);

        void onPhotomissionClick(Photomission photomission);

        void onVideoClick(Media m);

        void onCourseClick(Course c);

        void onImageClick(Image url);

        void onImageUrlClick(String url, ImageView iv);

        void onAlbumClick(String id, String title);
    }

    /**
     * Every method is a no-op, so callers override only the clicks they handle.
     */
    public static class ProfileItemClickAdapter implements OnProfileItemClickCallback {

        @Override
        public void onWodClick(News wod) {
        }

        @Override
        public void onEventClick(News event) {
        }

        @Override
        public void onArticleClick(News article) {
        }

        @Override
        public void onNewsClick(News news) {
        }

        @Override
        public void onOfferClick(News offer) {

        }

        @Override
        public void onGymClick(Poi gym) {

        }

        @Override
        public void onPhotomissionClick(Photomission photomission) {

        }

        @Override
        public void onVideoClick(Media m) {

        }

        @Override
        public void onCourseClick(Course c) {

        }

        @Override
        public void onImageClick(Image url) {

        }

        @Override
        public void onImageUrlClick(String url, ImageView iv) {

        }

        @Override
        public void onAlbumClick(String albumId, String title) {

        }
    }
}
