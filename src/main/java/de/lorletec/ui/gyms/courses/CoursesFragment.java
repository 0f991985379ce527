/*
 * Shows one day's course schedules in a list, loads quick-booking data for them in the background
 * and handles the user's booking and detail taps. Schedules arrive either at creation or later
 * through showSchedules. Once the view is ready, setupAdapter builds or refreshes the
 * CoursesAdapter and then queues a bookings job for the whole list. Results come back as events on
 * the main thread and are told apart by two request ids: listRequestId marks whole-list quick
 * bookings, and itemRequestId marks the bookings of one tapped row, whose position travels as the
 * job's result type.
 */
package de.lorletec.ui.gyms.courses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseBusFragment;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursesFragment extends BaseBusFragment implements CoursesAdapter.OnCourseClickListener {


    @BindView(R.id.fragment_courses_rv_schedules_list)
    RecyclerView rvSchedules;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Inject
    JobManager jobManager;
    @Inject
    Prefs prefs;
    @Inject
    Configuration configuration;
    @Inject
    WebUtils webUtils;

    private ArrayList<CourseSchedule> schedules;
    public CoursesAdapter adapter;
    public OnBookingEvents bookingEvents;

    public String source;
    protected String itemRequestId, listRequestId;

    public boolean bookingEnabled;

    public CoursesFragment() {
        // The ids are random for each instance, so bookings events meant for other instances, such
        // as neighbouring day pages, don't match them.
        this.itemRequestId = UUID.randomUUID().toString();
        this.listRequestId = UUID.randomUUID().toString();
    }

    public static CoursesFragment newInstance() {
        return new CoursesFragment();
    }

    /**
     * Only stores the list; the adapter is built from it later in afterViewReady.
     */
    public static CoursesFragment newInstance(ArrayList<CourseSchedule> dailySchedules) {
        CoursesFragment cf = new CoursesFragment();
        cf.setSchedules(dailySchedules);
        return cf;
    }

    /**
     * The adapter is created only once, from the current schedules, and later calls only swap its
     * items. The progress bar stays visible while schedules is still null.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new CoursesAdapter(getActivity(), configuration, R.layout.adapter_course_schedule, this, schedules, bookingEnabled);
            rvSchedules.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvSchedules.setAdapter(adapter);
        } else {
            adapter.setItems(schedules);
        }
        if (schedules != null) {
            progress.setVisibility(View.GONE);
        }

        // load quick bookings
        loadBookings();
    }

    private void loadBookings() {
        // load quick bookings
        if (bookingEnabled && !Empty.isCollectionEmpty(schedules)) {
            // The job is tagged with listRequestId, so onGetBookingsEvent treats its result as the
            // whole list's quick bookings.
            jobManager.addJobInBackground(GetBookingsJob.createParams(listRequestId).setSchedules(schedules)
                    .setSortField("date,target,available_from,available_to").createJob());
        }
    }

    private void setSchedules(ArrayList<CourseSchedule> l) {
        this.schedules = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_courses;
    }

    @Override
    public void afterViewReady() {
        setupAdapter();
    }

    @Override
    public void onBookNowClicked(int position, CourseSchedule schedule) {
        // Without a quick booking there is nothing to check, so the tap is ignored.
        if (schedule.bookingsQuick == null) {
            return;
        }

        // A result of -1 only redraws the row and 0 shows the opening time. Any other value opens
        // the booking page in a web view, with this course's id passed as EXTRA_COURSE_IDS.
        int availability = schedule.checkAvailability();
        if (availability == -1) {
            adapter.notifyItemChanged(position);
        } else if (availability == 0) {
            // before the available from time
            showAvailableFromDialog(getActivity(), schedule.bookingsQuick.available_from);
        } else {
            // can be booked via the web view
            BookingParcelable p = new BookingParcelable(schedule, schedule.bookingsQuick);

            ArrayList<String> idList = new ArrayList<>(1);
            idList.add(p.courseId);
            Bundle b = new Bundle();
            b.putStringArrayList("EXTRA_COURSE_IDS", idList);
            WebViewActivity.startWebView(getActivity(), getString(R.string.book_class), webUtils.getProfileContent(p.id), b);
        }
    }

    @Override
    public void onCourseBookClicked(int position, CourseSchedule schedule) {
        // bookingsQuick must be non-null here, because it is dereferenced without a check. Values
        // other than 1, 0 and -1 are ignored.
        int availability = schedule.bookingsQuick.getAvailabilityNow();
        if (availability == 1) {
            // book directly
            BookingsDialog.displayForSchedule(getChildFragmentManager(), schedule, 1);
        } else if (availability == 0) {
            // before the available from time
            showAvailableFromDialog(getActivity(), schedule.bookingsQuick.available_from);
        } else if (availability == -1) {
            // The quick booking is dropped before the redraw so the row shows without it.
            schedule.bookingsQuick = null;
            adapter.notifyItemChanged(position);
        }
    }

    public static void showAvailableFromDialog(Activity activity, Date availableFrom) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault());
        // The time is shown in UTC rather than the device zone, as day/month/year with a 24-hour
        // clock.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String s = sdf.format(availableFrom);
        new AlertDialog.Builder(activity, R.style.DefaultAlertDialogTheme)
                .setTitle(activity.getString(R.string.bookings_available_from, s))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onCourseClicked(CourseSchedule schedule) {
        HashMap bookings = null;
        if (getActivity() instanceof OnBookingEvents) {
            // Activities that don't implement OnBookingEvents pass null bookings to the details
            // screen.
            bookings = ((OnBookingEvents) getActivity()).getBookings(-1);
        }

        CourseDetailsActivity.start(getActivity(), schedule, bookings, source, bookingEnabled);
    }

    @Override
    public void onCourseTimeClicked(int position, CourseSchedule schedule) {
        // A row's bookings are requested only while bookingLoaded is false. The position is sent
        // as the result type so the answer can be applied to that row.
        if (bookingEnabled && !schedule.bookingLoaded) {
            jobManager.addJobInBackground(GetBookingsJob.createParams(itemRequestId).setSchedule(schedule).setResultType(position).createJob());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(GetBookingsJob.OnGetBookingsEvent list) {
        // A whole-list result is applied only when showError reports no error and data is present,
        // and handling stops here in every case.
        if (list != null && Compare.equalsOrBothEmpty(list.eventId, listRequestId)) {
            // check for errors
            if (!list.showError(getContext())) {
                Object w = list.data;
                if (w != null) {
                    adapter.updateQuickBookings(((GetBookingsJob.BookingsJobResult) w).bookingsByKey);
                }
            }
            return;
        }

        // Every other event goes through handleContextError with itemRequestId, and a true result
        // ends handling.
        if (list.handleContextError(getContext(), itemRequestId)) {
            return;
        }

        // resultType carries the row position given in onCourseTimeClicked, and negative values
        // are skipped.
        if (list.resultType >= 0 && list.data != null) {
            // update bookings
            adapter.setBookings(list.resultType, ((GetBookingsJob.BookingsJobResult) list.data).bookings);
        }
    }

    public void showSchedules(ArrayList<CourseSchedule> l) {
        progress.setVisibility(View.GONE);
        // A null or empty list hides the whole layout and leaves schedules and the adapter
        // unchanged.
        if (Empty.isCollectionEmpty(l)) {
            // hide this layout if the list is empty
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);
            this.schedules = l;
            setupAdapter();
        }
    }

    public void applyFilter(List<String> locations) {
        // Until the first adapter exists there is nothing to filter.
        if (adapter == null) return;

        adapter.collapseCourses(locations);
    }
}
