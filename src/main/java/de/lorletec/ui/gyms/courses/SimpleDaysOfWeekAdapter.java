/*
 * Maps pager positions to the weekdays that have schedule entries. The constructor scans day keys
 * 1 to 7 once and keeps each day whose list is not empty, so position 0 is the first such day.
 * Titles and day numbers both read from that list. Pages are blank Views, needed only so the tab
 * strip has something to page.
 */
package de.lorletec.ui.gyms.courses;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.courses.CourseSchedule;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Day tabs of a course's weekly schedule: one (empty) page for each weekday that has entries, in
 * week order. The screen shows the chosen day's entries in a list below the tabs.
 */
public class SimpleDaysOfWeekAdapter extends PagerAdapter {

    /**
     * Day numbers 1 (Monday) to 7 (Sunday) of the pages.
     */
    private final ArrayList<Integer> days = new ArrayList<>(7);
    /**
     * Short weekday names, where index 0 is Monday. The resource needs at least seven entries.
     */
    private final String[] dayTitles;

    public SimpleDaysOfWeekAdapter(Resources resources, CourseSchedule courseSchedule) {
        dayTitles = resources.getStringArray(R.array.week_days_short);
        // A null schedule gives no pages, and getCount returns 0.
        if (courseSchedule.schedule != null) {
            for (int day = 1; day <= 7; day++) {
                if (!Empty.isEmptyList(courseSchedule.schedule.get(day))) {
                    days.add(day);
                }
            }
        }
    }

    /**
     * The day number (1 = Monday) shown at the given page.
     */
    public int getDayNumber(int position) {
        // With days [2, 5], position 1 gives 5 (Friday). A position outside the list throws.
        return days.get(position);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Day numbers start at 1 and the array starts at 0, so day 5 reads dayTitles[4].
        return dayTitles[getDayNumber(position) - 1];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An empty View is added and returned as the page key; isViewFromObject matches it by
        // identity.
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
