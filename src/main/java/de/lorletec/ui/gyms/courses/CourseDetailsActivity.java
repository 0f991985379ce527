/*
 * Shows one course: its weekly plan in a tabbed day pager, trainers, holidays, video, description
 * and a paged comments list, plus booking, livestream and share actions. The launcher passes the
 * course, the bookings already made, a location title and an optional booking flag. setupExtras
 * reads these into the fields that the setup methods and overridden hooks use. Bookings, location
 * and livestreams arrive as bus events tagged with photosRequestId, and they decide which buttons
 * show. Booking choices live in currentBookings and selectedBookings, which the booking dialog
 * reads and edits through the OnBookingEvents callbacks; confirmed bookings go back to the caller
 * as the activity result.
 */
package de.lorletec.ui.gyms.courses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.model.courses.Schedule;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.flavors.BaseDetailsActivity;
import de.lorletec.ui.base.flavors.NoMenu;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.ShareHelper;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;
import org.parceler.Parcels;

/**
 * Activity for displaying the details of a course
 */
public class CourseDetailsActivity extends BaseDetailsActivity implements NoMenu, OnBookingEvents {

    @Inject
    PrettyTime prettyTime;
    @Inject
    WebUtils webUtils;

    /**
     * The course shown; when the passed schedule has a parent, the parent is stored here instead.
     */
    private CourseSchedule courseSchedule;
    private StreamsAdapterLS streamsAdapter;
    private CommentsList commentsList;

    private SimpleDaysOfWeekAdapter daysOfWeekAdapter;
    /**
     * Wraps the slot list for the weekday selected in the pager; updateDayList replaces its
     * adapter's items on each page change.
     */
    private RecyclerWrapper<Schedule, CoursesDayAdapter.CoursesDayAdapterViewHolder> kursplanWrapper;
    private RecyclerWrapper<Schedule, TrainersAdapter.TrainersViewHolder> trainersWrapper;
    private RecyclerWrapper<Schedule, CoursesDayAdapter.CoursesDayAdapterViewHolder> holidaysWrapper;
    private CoursesDayAdapter kursplanAdapter;
    private CoursesDayAdapter holidaysAdapter;

    /**
     * Taken from the launch extra if present, else from project settings; when false, both booking
     * maps stay null and no bookings are loaded.
     */
    private boolean bookingAllowed;
    private boolean hasHolidays;
    /**
     * Bookable slots from the last bookings result; null until that event arrives, so onBookClick
     * does nothing before then.
     */
    private List<Booking> bookings;
    private String poiTitle;
    private ImageSize imageSize;
    /**
     * Bookings the user already holds, keyed by booking id; onBookingsChanged replaces the whole
     * map.
     */
    private HashMap<String, BookingParcelable> currentBookings;
    /**
     * Bookings picked on this screen but not yet confirmed, keyed by id; getBookings lays them
     * over currentBookings, and they are cleared when the count drops to zero or bookings are
     * confirmed.
     */
    private HashMap<String, BookingParcelable> selectedBookings;

    /**
     * Per-instance id used to filter OnCreateActivityEvent, so only comments created for this
     * screen are inserted.
     */
    private String requestId = UUID.randomUUID().toString();

