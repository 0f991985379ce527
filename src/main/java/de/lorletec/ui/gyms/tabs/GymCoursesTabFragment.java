/*
 * Shows the gym's course plan as tabs over a ViewPager. onCreate reads the gym title from the
 * arguments. onViewCreated builds CoursesPagerAdapter, links the tabs, jumps to today's page and
 * starts GetCoursesListJob for the inherited poiId. The result comes back through EventBus on the
 * main thread, and onGetCoursesForPoiEvent passes its CourseSchedules to the pager adapter. The
 * job starts only after pagerAdapter exists, so the handler can use it.
 */
package de.lorletec.ui.gyms.tabs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.model.courses.CourseSchedules;
import de.lorletec.ui.gyms.courses.BookingParcelable;
import de.lorletec.ui.gyms.courses.CoursesPagerAdapter;
import de.lorletec.ui.gyms.courses.OnBookingEvents;
import de.sportcenter.R;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Zeigt die Kurse des Gym an.
 */
public class GymCoursesTabFragment extends GymTabsFragment {

    @BindView(R.id.kursplan_tabs)
    TabLayout kursplanTabs;
    @BindView(R.id.kursplan_pager)
    ViewPager kursplanPager;

    @Inject
    protected Settings settings;

    private CoursesPagerAdapter pagerAdapter;
    private String poiTitle;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gym_details_courses_schedule;
    }

    private void loadCourses() {
        // poiId is passed both as the job parameter and as its kind. The inherited tag is attached
        // to the job as well.
        startJob(GetCoursesListJob.newParams(poiId).setKind(poiId).setTag(tag).createJob());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // poiTitle stays null when there are no arguments or no "POI_TITLE" entry, and is
            // passed on to the pager adapter as is.
            poiTitle = args.getString("POI_TITLE");
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesForPoiEvent(final OnGetCoursesListEvent event) {
        // When handleContextError reports that it handled an error, the pager keeps whatever
        // schedules it already had.
        if (event.handleContextError(getContext(), poiId)) {
            return;
        }
        CourseSchedules model = event.data;
        pagerAdapter.setSchedules(model);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // View.setNestedScrollingEnabled exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            kursplanPager.setNestedScrollingEnabled(true);
        }

        // für Buchungssystem

        pagerAdapter = new CoursesPagerAdapter(getChildFragmentManager(),
                getContext(), poiTitle, settings.getProjectData().isBookingAllowed,
                new OnBookingEvents() {
                    // Every booking callback here does nothing, so this tab keeps no booking state
                    // of its own. Whether booking is offered at all comes from the project's
                    // isBookingAllowed setting passed above.
                    @Override
                    public void editBooking(BookingParcelable p) {
                    }

                    @Override
                    public HashMap<String, BookingParcelable> getBookings(int type) {
                        // Returns null for every type, so no booking map is available from this
                        // tab.
                        return null;
                    }

                    @Override
                    public void submitBookings(HashMap<String, BookingParcelable> bookings) {
                    }

                    @Override
                    public void onBookingsChanged(HashMap<String, BookingParcelable> bookings) {
                    }

                    @Override
                    public void onBookingCountChanged(int count) {
                    }
                });
        // Keeps up to eight pages on each side of the current one alive, so swiping between days
        // does not rebuild them.
        kursplanPager.setOffscreenPageLimit(8);
        kursplanPager.setAdapter(pagerAdapter);
        // setupWithViewPager reads the pages from the adapter, so it must run after setAdapter.
        kursplanTabs.setupWithViewPager(kursplanPager);
        // zeige immer den aktuellen Tag an
        kursplanPager.setCurrentItem(DateTime.now().getDayOfWeek() - 1);
        // DateTime.getDayOfWeek returns 1 for Monday through 7 for Sunday, so the line above
        // selects page 0 on Monday and page 6 on Sunday. The load starts last, once the adapter
        // exists for the result.
        loadCourses();
    }
}
