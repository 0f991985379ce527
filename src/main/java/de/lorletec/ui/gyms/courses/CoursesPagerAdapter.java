/*
 * Supplies the pages of a course schedule pager, each page a CoursesFragment. In week mode
 * (viewMode 0) there are seven pages, one per weekday, titled from a string array. In the other
 * mode there is one page per holiday date, titled by its day of month, with its month name also
 * available. Pages built by getItem are cached by position so that new schedules and location
 * filters can reach pages that already exist. Pages that leave the pager are removed from the
 * fragment manager instead of only being detached.
 */
package de.lorletec.ui.gyms.courses;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.courses.CourseSchedules;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CoursesPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private String source;
    private boolean bookingEnabled;
    private OnBookingEvents bookingEvents;

    private SimpleDateFormat monthFormat;

    private ArrayList<String> dayLabels, monthNames;
    private String[] weekDaysShort;

    /**
     * week or month - view mode
     */
    private int viewMode;

    /**
     * Pages built by getItem, indexed by position. The cache is cleared on a mode switch, so pages
     * from the old mode are no longer updated.
     */
    private SparseArray<CoursesFragment> fragments;
    /**
     * Holds the removals collected in destroyItem until finishUpdate commits them.
     */
    private FragmentTransaction currentTransaction;

    private CourseSchedules schedules;

    public CoursesPagerAdapter(FragmentManager fm, Context ctx, String source, boolean bookingEnabled, OnBookingEvents bookingEvents) {
        super(fm);

        this.fragmentManager = fm;
        this.source = source;
        this.bookingEnabled = bookingEnabled;
        this.bookingEvents = bookingEvents;

        viewMode = 0;
        weekDaysShort = ctx.getResources().getStringArray(R.array.week_days_short);
        dayLabels = new ArrayList<>(7);
        dayLabels.addAll(Arrays.asList(weekDaysShort));

        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        CoursesFragment cf;

        // Holiday pages are built only when at least one holiday exists; in every other case the
        // weekly page for this position is built.
        if (viewMode == 1 &&
                schedules != null && !Empty.isMapEmpty(schedules.holidays)) {
            // find the holiday at this position
            int i = 0;
            Set<Date> dates = schedules.holidays.keySet();
            cf = null;
            // Walks keySet in iteration order to the date at this position, so position 2 stops at
            // the third date. rebuildHolidayLabels uses the same order, so titles and pages line
            // up while the map is unchanged.
            for (Date d : dates) {
                if (i++ == position) {
                    cf = CoursesFragment.newInstance(schedules.holidays.get(d));
                    break;
                }
            }
            if (cf == null) {
                cf = CoursesFragment.newInstance();
            }
        } else {
            // weekly mode (default)
            if (schedules != null) {
                cf = CoursesFragment.newInstance(schedules.getSchedulePerDay(position));
            } else {
                cf = CoursesFragment.newInstance();
            }
        }

        cf.bookingEnabled = bookingEnabled;
        cf.source = source;
        cf.bookingEvents = bookingEvents;

        fragments.remove(position);
        fragments.put(position, cf);

        return cf;
    }

    /**
     * @param schedules can be null in order to reset the adapter!
     */
    public void setSchedules(CourseSchedules schedules) {
        this.schedules = schedules;

        // In week mode the new lists go straight to the cached pages 0 to 6. A null schedules
        // object passes null, which makes each page hide itself. The other mode only rebuilds the
        // titles.
        if (viewMode == 0) {
            CoursesFragment cf;
            for (int i = 0; i < 7; i++) {
                cf = fragments.get(i);
                if (cf != null) {
                    if (this.schedules == null) {
                        cf.showSchedules(null);
                    } else {
                        cf.showSchedules(this.schedules.getSchedulePerDay(i));
                    }
                }
            }
        } else {
            rebuildHolidayLabels();
        }
    }

    /**
     * Rebuilds the holiday day labels and month names; false when there are no holidays.
     */
    private boolean rebuildHolidayLabels() {
        dayLabels = new ArrayList<>();
        monthNames = new ArrayList<>();

        // Both lists are reset before this check, so no titles from an earlier holiday set
        // survive.
        if (schedules == null || Empty.isMapEmpty(schedules.holidays)) {
            return false;
        }

        Calendar cal = Calendar.getInstance();
        if (monthFormat == null) {
            monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        }

        for (Date d : schedules.holidays.keySet()) {
            cal.setTime(d);
            // A holiday on the 3rd of a month gets the title 3. Its abbreviated month name, in the
            // default locale, is kept at the same index in monthNames.
            dayLabels.add(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            monthNames.add(monthFormat.format(d));
        }
        return true;
    }

    public void applyFilterToFragments(List<String> locations) {
        if (fragments.size() == 0) {
            return;
        }

        // Only positions 0 to 6 are visited, whatever the mode.
        for (int i = 0; i < 7; i++) {
            CoursesFragment cf = fragments.get(i);
            if (cf != null) {
                cf.applyFilter(locations);
            }
        }
    }

    public void setViewMode(int viewMode) {
        if (this.viewMode == viewMode) {
            return;
        }
        this.viewMode = viewMode;

        if (this.viewMode == 0) {
            dayLabels = new ArrayList<>(7);
            dayLabels.addAll(Arrays.asList(weekDaysShort));
        } else if (!rebuildHolidayLabels()) {
            // With no holidays, the cached pages are kept as they are.
            return; // empty adapter
        }

        // The cache is cleared because its pages belong to the mode that was just left.
        if (fragments.size() > 0) {
            fragments.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // On top of the base class's detach, the page is removed, so it is destroyed instead of
        // being reattached later.
        super.destroyItem(container, position, object);

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (currentTransaction != null) {
            // The collected removals are applied at once, even if state has already been saved.
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }


    /**
     * @return Returns the number of views available
     */
    @Override
    public int getCount() {
        if (viewMode == 0) {
            return 7;
        }

        // Holiday mode has no pages when there are no schedules or no holiday map.
        return schedules == null || schedules.holidays == null ? 0 : schedules.holidays.size();
    }

    @Override
    public long getItemId(int position) {
        // return different values in order to get new fragments instead of reusing the ones in getItem
        if (viewMode == 0) {
            // Week ids are 0 to 6 and holiday ids start at 10, so holiday page 0 has id 10. The
            // base adapter finds existing pages by item id, so it never returns a weekly page for
            // a holiday position.
            return position;
        } else {
            return position + 10;
        }
    }

    public CharSequence getMonthName(int position) {
        // monthNames is filled only by rebuildHolidayLabels and is indexed like the holiday pages.
        return monthNames.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dayLabels.get(position);
    }
}