    @BindView(R.id.buttons)
    ViewGroup buttons;
    @BindView(R.id.book)
    Button book;
    @BindView(R.id.livestreams)
    Button livestreams;
    @BindView(R.id.kursplan_pager)
    ViewPager kursplanPager;
    @BindView(R.id.kursplan_tabs)
    TabLayout kursplanTabs;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.holidays_title)
    TextView holidays_title;
    @BindView(R.id.holidays_list)
    RecyclerView holidaysListRV;
    @BindView(R.id.kursplan_list)
    RecyclerView kursplanListRV;
    @BindView(R.id.trainers_list)
    RecyclerView trainersListRV;
    @BindView(R.id.trainers_title)
    TextView trainers_title;

    /**
     * Starts the screen for a result with request code 245; a null currentBookings or allowBook
     * leaves its extra out, so setupExtras falls back to an empty map and to the project's booking
     * setting.
     */
    public static void start(Activity context, CourseSchedule courseSchedule, HashMap<String, BookingParcelable> currentBookings, String poiTitle, Boolean allowBook) {
        Intent i = new Intent(context, CourseDetailsActivity.class);
        i.putExtra("EXTRA_COURSE", Parcels.wrap(courseSchedule));
        if (currentBookings != null) {
            i.putExtra("EXTRA_CURRENT_BOOKINGS", Parcels.wrap(currentBookings));
        }
        i.putExtra("EXTRA_POI_TITLE", poiTitle);
        if (allowBook != null) {
            i.putExtra("EXTRA_ALLOW_BOOK", allowBook);
        }
        context.startActivityForResult(i, 245);
    }

    @Override
    protected void setupExtras() {
        faceDetectEnabled = false;

        Intent i = getIntent();
        CourseSchedule courseSchedule = Parcels.unwrap(i.getParcelableExtra("EXTRA_COURSE"));
        if (i.hasExtra("EXTRA_ALLOW_BOOK")) {
            bookingAllowed = i.getBooleanExtra("EXTRA_ALLOW_BOOK", false);
        }
        else {
            bookingAllowed = settings.getProjectData().isBookingAllowed;
        }
        if (bookingAllowed) {
            selectedBookings = new HashMap<>();
            if (i.hasExtra("EXTRA_CURRENT_BOOKINGS")) {
                currentBookings = Parcels.unwrap(i.getParcelableExtra("EXTRA_CURRENT_BOOKINGS"));
            }
            else {
                currentBookings = new HashMap<>();
            }
        }
        poiTitle = i.getStringExtra("EXTRA_POI_TITLE");

        // A schedule entry that belongs to a parent course is swapped for that parent, so ids,
        // holidays and the weekly plan all come from the parent.
        this.courseSchedule = courseSchedule.parent != null ? courseSchedule.parent : courseSchedule;
        objectType = ObjectType.COURSES;
        objectId = this.courseSchedule.courseId;
        baseModel = this.courseSchedule.getBaseModel();

        // Only the adapter is made here; its wrapper is built in setupCourseViews once the views
        // are bound.
        if (!Empty.isEmptyList(this.courseSchedule.holidays)) {
            hasHolidays = true;
            holidaysAdapter = new CoursesDayAdapter(this, this.courseSchedule.holidays);
        }

        // adjust schedule
        if (this.courseSchedule.schedule != null) {
            // Schedule map keys run from 1 to 7, one per weekday; each slot is stamped with its
            // key as dayOfWeek and gets its start parsed into startHour, so every Schedule carries
            // its own day and hour.
            for (int cyclI = 1; cyclI <= 7; cyclI++) {
                ArrayList<Schedule> dayList = this.courseSchedule.schedule.get(cyclI);
                if (!Empty.isEmptyList(dayList)) {
                    for (Schedule day : dayList) {
						day.dayOfWeek = cyclI;
						day.startHour = DateUtils.parseHour(day.start);
                    }
                }
            }
        }
    }

    /**
     * Fills the header from courseSchedule; the video preview and play button appear only when the
     * course has a video, and an empty description hides its view.
     */
    @Override
    protected void setupLayout(boolean update) {
        updateLikeButton();
        updateShareButton();

        showCommentsCount(courseSchedule.commentCount);

        if (courseSchedule.video != null) {
            video.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(this, courseSchedule.video.previewUrl, video, false, false);
        }

        if (Empty.isEmpty(courseSchedule.description)) {
            description.setVisibility(View.GONE);
        }
        else {
            description.setText(courseSchedule.description);
        }
        setHeaderImage(courseSchedule.thumb.getUrl());
    }

    /**
     * Builds the plan, trainer and holiday lists and the day pager; needs bound views and the
     * courseSchedule and hasHolidays values set by setupExtras.
     */
    private void setupCourseViews() {
        imageSize = ImageUtils.createImageSizeFromResources(getResources());

        kursplanAdapter = new CoursesDayAdapter(this);
        kursplanWrapper = new RecyclerWrapper<>(kursplanListRV, kursplanAdapter);

        RecyclerWrapper.RecyclerAdapter trainerAdapter = new TrainersAdapter(this, courseSchedule);
        // With no trainers, the list and its title are hidden; with exactly one, the title
        // switches to the singular string.
        if (trainerAdapter.isEmpty()) {
            trainersListRV.setVisibility(View.GONE);
            trainers_title.setVisibility(View.GONE);
        }
        else {
            if (trainerAdapter.getItemCount() == 1) {
                trainers_title.setText(de.sportcenter.R.string.trainer);
            }
            trainersWrapper = new RecyclerWrapper<>(trainersListRV, trainerAdapter, false, false);
        }

        daysOfWeekAdapter = new SimpleDaysOfWeekAdapter(getResources(), courseSchedule);
        // Keeps up to 8 pages on each side of the current one alive, so swiping between day tabs
        // does not recreate them.
        kursplanPager.setOffscreenPageLimit(8);
        kursplanPager.setAdapter(daysOfWeekAdapter);
        kursplanTabs.setupWithViewPager(kursplanPager);

        kursplanPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDayList(position);
            }
        });

        // initial set of days
        updateDayList(0);

        if (hasHolidays) {
            holidays_title.setVisibility(View.VISIBLE);
            holidaysListRV.setVisibility(View.VISIBLE);
            holidaysWrapper = new RecyclerWrapper<>(holidaysListRV, holidaysAdapter);
        }
    }

    /**
     * Maps the pager position to a weekday key through the days adapter and shows that day's
     * slots; it returns early when the course has no schedule, and a day without entries gets a
     * new empty list.
     */
    private void updateDayList(int position) {
        if (courseSchedule.schedule == null || courseSchedule.schedule.size() == 0) {
            return;
        }

        int dayOfWeek = daysOfWeekAdapter.getDayNumber(position);

        ArrayList<Schedule> entries = courseSchedule.schedule.get(dayOfWeek);
        if (entries == null) {
            entries = new ArrayList<>();
        }

        // make sure the list starts with an empty entry
        if (entries.isEmpty() || !entries.get(0).isNull()) {
            entries.add(0, new Schedule());
        }
        kursplanAdapter.setItems(entries);
    }

    @Override
    protected void setupCommentsList() {
        // The callback object below decides how comments are shown, fetched and turned into rows.
        commentsList = new CommentsList(this, configuration, getSupportFragmentManager(), settings.getUserProfile2(), prefs.getProfileId(),
                null, commentsRV, root, commentNew, 20, true, true, false, false, new CommentsList.CommentListInterfaceImpl() {
            @Override
            public StreamsAdapter createAdapter(Activity context, Prefs prefs, CommentsList list, StreamsAdapter.OnStreamClick streamClickListener, UserProfile userProfile) {
                // The adapter is kept in a field so onCreateActivityEvent can insert new comments
                // into it.
                streamsAdapter = new StreamsAdapterLS(context, prefs, streamClickListener, userProfile, false, true, true);
                streamsAdapter.hideActions = true;
                return streamsAdapter;
            }

            @Override
            public LSJob buildActivitiesJob(boolean videoThumbs, String listId, ObjectType objectType, String objectId, ImageSizes imageSizes, Integer page, Integer pageCount) {
				// Fetches comment activities for this object, most recently updated first;
				// objectId goes into setKind, paging follows page and pageCount, and the
				// comma-separated field list goes to setSortField unchanged.
				return GetActivitiesJob.newParams(listId)
						.setObjectType(objectType)
						.setActivityApiType(ActivityApiType.COMMENTS)
						.setSortValue(Sort.UPDATED_DESC.getValue())
						.setKind(objectId)
						.setSortField("show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count,relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
						.markWanted()
						.setFilterWithActive("owner", true)
						.setLimit(pageCount)
						.setPage(page)
						.createJob();
            }

            @Override
            public ArrayList<StreamItem> toStreamItems(List<UserActivity> activities, PrettyTime prettyTime, ImageSizes imageSizes, ResourcesCache resourcesCache) {
                // A null or empty input yields an empty list, never null.
                if (Empty.isEmptyList(activities)) {
                    return new ArrayList<>();
                }
                ArrayList<StreamItem> items = new ArrayList<>();
                for (UserActivity activity : activities) {
                    StreamItem streamItem = new StreamItem(activity, prettyTime, true, true,
                            imageSizes.original, imageSizes.quality, resourcesCache);
                    streamItem.buildCommentText();

                    items.add(streamItem);
                }
                return items;
            }

            @Override
            public void onItemLoaded(StreamItem item) {
                // Items loaded one at a time get their comment text built here, as converted items
                // do in toStreamItems.
                item.buildCommentText();
            }
        });
        commentsList.setObjectParams(ObjectType.COURSES, courseSchedule.courseId, null);
    }

    @Override
    protected int getLayoutResId() {
        return de.sportcenter.R.layout.activity_course_details;
    }

    @Override
    protected int getMainColorRes() {
        return de.sportcenter.R.color.primary;
    }

    /**
     * Does nothing until bookings have loaded. With one slot, availability 0 shows when booking
     * opens; otherwise the slot is marked selected, added to selectedBookings and the dialog opens
     * in mode 0. Several slots open the dialog in mode 1 with the full list, and getBookings
     * returns null for that mode.
     */
    @OnClick(R.id.book)
    public void onBookClick() {
        if (!bookingAllowed || Empty.isEmptyList(bookings)) {
            return;
        }
        if (bookings.size() == 1) {
            Booking booking = bookings.get(0);
            if (booking.getAvailabilityNow() == 0) {
                CoursesFragment.showAvailableFromDialog(this, booking.available_from);
            }
            else {
                BookingParcelable parcelable = new BookingParcelable(courseSchedule, booking);
                parcelable.selected = true;
                selectedBookings.put(parcelable.id, parcelable);
                BookingsDialog.displayForMode(getSupportFragmentManager(), 0);
            }
        }
        else {
            BookingsDialog.displayForBookings(getSupportFragmentManager(), courseSchedule, bookings, 1);
        }
    }

    @OnClick(R.id.video_play)
    void onPlayVideoClick() {
        FullScreenPlayerActivity.startFromImage(this, courseSchedule.video, true);
    }

    @OnClick(R.id.livestreams)
    void onLivestreamsClick() {
        LivestreamsListActivity.startForCourse(this, objectId);
    }

    @OnClick(R.id.add_comment)
    void onAddCommentClick() {
        if (!checkAuthenticated()) {
            return;
        }
        root.setFitsSystemWindows(true);
        commentNew.show();
    }

    /**
     * The share text is the title and the body joined by a newline; the body holds the course
     * title and the weekly plan from buildScheduleText.
     */
    @OnClick(R.id.share)
    protected void onShareClick() {
        if (Empty.isEmpty(objectId)) {
            return;
        }
        share.setClickable(false);
        String title = getString(de.sportcenter.R.string.share_courses_title, poiTitle);
        String body = getString(de.sportcenter.R.string.share_courses_body, getLocationsTitle(), buildScheduleText());
        title = title + "\n" + body;

        ShareHelper.shareActivity(this, null, shareTarget, null, title, null, null, baseModel, objectId, mediaContainer,
                null, null, null);
    }

    /**
     * Builds one line per weekday with at least one slot that has a start, as "Day: start - stop,
     * start - stop". Each slot is appended with a leading ", " and the first two characters are
     * cut: slots 9:00-10:00 and 18:00-19:00 on key 1 give ", 9:00 - 10:00, 18:00 - 19:00", then
     * "<day name at index 0>: 9:00 - 10:00, 18:00 - 19:00". Day key i reads array index i - 1.
     */
    private String buildScheduleText() {
        String[] daysText = getResources().getStringArray(de.sportcenter.R.array.week_days_long);
        StringBuilder dayBuilder = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            ArrayList<Schedule> dayList = courseSchedule.schedule.get(i);
            if (!Empty.isEmptyList(dayList)) {
                StringBuilder tmpBuilder = new StringBuilder();
                for (Schedule d : dayList) {
                    if (Empty.isEmpty(d.start)) {
                        continue;
                    }
                    tmpBuilder.append(String.format(String.format(", %s - %s", d.start, d.stop)));
                }
                if (tmpBuilder.length() == 0) {
                    continue;
                }
                String time = tmpBuilder.toString().substring(2);
                dayBuilder.append(String.format("%s: %s", daysText[i - 1], time));
                dayBuilder.append("\n");
            }
        }
        return dayBuilder.toString();
    }

    /**
     * Only called when no location title was passed; the result fills poiTitle, which the share
     * title uses.
     */
    private void loadPoi() {
        if (Empty.isEmpty(courseSchedule.poiId)) {
            return;
        }
        LSJob j = GetPoiByIdJob.createParams(photosRequestId).setKind(courseSchedule.poiId).setSortField("title").createJob();
        runJob(j);
    }

    /**
     * All three load jobs carry photosRequestId, and each result handler ignores events that do
     * not match it.
     */
    private void loadBookings() {
        if (!bookingAllowed) {
            return;
        }
        LSJob j = GetBookingsJob.createParams(photosRequestId).setCourseId(objectId).createJob();
        runJob(j);
    }

    private void loadLivestreams() {
        if (!settings.getProjectData().isLivestreamsAllowed) {
            return;
        }
        LSJob j = GetLivestreamsJob.createParams(photosRequestId)
                .setSortKey(objectId)
                .setSortField("_id")
                .createJob();
        runJob(j);
    }

    /**
     * Loads the next comment page when scrolling down reaches the bottom of the last child. E.g.
     * child height 3000 and scroll view height 1000: y must be at least 2000, y must exceed oldY,
     * and commentsList must report more pages.
     */
    @Override
    protected void checkLoadMoreComments(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
        if (child == null) {
            return;
        }

        int dy = y - oldY;
        if (y >= child.getMeasuredHeight() - scrollView.getMeasuredHeight() && dy > 0 && commentsList.canLoadMore()) {
            loadMoreComments(commentsList.getPageIndex() + 1);
        }
    }

    @Override
    protected void loadMoreComments(int page) {
        commentsList.loadPage(page);
    }

    /**
     * The location is fetched only if no title came with the intent; comments start at page 1.
     */
    @Override
    protected void loadData() {
        if (Empty.isEmpty(poiTitle)) {
            loadPoi();
        }
        loadMoreComments(1);
        loadBookings();
        loadLivestreams();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        detailsSetup = false;
        setupScrollListener();

        commentsList.setObjectParams(ObjectType.COURSES, courseSchedule.courseId, null);
        // Turns on grid mode for the comments list after the base setup and the scroll listener
        // are in place.
        commentsList.gridMode = true;
    }

    /**
     * Returns null for mode 1 or when there are neither loaded nor current bookings; otherwise a
     * new map of current bookings with selected ones of the same id laid over them. E.g. current
     * {a, b} and selected {b', c} give {a, b', c}.
     */
    @Override
    public HashMap<String, BookingParcelable> getBookings(int mode) {
        if (mode == 1 || (Empty.isEmptyList(bookings) && Empty.isEmptyMap(currentBookings))) {
            return null;
        }

        HashMap<String, BookingParcelable> result = new HashMap<>();
        if (currentBookings != null) {
            result.putAll(currentBookings);
        }
        if (selectedBookings != null) {
            result.putAll(selectedBookings);
        }
        return result;
    }

    /**
     * The selection map is created here if missing, since it stays null when booking was off at
     * launch; the dialog then reopens in mode 0.
     */
    @Override
    public void editBooking(BookingParcelable booking) {
        if (selectedBookings == null) {
            selectedBookings = new HashMap<>();
        }
        selectedBookings.put(booking.id, booking);
        BookingsDialog.displayForMode(getSupportFragmentManager(), 0);
    }

    /**
     * Booking ids are joined with commas in the map's key order and passed to webUtils for the
     * page shown in a web view; ids x and y give "x,y". A null or empty map does nothing.
     */
    @Override
    public void submitBookings(HashMap<String, BookingParcelable> bookings) {
        if (Empty.isEmptyMap(bookings)) {
            return;
        }

        String ids = Strings.joinWithChar(',', bookings.keySet());
        WebViewActivity.startWebViewSimple(this, getString(de.sportcenter.R.string.book_class), webUtils.getProfileContent(ids));
    }

    /**
     * Only a count of 0 acts: ids picked on this screen are removed from currentBookings too, and
     * the selection is emptied.
     */
    @Override
    public void onBookingCountChanged(int count) {
        // reset if everything was unchecked
        if (count == 0 && selectedBookings != null) {
            // remove all temporarily added bookings
            for (String id : selectedBookings.keySet()) {
                currentBookings.remove(id);
            }
            selectedBookings.clear();
        }
    }

    /**
     * Confirmed bookings replace currentBookings and are set as EXTRA_RESULT with RESULT_OK, so
     * the caller of start gets them for request 245. A null or empty map is ignored and any
     * earlier result stays.
     */
    @Override
    public void onBookingsChanged(HashMap<String, BookingParcelable> bookings) {
        if (Empty.isEmptyMap(bookings)) {
            return;
        }

        if (selectedBookings != null) {
            selectedBookings.clear();
        }
        currentBookings = bookings;

        Intent i = new Intent();
        i.putExtra("EXTRA_RESULT", Parcels.wrap(bookings));
        setResult(RESULT_OK, i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Automatic setup is turned off before super.onCreate so that setupCourseViews runs only after
        // the base class has bound the views and read the extras.
        autoSetupEnabled = false;
        super.onCreate(savedInstanceState);
        setupCourseViews();
    }

    @Override
    protected void onViewsBound() {
        // In debug configuration, the toolbar, tabs and both buttons are handed to
        // configuration.configure.
        if (configuration.isDebugEnabled()) {
            configuration.configure(this, collapsingToolbar, kursplanTabs, book, livestreams);
        }
    }

    @Override
    protected int getMainColor() {
        return configuration.isDebugEnabled() ? configuration.primaryColor : super.getMainColor();
    }

    @Override
    protected int getCollapsedStatusBarColor() {
        return configuration.isDebugEnabled() ? configuration.getVersion() : super.getCollapsedStatusBarColor();
    }

    @Override
    protected void setActionBarTitle(CharSequence title) {
        toolbarTitle.setText(title);
        this.title.setText(title);
    }

    /**
     * The row of action buttons serves as this screen's header view.
     */
    @Override
    protected View getHeaderView() {
        return buttons;
    }

    @Override
    protected String getLocationsTitle() {
        return courseSchedule.title;
    }

    /**
     * Base handling runs first; events not matching requestId stop there. Otherwise the comment is
     * built for the signed-in profile with the imageSize set in setupCourseViews, inserted into
     * the adapter, and the shown count becomes the adapter's item count.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        super.onCreateActivityEvent(event);
        if (event.shouldIgnore(this, requestId)) {
            return;
        }
        StreamItem streamItem = new StreamItem(event.data, settings.getUserProfile2(), prettyTime, false, imageSize);
        streamsAdapter.addItemWithPosition(streamItem, true);
        showCommentsCount(streamsAdapter.getItemCount());
    }

    /**
     * Sets the book button: no bookings hide it and several show "book now". For a single booking,
     * availability 1 shows "book now", -1 hides it, and any other value, such as 0, shows "book
     * later", whose tap opens the available-from dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(GetBookingsJob.OnGetBookingsEvent ev) {
        if (ev.shouldIgnore(this, photosRequestId) || ev.data == null) {
            return;
        }
        bookings = ev.data.bookings;
        if (Empty.isEmptyList(bookings)) {
            book.setVisibility(View.GONE);
        }
        else {
            if (bookings.size() == 1) {
                int available = bookings.get(0).getAvailabilityNow();
                if (available == 1) {
                    showBookButton();
                }
                else if (available == -1) {
                    book.setVisibility(View.GONE);
                }
                else {
                    book.setText(de.sportcenter.R.string.book_later);
                    book.setVisibility(View.VISIBLE);
                }
            }
            else {
                showBookButton();
            }
        }
    }

    /**
     * Uses configuration.customApps.supportUrl as the label only when the CUSTOM_BOOK_TEXT build
     * flag is on and that value is not empty.
     */
    private void showBookButton() {
        if (BuildConfig.CUSTOM_BOOK_TEXT && !Empty.isEmpty(configuration.customApps.supportUrl)) {
            book.setText(configuration.customApps.supportUrl);
        }
        else {
            book.setText(de.sportcenter.R.string.book_now);
        }
        book.setVisibility(View.VISIBLE);
    }

    /**
     * The loaded location title is kept for the share title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent ev) {
        if (ev.shouldIgnore(this, photosRequestId)) {
            return;
        }
        poiTitle = ev.data.getTitle();
    }

    /**
     * The livestreams button shows only when the result holds at least one regular stream.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent ev) {
        if (ev.shouldIgnore(this, photosRequestId)) {
            return;
        }
        if (ev.data == null || Empty.isEmptyList(ev.data.regular)) {
            livestreams.setVisibility(View.GONE);
        }
        else {
            livestreams.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commentsList may still be null here if the screen is destroyed before the comments list
        // was set up.
        if (commentsList != null) {
            commentsList.release(true);
        }
    }
}
