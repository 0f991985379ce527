/*
 * Shows course schedules in a ViewPager linked to tabs on a profile page. createJob builds the
 * course list request. refreshList builds the pager adapter, links the tabs, opens the page for
 * today's weekday, and passes in schedules when an event is already held.
 */
package de.lorletec.ui.profile.pages;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.model.courses.CourseSchedules;
import de.lorletec.ui.gyms.courses.CoursesPagerAdapter;
import de.sportcenter.R;

import org.joda.time.DateTime;

public class ProfilePagesFragmentProCourses extends ProfilePagesFragmentBase {

    private CoursesPagerAdapter pagerAdapter;

    @BindView(R.id.kursplan_pager)
    ViewPager kursplanPager;
    @BindView(R.id.kursplan_tabs)
    TabLayout kursplanTabs;

    /**
     * The request is keyed by requestId, with POI use turned off and the given id passed as the
     * kind.
     */
    public static LSJob createJob(String id, String requestId) {
        GetCoursesListJob.GetCoursesListJobParams p = GetCoursesListJob.newParams(requestId).setUsePoi(Boolean.FALSE);
        p.setKind(id);
        return p.createJob();
    }

    @Override
    protected void restoreCachedFeed() {
        super.restoreCachedFeed();

        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(getContext(), kursplanTabs);
        }
    }

    @Override
    public void refreshList() {
        pagerAdapter = new CoursesPagerAdapter(((FragmentActivity) getActivity()).getSupportFragmentManager(), getContext(),
                null, settings.getProjectData().isBookingAllowed, null);
        // Keeps up to eight pages on each side of the current one alive instead of recreating them
        // on swipe.
        kursplanPager.setOffscreenPageLimit(8);
        kursplanPager.setAdapter(pagerAdapter);

        kursplanTabs.setupWithViewPager(kursplanPager);
        kursplanPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(kursplanTabs));
        // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so the index runs from 0 to 6;
        // for example, Wednesday (3) opens page 2.
        kursplanPager.setCurrentItem(DateTime.now().getDayOfWeek() - 1);

        if (lastEvent != null) {
            // The event's data must be a CourseSchedules object; any other type makes this cast
            // throw ClassCastException.
            pagerAdapter.setSchedules((CourseSchedules)lastEvent.data);
        }
    }

    @Override
    protected boolean isPaginated() {
        return true;
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_courses_schedule;
    }
}
