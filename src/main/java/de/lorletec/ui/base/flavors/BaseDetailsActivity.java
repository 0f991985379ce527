/*
 * A base for detail screens that share one set of views and one loading flow. onCreate installs
 * the toolbar, lets the subclass read its extras, then runs setup, which calls setupViews,
 * setupLayout(true) and loadData. Setup runs either at once or, with autoSetupEnabled false, from
 * onPostCreate. Results come back as bus events matched by request id: one id for the object, one
 * for photos and likes, one for comments and one for the activity list. Counted jobs go through
 * addJob, uncounted ones through runJob, and every view may be absent, so each update checks it
 * for null first.
 */
package de.lorletec.ui.base.flavors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.cloudinary.Cloudinary;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.image.facedetect.FaceDetectProcessor;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.photos.GetPhotosListJob;
import de.lorletec.core.jobs.photos.OnGetPhotosListEvent;
import de.lorletec.core.jobs.poi.GetPoiPhotosJob;
import de.lorletec.core.jobs.poi.event.OnAddPoiPhotoEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiPhotosEvent;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.MobileContent;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.flavors.adapters.CommentsAdapter;
import de.lorletec.ui.base.flavors.adapters.PhotosAdapter;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.image.Gallery;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.ShareHelper;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the details screens (event, course, magazine article, WOD, playlist, gym). It binds the
 * shared views (header, title, description, rating, like and share, members, photos, videos and
 * comments), reads the extras through {@link #setupExtras()}, sets the screen up and loads the
 * object's data, photos, members and comments. The screens fill in what is special to them.
 */
public abstract class BaseDetailsActivity extends BaseBusActivity {
    /**
     * This is the page size for comments and gym photos. A comments page shorter than this is
     * taken as the last one: 20 results means more may follow, 13 means none.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * onActivityResult compares against this request code to pick out the rating screen's result.
     */
    private static final int REQUEST_RATE = 217;

    /**
     * All jobs of this screen are queued through this manager, by addJob and by runJob.
     */
    @Inject
    protected JobManager jobManager6;
    @Inject
    protected Configuration configuration;
    @Inject
    protected Cloudinary cloudinary;
    /**
     * setHeaderImage uses this when faceDetectEnabled is true.
     */
    @Inject
    protected FaceDetectProcessor faceDetectProcessor;
    @Inject
    protected Settings settings;

    // shared views; each is optional in the binding, since not every details layout has all of them
    protected ViewGroup root;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected AppBarLayout appBar;
    protected NestedScrollView scrollView;
    protected ImageView header;
    protected TextView title;
    protected TextView description;
    protected View descriptionWrapper;
    protected TextView price;
    protected TextView rateTitle;
    protected TextView rateAverage;
    protected View giveRate;
    protected TextView like;
    protected TextView share;
    protected View commentButton;
    protected View profilesWrapper;
    protected RecyclerView membersList;
    protected View photosWrapper;
    protected RecyclerView photosList;
    protected View videosWrapper;
    protected RecyclerView videosList;
    protected View commentsWrapper;
    protected RecyclerView commentsRV;
    protected TextView commentsCount;
    protected CommentAndImageEditText commentNew;
    /**
     * showProgressBar makes this visible and onAllJobsFinished hides it.
     */
    protected View progress;

    // the shown object
    protected String objectId;
    protected String objectTitle;
    /**
     * Passed into every job; ObjectType.POI also switches photo loading to the paged gym photo
     * job.
     */
    protected ObjectType objectType;
    protected String categoryId;
    /**
     * This stays null until a subclass or setNews sets it. Until then, the rating, like and share
     * updates return early.
     */
    protected BaseModel baseModel;
    /**
     * loadHeaderImage prefers this over mediaContainerSimple when it picks a header image.
     */
    protected MediaContainer mediaContainer;
    protected MediaContainerSimple mediaContainerSimple;
    protected Poi poi;
    /**
     * Copied from the studio reference in setNews.
     */
    protected double[] location;
    /**
     * The logo and the watermark text are both passed to the upload dialog in onCameraClick.
     */
    protected String logoUrl;
    protected String watermarkText;
    /**
     * The current user's own RSVP on the object, if any.
     */
    protected UserActivity userActivity;
    /**
     * Set when the user answered the RSVP with something other than "yes".
     */
    protected boolean hasOtherRsvps;

    // set by the screens (mostly in setupExtras or before super.onCreate)
    protected boolean initialized;
    protected boolean showCommentsWrapper = true;
    /**
     * When this is true and a video exists, the header shows the video's preview image.
     */
    protected boolean showVideoHeader;
    protected boolean faceDetectEnabled = true;
    /**
     * When this is false, onCreate skips setup and onPostCreate runs it instead.
     */
    protected boolean autoSetupEnabled = true;
    /**
     * setupScrollListener adds its collapsing-title listener only when this and collapsingHeader
     * are both true.
     */
    protected boolean detailsSetup = true;
    protected boolean collapsingHeader = true;
    /**
     * Switches getStatusBarColor from the dark primary color to the screen's main color.
     */
    protected boolean customStatusBar;
    /**
     * Passed unchanged to ShareHelper.shareActivity.
     */
    protected boolean shareTarget;
    /**
     * setupViews sets this from getMainColor and uses it as the scrim of the collapsed toolbar.
     */
    protected int toolbarColor;

    /**
     * Each kind of request has its own random id, so every result event can be matched to the
     * request that caused it. This one covers the object and its members.
     */
    protected final String requestId = UUID.randomUUID().toString();
    protected final String requestTag = UUID.randomUUID().toString();
    /**
     * Photo loads, likes and unlikes, and uploads all share this id, so create and delete activity
     * events are matched on it as well.
     */
    protected final String photosRequestId = UUID.randomUUID().toString();
    /**
     * Comments and the activity list arrive as the same event type; these two ids are what tell
     * them apart.
     */
    private final String commentsRequestId = UUID.randomUUID().toString();
    private final String activitiesRequestId = UUID.randomUUID().toString();

    protected RecyclerWrapper.RecyclerAdapter membersAdapter;
    protected PhotosAdapter photosAdapter;
    protected PhotosAdapter videosAdapter;
    protected CommentsAdapter commentsAdapter;
    /**
     * These are the backing lists. Adapters always receive other list objects, and the gallery
     * opens from these.
     */
    private final ArrayList<Image> photos = new ArrayList<>();
    private final ArrayList<Image> videos = new ArrayList<>();
    /**
     * This is the last comments page requested; checkLoadMoreComments asks for the page after it.
     */
    private int commentsPage;
    /**
     * This is true only after a full comments page has arrived. It is cleared as soon as the next
     * page is requested, so one scroll to the end sends at most one request.
     */
    private boolean commentsHasMore;
    /**
     * setup sets this, so onPostCreate does not run setup a second time.
     */
    private boolean setupDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate has already finished the activity, nothing is set up.
        if (isFinishing()) {
            return;
        }
        // The order matters. The toolbar goes in first and the extras are read next, so that setup
        // can then use objectId, objectType and the flags the subclass set.
        setupToolbar();
        setupExtras();
        // A screen that turns automatic set-up off finishes its own views first; onPostCreate then
        // runs the rest.
        if (autoSetupEnabled) {
            setup();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Setup runs here only if onCreate skipped it and the activity is still alive, so it
        // happens exactly once either way.
        if (!setupDone && !isFinishing()) {
            setup();
        }
    }

    private void setup() {
        setupDone = true;
        setupViews();
        // setupLayout(true) draws from what the intent provided before loadData starts the jobs
        // that bring the full object.
        setupLayout(true);
        loadData();
    }

    private void setupToolbar() {
        // When the layout has no toolbar, no action bar is installed here.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title stays off; setActionBarTitle puts titles into toolbarTitle
            // instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Reads the shown object from the intent. Runs once the views are bound.
     */
    protected abstract void setupExtras();

    protected void setupViews() {
        toolbarColor = getMainColor();
        if (collapsingToolbar != null) {
            // The collapsing layout's own title is turned off because the toolbarTitle view shows
            // the title.
            collapsingToolbar.setTitleEnabled(false);
            collapsingToolbar.setContentScrimColor(toolbarColor);
            collapsingToolbar.setStatusBarScrimColor(getCollapsedStatusBarColor());
        }
        if (commentsWrapper != null) {
            commentsWrapper.setVisibility(showCommentsWrapper ? View.VISIBLE : View.GONE);
        }
        // rating opens only once the object has been loaded
        if (giveRate != null) {
            // Within this class, this is the only place where the rating button's clickability is
            // set.
            giveRate.setClickable(initialized);
        }
        // The title starts from getLocationsTitle, which returns objectTitle unless a subclass
        // overrides it.
        setActionBarTitle(getLocationsTitle());
        setupMembersList();
        setupPhotosLists();
        setupCommentsList();
        setupScrollListener();
    }

    /**
     * Shows the object. With placeHolder set only what came with the intent is known yet.
     */
    protected void setupLayout(boolean placeHolder) {
        // Only the counts and flags of an existing baseModel are drawn; placeHolder is not read
        // here.
        if (baseModel != null) {
            updateRatingViews();
            updateLikeButton();
            updateShareButton();
        }
    }

    /**
     * Loads the object. The base shows the progress bar; the screens start their jobs.
     */
    protected void loadData() {
        showProgressBar();
    }

    protected void setActionBarTitle(CharSequence title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected String getLocationsTitle() {
        return objectTitle;
    }

    /**
     * The view that stays on top of the content while it scrolls (for example the RSVP buttons).
     */
    protected View getHeaderView() {
        return null;
    }

    /**
     * Upload type of the photos that users add through the camera button; null means no uploads.
     */
    public PhotoUploadTypeEnum getPhotoUploadType() {
        return null;
    }

    protected int getMainColorRes() {
        return R.color.primary;
    }

    /**
     * The color is resolved through getMainColorRes, so a subclass changes it by overriding only
     * the resource.
     */
    protected int getMainColor() {
        return ContextCompat.getColor(this, getMainColorRes());
    }

    protected int getCollapsedStatusBarColor() {
        return ContextCompat.getColor(this, R.color.primary_dark);
    }

    protected int getStatusBarColor() {
        return customStatusBar ? getMainColor() : getCollapsedStatusBarColor();
    }

    protected int getEmptyHeaderRes() {
        return R.drawable.ic_image_photo_stub;
    }

    @Override
    protected ViewGroup getSnackbarContainer() {
        return root;
    }

    // region progress and jobs

    protected void showProgressBar() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAllJobsFinished() {
        // Hides the view that showProgressBar made visible.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a job whose result is counted by {@link #handleEvent}.
     */
    protected void addJob(Job job) {
        // The job is counted before it is queued, so the matching finish cannot arrive first.
        startJob();
        jobManager6.addJobInBackground(job);
    }

    /**
     * Starts a job without counting it.
     */
    protected void runJob(LSJob job) {
        jobManager6.addJobInBackground(job);
    }

    // endregion

    // region header, description, price

    protected void setNews(News news) {
        baseModel = news;
        // Empty titles and category ids in the news keep the values that were read from the
        // intent.
        if (!Empty.isEmpty(news.getTitle())) {
            objectTitle = news.getTitle();
        }
        if (!Empty.isEmpty(news.getCategoryId())) {
            categoryId = news.getCategoryId();
        }
        // This is replaced even with null, so a news item without media clears the earlier
        // container.
        mediaContainer = news.getMedia();
        Poi studio = news.getSafeReferences().getStudio();
        // Without a studio reference, poi and location stay as they were.
        if (studio != null) {
            poi = studio;
            location = studio.getLocation();
        }
        // An empty member list leaves the members section unchanged instead of hiding it.
        if (!Empty.isEmptyList(news.getMembers())) {
            showMembers(news.getMembers());
        }
    }

    protected void setHeaderImage(String url) {
        if (header == null) {
            return;
        }
        // An empty url shows the stub from getEmptyHeaderRes. Otherwise faceDetectEnabled chooses
        // between loading through faceDetectProcessor and plain Glide loading.
        if (Empty.isEmpty(url)) {
            header.setImageResource(getEmptyHeaderRes());
        } else if (faceDetectEnabled) {
            faceDetectProcessor.loadFacePreview(Glide.with(this), url, header);
        } else {
            Glide.with(this).load(url).into(header);
        }
    }

    /**
     * Loads the header from the object's media: its video preview when the item is a video,
     * otherwise its header or thumb image at screen width.
     */
    protected void loadHeaderImage() {
        // The target size is the screen width by the flexible header height, and the URL is picked
        // for that size.
        ImageSize size = new ImageSize(SystemUtils.getActivityScreenWidth(this),
                SystemUtils.getDimenPixelSize(getResources(), R.dimen.flexible_space_image_height));
        String url = null;
        if (mediaContainer != null) {
            Media media = showVideoHeader && mediaContainer.getVideo() != null
                    ? mediaContainer.getVideo() : mediaContainer.getHeaderOrThumbMedia();
            if (media != null) {
                url = MediaUtils.getMediaImageUrlForSize(media, size);
            }
        } else if (mediaContainerSimple != null) {
            MediaSimple media = mediaContainerSimple.getHeaderOrThumbMedia();
            if (media != null) {
                url = MediaUtils.getSimpleSizedImageUrl(media, size);
            }
        }
        // When no media is usable, url stays null and setHeaderImage falls back to the stub image.
        setHeaderImage(url);
    }

    protected void setDescription(String text) {
        if (description == null) {
            return;
        }
        // The text and its wrapper hide together when the text is empty; a null text hides both.
        boolean empty = Empty.isEmpty(text);
        description.setText(text);
        description.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (descriptionWrapper != null) {
            descriptionWrapper.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    protected void setPrice(String text) {
        if (price == null) {
            return;
        }
        price.setText(text);
        // An empty price hides the view, but its text is still set.
        price.setVisibility(Empty.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void loadWebContent(WebView webView, String html) {
        // A size of 0 leaves the body font at the web view's default.
        loadWebContentSized(webView, html, 0);
    }

    /**
     * Shows html in the web view; a text size above 0 (in px) is applied to the body.
     */
    protected void loadWebContentSized(WebView webView, String html, int textSize) {
        // For example, textSize 16 yields font-size:16px; in the body style, while 0 or less adds
        // nothing.
        String style = textSize > 0 ? "font-size:" + textSize + "px;" : "";
        // The viewport meta fits the page to the device width, and margin 0 lines it up with the
        // native views. A null html gives an empty body.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
                + "<body style=\"margin:0;" + style + "\">" + (html == null ? "" : html) + "</body></html>";
        // The background is transparent, so the screen's background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // With no base URL, relative links and images in the html have nothing to resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    // endregion

    // region rating, like, share

    protected void updateRatingViews() {
        if (baseModel == null) {
            return;
        }
        // giveRate appears selected while the user has rated the object.
        updateRating(baseModel.getRating());
        if (giveRate != null) {
            giveRate.setSelected(baseModel.isRated());
        }
    }

    protected void updateRating(Rating rating) {
        if (rateAverage != null) {
            // A null rating blanks both texts.
            rateAverage.setText(rating == null ? "" : String.valueOf(rating.getAverage()));
        }
        if (rateTitle != null) {
            // Rating.getRatingDescr receives the count together with both the singular and the
            // plural word.
            rateTitle.setText(rating == null ? "" : Rating.getRatingDescr(rating.getCount(),
                    getString(R.string.rating), getString(R.string.ratings)));
        }
    }

    protected void updateLikeButton() {
        if (like == null || baseModel == null) {
            return;
        }
        like.setSelected(baseModel.isLiked());
        like.setText(String.valueOf(baseModel.getLikeCount()));
    }

    protected void updateShareButton() {
        if (share == null || baseModel == null) {
            return;
        }
        share.setSelected(baseModel.isShared());
        share.setText(String.valueOf(baseModel.getShareCount()));
    }

    protected void onLikeClick() {
        // checkAuthenticated must pass, and a loaded object and an id must exist; otherwise the
        // tap does nothing.
        if (!checkAuthenticated() || baseModel == null || Empty.isEmpty(objectId)) {
            return;
        }
        // The button stays unclickable until applyActivityChange runs for the result and turns it
        // back on.
        like.setClickable(false);
        // An unlike goes through the uncounted runJob. A like goes through the counted addJob, and
        // onCreateActivityEvent later finishes that job.
        if (baseModel.isLiked()) {
            runJob(new DeleteActivityJob(objectType, objectId, ActivityApiType.LIKE, photosRequestId));
        } else {
            addJob(CreateActivityJob.createParams(photosRequestId).setObjectType(objectType)
                    .setApiType(ActivityApiType.LIKE).setKind(objectId).createJob());
        }
    }

    protected void onShareClick() {
        if (Empty.isEmpty(objectId)) {
            return;
        }
        // The shared image is the media container's default URL, and the shared text is whatever
        // the description view currently shows.
        String image = mediaContainer != null ? MediaUtils.getContainerDefaultUrl(mediaContainer) : null;
        String text = description != null ? description.getText().toString() : null;
        ShareHelper.shareActivity(this, null, shareTarget, objectTitle, text, null, image, baseModel, objectId,
                mediaContainer, objectType, null, objectId);
    }

    protected void onGiveRateClick() {
        if (!checkAuthenticated() || baseModel == null) {
            return;
        }
        // The rating screen opens with the user's current rating and whether one exists.
        RateDetailActivity.start(this, baseModel.getUserRating(), objectId, objectTitle, baseModel.isRated(),
                objectType, false, true);
    }

    protected void onCameraClick() {
        PhotoUploadTypeEnum type = getPhotoUploadType();
        // The upload type is checked before authentication, so screens without uploads never call
        // checkAuthenticated.
        if (type == null || !checkAuthenticated()) {
            return;
        }
        // The dialog is keyed with photosRequestId, the id that onAddPoiPhotoEvent listens for.
        BaseImageUploadDialogFragment.newMediaUploadParams(getSupportFragmentManager(), photosRequestId)
                .id(objectId)
                .configuration(configuration)
                .type(type)
                .logo(logoUrl)
                .watermark(watermarkText)
                .showImages(true)
                .showVideo(false)
                .show();
    }

    protected void showPhotoUploadedDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.photo_uploaded_message)
                .setPositiveButton(R.string.ok, null)
                .show();
        // The first photo page is requested again, so the list reflects the upload.
        loadMorePhotos(1);
    }

    /**
     * Applies a created (success) or deleted activity of this screen to the object.
     *
     * @param success true for a created activity, false for a deleted one
     * @param ok      whether the server accepted it
     */
    protected void applyActivityChange(ActivityApiType type, boolean success, boolean ok, String error, UserActivity ua) {
        // The button is re-enabled first, on every result, so a failure does not leave it dead.
        if (like != null) {
            like.setClickable(true);
        }
        if (!ok) {
            // A failed change only shows the error and leaves the model as it was.
            showError(error, null, false);
            return;
        }
        if (type == null || baseModel == null) {
            return;
        }
        switch (type) {
            case LIKE:
                baseModel.setLiked(success);
                // Counts never drop below zero: a likeCount of 0 with an unlike gives max(0, -1) =
                // 0, and a likeCount of 4 with a like gives 5.
                baseModel.setLikeCount(Math.max(0, baseModel.getLikeCount() + (success ? 1 : -1)));
                updateLikeButton();
                break;
            case SHARE:
                baseModel.setShared(success);
                baseModel.setShareCount(Math.max(0, baseModel.getShareCount() + (success ? 1 : -1)));
                updateShareButton();
                break;
            case RATE:
                // For RATE only the flag changes, and the average is redrawn from the unchanged
                // rating.
                baseModel.setRated(success);
                updateRatingViews();
                break;
            // Other activity types leave the model untouched.
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when it is the rating screen's OK, carries data, and a model is
        // loaded.
        if (requestCode == REQUEST_RATE && resultCode == Activity.RESULT_OK && baseModel != null && data != null) {
            UserActivity rate = data.getParcelableExtra("EXTRA_RATING");
            // A result without a rating marks the object unrated. A rating that carries a user
            // rating also replaces the stored user rating.
            baseModel.setRated(rate != null);
            if (rate != null && rate.getUserRating() != null) {
                baseModel.setUserRating(rate.getUserRating());
            }
            updateRatingViews();
        }
    }

    // endregion

    // region members

    private void setupMembersList() {
        if (membersList == null) {
            return;
        }
        // Only the adapter is kept; showMembers feeds it later.
        ProfilesAdapter adapter = new ProfilesAdapter(this);
        membersAdapter = adapter;
        new RecyclerWrapper<>(membersList, adapter, false, false);
    }

    protected void showMembers(List<Profile> members) {
        if (membersAdapter != null) {
            membersAdapter.setItems(members);
        }
        if (profilesWrapper != null) {
            // The section hides when the list counts as empty for Empty.isEmptyList.
            profilesWrapper.setVisibility(Empty.isEmptyList(members) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Loads the RSVPs (or, with rsvp false, the likes) given on the object, to know the members
     * and the current user's own answer. The result counts as a finished job, so a screen that
     * starts it counts it in pendingJobCount.
     */
    protected void loadActivities(boolean rsvp) {
        // This asks for up to 100 entries in one request, with no paging. The result arrives
        // through onGetCommentsListEvent under activitiesRequestId.
        runJob(GetActivitiesJob.newParams(activitiesRequestId)
                .setObjectType(objectType)
                .setActivityApiType(rsvp ? ActivityApiType.RSVPS : ActivityApiType.LIKES)
                .setKind(objectId)
                .setLimit(100)
                .createJob());
    }

    private void onActivitiesLoaded(List<UserActivity> activities) {
        // Each owner id is compared against this to find the current user's own entry.
        String me = prefs.getProfileId();
        ArrayList<Profile> going = new ArrayList<>();
        for (UserActivity ua : activities) {
            // If the user owns several entries, the last one wins.
            if (Compare.isEqual(me, ua.getOwnerId())) {
                userActivity = ua;
                // A null status counts as no other answer; any status other than yes sets the
                // flag.
                hasOtherRsvps = ua.getStatus() != null
                        && !UserActivity.StatusEventRsvp.yes.toString().equals(ua.getStatus());
            }
            // Owners with status yes or with no status are listed as going. For example, statuses
            // yes, no and null list the first and third owners.
            if (ua.getOwner() != null && (ua.getStatus() == null
                    || UserActivity.StatusEventRsvp.yes.toString().equals(ua.getStatus()))) {
                going.add(ua.getOwner());
            }
        }
        // The built list replaces earlier members, and an empty list hides the section.
        showMembers(going);
    }

    // endregion

    // region photos and videos

    private void setupPhotosLists() {
        if (photosList != null) {
            photosAdapter = new PhotosAdapter(this);
            RecyclerWrapper<Image, PhotosAdapter.PhotosViewHolder> w = new RecyclerWrapper<>(photosList, photosAdapter, false, false);
            // A tap opens the gallery at the tapped position of the backing photos list.
            w.setOnItemClickListener((model, position, view, holder) -> openGallery(photos, position));
        }
        if (videosList != null) {
            videosAdapter = new PhotosAdapter(this);
            RecyclerWrapper<Image, PhotosAdapter.PhotosViewHolder> w = new RecyclerWrapper<>(videosList, videosAdapter, false, false);
            w.setOnItemClickListener((model, position, view, holder) -> openGallery(videos, position));
        }
    }

    /**
     * Loads a page of the photos users uploaded to the object (a gym's photos for a POI).
     */
    protected void loadMorePhotos(int page) {
        if (Empty.isEmpty(objectId)) {
            return;
        }
        LSJob job;
        // Gyms have a paged photo job. Other objects use GetPhotosListJob, which receives no page
        // size.
        if (objectType == ObjectType.POI) {
            job = new GetPoiPhotosJob(new de.lorletec.core.jobs.JobParams(photosRequestId)
                    .setKind(objectId).setPage(page).setLimit(PAGE_SIZE));
        } else {
            job = new GetPhotosListJob(objectId, photosRequestId);
        }
        // The page is stored on the job as well. onGetMemberPhotosEventPoi replaces the list for
        // page 1 or no page, and appends otherwise.
        job.page = page;
        runJob(job);
    }

    /**
     * Shows the object's own photos (or, for mobile content, its content images).
     */
    protected void showPhotosWithNews(MediaContainer media, MobileContent mobileContent) {
        ArrayList<Image> list = new ArrayList<>();
        // Image URLs from the mobile content take priority; the container's images are used only
        // when those are missing.
        if (mobileContent != null && mobileContent.getImages() != null
                && mobileContent.getImages().getCloudinaryImageUrls() != null) {
            for (String url : mobileContent.getImages().getCloudinaryImageUrls()) {
                list.add(new Image(url));
            }
        } else if (media != null && !Empty.isEmptyList(media.getImages())) {
            list.addAll(Image.fromMediaList(media.getImages()));
        }
        // This always replaces whatever the photos list held.
        addPhotos(list, true);
    }

    protected void showVideosWithNews(MediaContainer media, MobileContent mobileContent) {
        ArrayList<Image> list = new ArrayList<>();
        if (media != null && !Empty.isEmptyList(media.getVideos())) {
            // Container videos come first, followed by the content's video links, each one flagged
            // as a video.
            list.addAll(Image.fromMediaList(media.getVideos(), null, true));
        }
        if (mobileContent != null && mobileContent.getVideos() != null
                && mobileContent.getVideos().getYoutubeVideosList() != null) {
            for (String url : mobileContent.getVideos().getYoutubeVideosList()) {
                Image video = new Image(url);
                video.isVideo = true;
                list.add(video);
            }
        }
        // Videos are replaced as a whole, even by an empty list, which then hides the row.
        videos.clear();
        videos.addAll(list);
        if (videosAdapter != null) {
            videosAdapter.setItems(new ArrayList<>(videos));
        }
        if (videosWrapper != null) {
            videosWrapper.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the media of a simple item (an exercise): its video in the videos row, else its image.
     */
    protected void showSimpleMedia(MediaContainerSimple media) {
        if (media == null) {
            return;
        }
        int width = SystemUtils.getActivityScreenWidth(this);
        // A video takes precedence and the image is used only when there is none. Both are sized
        // to the screen width.
        if (media.video != null) {
            ArrayList<Image> list = new ArrayList<>(1);
            list.add(new Image(media.video, true, width));
            videos.clear();
            videos.addAll(list);
            if (videosAdapter != null) videosAdapter.setItems(list);
            if (videosWrapper != null) videosWrapper.setVisibility(View.VISIBLE);
        } else if (media.image != null) {
            ArrayList<Image> list = new ArrayList<>(1);
            list.add(new Image(media.image, false, width));
            addPhotos(list, true);
        }
        // The header is reloaded in every case, from mediaContainer if it is set and from
        // mediaContainerSimple otherwise.
        loadHeaderImage();
    }

    private void addPhotos(List<Image> list, boolean replace) {
        // With replace true the list starts over, and with false new items are appended: 3 shown
        // plus 2 new makes 5.
        if (replace) {
            photos.clear();
        }
        photos.addAll(list);
        if (photosAdapter != null) {
            // The adapter gets a copy, so later edits to photos do not reach it unnoticed.
            photosAdapter.setItems(new ArrayList<>(photos));
        }
        if (photosWrapper != null) {
            photosWrapper.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    protected void openPhotosGallery() {
        openGallery(photos, 0);
    }

    protected void openVideosGallery() {
        openGallery(videos, 0);
    }

    private void openGallery(ArrayList<Image> images, int position) {
        // An empty list opens nothing, so the tap handlers need no check of their own.
        if (images.isEmpty()) {
            return;
        }
        // The gallery receives a copy of the list, starts at position, and has the object as its
        // parent.
        new Gallery.Builder(this)
                .setImages(new ArrayList<>(images))
                .setPosition(position)
                .setParentId(objectId)
                .setSocialOptions(GalleryActivity.SocialOptionStateEnum.MEDIA)
                .start();
    }

    // endregion

    // region comments

    protected void setupCommentsList() {
        if (commentsRV == null) {
            return;
        }
        commentsAdapter = new CommentsAdapter(this, new ImageSize(SystemUtils.getActivityScreenWidth(this), 0));
        new RecyclerWrapper<>(commentsRV, commentsAdapter, false, true, new LinearLayoutManager(this));
        // Nested scrolling is off here; further pages are requested from the outer scroll view
        // through checkLoadMoreComments.
        commentsRV.setNestedScrollingEnabled(false);
    }

    protected void loadMoreComments(int page) {
        if (Empty.isEmpty(objectId)) {
            return;
        }
        // The page is stored before the request is queued, so the next page number follows from
        // it.
        commentsPage = page;
        runJob(GetActivitiesJob.newParams(commentsRequestId)
                .setObjectType(objectType)
                .setActivityApiType(ActivityApiType.COMMENTS)
                .setKind(objectId)
                .setPage(page)
                .setLimit(PAGE_SIZE)
                .createJob());
    }

    protected void showCommentsCount(int count) {
        if (commentsCount != null) {
            commentsCount.setText(String.valueOf(count));
        }
    }

    /**
     * Loads the next comments page once the content is scrolled to its end.
     */
    protected void checkLoadMoreComments(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        // The last child of the scroll view is taken as the content.
        View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Nothing happens without content or while no further page is expected.
        if (child == null || !commentsHasMore) {
            return;
        }
        // The check fires only while scrolling toward the end and once the bottom is reached. For
        // example, with content of 2000 px and a view of 800 px, y must be at least 1200.
        if (y > oldY && y >= child.getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            // This is cleared before the request, so further scroll events do not ask for the same
            // page again. The next full page sets it back.
            commentsHasMore = false;
            loadMoreComments(commentsPage + 1);
        }
    }

    // endregion

    // region scrolling

    protected void setupScrollListener() {
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
                checkLoadMoreComments(v, x, y, oldX, oldY);
                // Scrolling toward the end calls setCollapsed(false), which changes nothing in
                // this class. Scrolling back toward the top calls onScrollDown, which shows the
                // header view.
                if (y > oldY) {
                    setCollapsed(false);
                } else if (y < oldY) {
                    onScrollDown();
                }
            });
        }
        if (appBar != null && detailsSetup && collapsingHeader) {
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
                // the title moves into the toolbar once the header is scrolled away
                boolean collapsed = bar.getTotalScrollRange() + offset == 0;
                if (toolbarTitle != null) {
                    // INVISIBLE rather than GONE keeps the title's space in the toolbar.
                    toolbarTitle.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
    }

    /**
     * The content moved back towards its top.
     */
    protected void onScrollDown() {
        View headerView = getHeaderView();
        // Screens without a header view get nothing from this.
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The content moved towards its end; collapsed asks to hide the header view for good.
     */
    protected void setCollapsed(boolean collapsed) {
        View headerView = getHeaderView();
        if (collapsed && headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    // endregion

    // region events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMemberPhotosEventPoi(OnGetPoiPhotosEvent event) {
        // Foreign or failed results are dropped. A page of null or 1 replaces the photos, and
        // later pages append.
        if (isEventIgnored(event, photosRequestId) || showEventError(event)) {
            return;
        }
        addPhotos(Image.fromList(event.data), event.page == null || event.page <= 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMemberPhotosEventNews(OnGetPhotosListEvent event) {
        // A result with null data is ignored as well.
        if (isEventIgnored(event, photosRequestId) || showEventError(event) || event.data == null) {
            return;
        }
        // user photos are shown after the object's own ones
        addPhotos(Image.fromList(event.data), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCommentsListEvent(OnGetActivitiesEvent event) {
        // This event type carries both comments and the activity list, and the activities id is
        // checked first.
        if (Compare.isEqual(activitiesRequestId, event.eventId)) {
            // The activity list also stops here when handleEvent returns true or when no data came
            // back.
            if (handleEvent(event, activitiesRequestId) || event.data == null) {
                return;
            }
            onActivitiesLoaded(event.data);
            return;
        }
        if (isEventIgnored(event, commentsRequestId) || showEventError(event)) {
            return;
        }
        // A null list counts as an empty page, which also ends the paging.
        List<UserActivity> list = event.data == null ? new ArrayList<>() : event.data;
        // Exactly PAGE_SIZE results are read as a sign that more may exist, so one extra, empty
        // request can follow.
        commentsHasMore = list.size() >= PAGE_SIZE;
        if (commentsAdapter != null) {
            // A page of null or 1 replaces the comments, and later pages append.
            if (event.page == null || event.page <= 1) {
                commentsAdapter.setItems(list);
            } else {
                commentsAdapter.appendItems(list);
            }
            // The count shown is the number of comments loaded so far, not a total from the
            // server.
            showCommentsCount(commentsAdapter.getItemCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGymMembersEvent(OnGetPoiMembersEvent event) {
        // Member results are matched on requestId, the id of the object request.
        if (isEventIgnored(event, requestId) || showEventError(event)) {
            return;
        }
        showMembers(event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // Delete results are matched on photosRequestId, the id that unlike uses.
        if (isEventIgnored(event, photosRequestId)) {
            return;
        }
        // This is always applied as a removal, and event.type decides which counter changes.
        applyActivityChange(event.type, false, !event.hasError(), event.getErrorMessage(this), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        if (isEventIgnored(event, photosRequestId)) {
            return;
        }
        // Every create result under photosRequestId finishes one counted job, matching the addJob
        // used for likes.
        finishJob();
        UserActivity ua = event.data;
        ActivityApiType type = event.type;
        // When the event has no type, it is derived from the type name of the returned activity.
        if (type == null && ua != null) {
            type = ActivityApiType.getByName(ua.getType());
        }
        applyActivityChange(type, true, !event.hasError(), event.getErrorMessage(this), ua);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPoiPhotoEvent(OnAddPoiPhotoEvent event) {
        // An upload result goes through handleEvent, and only when that returns false are the
        // dialog shown and the photos reloaded.
        if (handleEvent(event, photosRequestId)) {
            return;
        }
        showPhotoUploadedDialog();
    }

    // endregion
}
