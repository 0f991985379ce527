/*
 * Loads a gym's courses through a background job and hands them to a pager with one tab per day.
 * The same screen holds the booking map that the pager's lists and the booking dialog edit through
 * OnBookingEvents. onCreate needs the POI id extra: it builds the pager first, then enqueues
 * GetCoursesListJob tagged with this screen's requestId. The bus event for that request passes the
 * course data to the pager adapter. Picked times collect in bookings until they are submitted,
 * which opens the booking page in a web view with the joined ids.
 */
package de.lorletec.ui.gyms.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.tabs.TabLayout;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * A gym's course schedule, one tab per weekday (today first shown). With booking allowed, the
 * times picked in the booking dialog are collected here and booked on the booking page.
 */
public class CoursesScheduleActivity extends BaseBusActivity implements OnBookingEvents {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.kursplan_tabs)
    TabLayout kursplanTabs;
    @BindView(R.id.kursplan_pager)
    ViewPager kursplanPager;

    @Inject
    JobManager jobManager;
    @Inject
    Configuration configuration;
    @Inject
    Settings settings;
    @Inject
    WebUtils webUtils;

    /**
     * A random tag made per instance. It goes into the job and into handleEvent so the course
     * result can be matched to this screen's request.
     */
    private final String requestId = UUID.randomUUID().toString();
    /**
     * Keyed by booking id, so picking the same id again replaces the earlier entry. getBookings
     * hands out shallow copies, so callers cannot change this map itself.
     */
    private final HashMap<String, BookingParcelable> bookings = new HashMap<>();
    private CoursesPagerAdapter pagerAdapter;

    /**
     * onCreate reads both extras back. Without a POI id the screen closes at once.
     */
    public static void start(Context context, String poiId, String poiTitle) {
        Intent intent = new Intent(context, CoursesScheduleActivity.class);
        intent.putExtra("EXTRA_POI_ID", poiId);
        intent.putExtra("EXTRA_POI_TITLE", poiTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_courses_schedule;
    }

    @Override
    protected void onViewsBound() {
        // Toolbar and tab tinting are applied only when debug is enabled.
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
            configuration.configure(this, kursplanTabs);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String poiId = getIntent().getStringExtra("EXTRA_POI_ID");
        String poiTitle = getIntent().getStringExtra("EXTRA_POI_TITLE");
        // When the id is empty, the activity finishes before the toolbar, pager or job are set up.
        if (Empty.isEmpty(poiId)) {
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(poiTitle);
        }

        // The activity is passed both as the context and as the OnBookingEvents listener, together
        // with the project's booking-allowed flag.
        pagerAdapter = new CoursesPagerAdapter(getSupportFragmentManager(), this, poiTitle,
                settings.getProjectData().isBookingAllowed, this);
        // all seven days stay alive, so switching days does not rebuild them
        kursplanPager.setOffscreenPageLimit(8);
        kursplanPager.setAdapter(pagerAdapter);
        kursplanTabs.setupWithViewPager(kursplanPager);
        // Joda's getDayOfWeek runs from 1 (Monday) to 7 (Sunday), so a Wednesday gives 3 - 1 =
        // page 2. This relies on the pager listing the days from Monday.
        kursplanPager.setCurrentItem(DateTime.now().getDayOfWeek() - 1);

        // The POI id travels as the job's kind. The result comes back through
        // onGetCoursesForPoiEvent on the main thread.
        jobManager.addJobInBackground(GetCoursesListJob.newParams(requestId).setKind(poiId).createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesForPoiEvent(OnGetCoursesListEvent event) {
        // When handleEvent returns true the event is not used here. Otherwise its data goes to the
        // pager adapter.
        if (handleEvent(event, requestId)) {
            return;
        }
        pagerAdapter.setSchedules(event.data);
    }

    @Override
    public HashMap<String, BookingParcelable> getBookings(int mode) {
        // the pick list (mode 1) brings its own times
        return mode == 1 ? null : new HashMap<>(bookings);
    }

    @Override
    public void editBooking(BookingParcelable booking) {
        // A null pick adds nothing and does not reopen the dialog.
        if (booking == null) {
            return;
        }
        // The pick is stored first so the list dialog shown in mode 0 already contains it.
        bookings.put(booking.id, booking);
        BookingsDialog.displayForMode(getSupportFragmentManager(), 0);
    }

    @Override
    public void submitBookings(HashMap<String, BookingParcelable> bookings) {
        // A null or empty map opens no page.
        if (Empty.isEmptyMap(bookings)) {
            return;
        }
        // Keys "a" and "b" become "a,b". The order follows the HashMap's iteration, not the order
        // of picking.
        String ids = Strings.joinWithChar(',', bookings.keySet());
        WebViewActivity.startWebViewSimple(this, getString(R.string.book_class), webUtils.getProfileContent(ids));
    }

    @Override
    public void onBookingsChanged(HashMap<String, BookingParcelable> bookings) {
        // The whole set is replaced; a null argument leaves it empty.
        this.bookings.clear();
        if (bookings != null) {
            this.bookings.putAll(bookings);
        }
    }

    @Override
    public void onBookingCountChanged(int count) {
        // Only a count of 0 clears the map. Any other count leaves it unchanged.
        if (count == 0) {
            bookings.clear();
        }
    }
}
