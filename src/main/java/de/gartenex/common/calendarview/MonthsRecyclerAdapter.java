/*
 * Shows a calendar as an effectively endless horizontal list of month pages. getItemAt turns an
 * adapter position into the first instant of a month by counting months from centerPosition, and
 * caches that Date. bindDataAt draws a month only after addActivities has stored that month's
 * activities. Until then it asks the callbacks for the month. addActivities merges new activities
 * by externalId and then schedules a rebind of that month's page. The text colors, weekday labels
 * and title format are shared by every page and read each time a page binds.
 */
package de.gartenex.common.calendarview;

import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import de.gartenex.R;
import de.gartenex.common.calendarview.listeners.DaySelectListener;
import de.gartenex.model.ImportedActivity;
import de.lorletec.api.gson.ISO8601Utils;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MonthsRecyclerAdapter extends RecyclerWrapper.RecyclerAdapter<Date, MonthsRecyclerAdapter.ViewHolder> {

    /**
     * Caches each position's month Date so that repeated lookups return the same instance.
     * addActivities finds positions by identity, so it depends on this.
     */
    private SparseArray<Date> datesByPosition;
    /**
     * Half of Integer.MAX_VALUE, rounded down, which is the current month's position. With
     * getItemCount at Integer.MAX_VALUE, this leaves about a billion pages on each side to scroll
     * to.
     */
    public int centerPosition;
    private BasicCalendarView.CalendarCallbacks callbacks;

    private ViewPager2 pager;
    private DaySelectListener daySelectListener;
    private Calendar currentCalendar;
    private String[] weekdayLabels;
    private SimpleDateFormat monthFormat;
    /**
     * Activities per month-start Date, keyed by the Dates that getItemAt hands out. It is null
     * until the first addActivities call.
     */
    private HashMap<Date, List<ImportedActivity>> activitiesByDate;

    /**
     * These colors are passed to each DaysAdapter at bind time. Pages bound before setTextColors
     * runs keep whatever was set then.
     */
    private ColorStateList dayTextColors;
    private ColorStateList selectedDayTextColors;
    private ColorStateList outOfMonthTextColors;

    public MonthsRecyclerAdapter(BasicCalendarView.CalendarCallbacks callbacks, ViewPager2 pager,
                                 Calendar cal, DaySelectListener daySelectListener, String[] weekdays,
                                 SimpleDateFormat titleFormat) {
        super(R.layout.month_calendar);

        this.pager = pager;
        this.daySelectListener = daySelectListener;
        this.currentCalendar = cal;
        this.weekdayLabels = weekdays;
        this.monthFormat = titleFormat;

        this.callbacks = callbacks;
        centerPosition = 1073741823;
        datesByPosition = new SparseArray<>();
    }

    @Override
    public Date getItemAt(int position) {
        Date date = datesByPosition.get(position);
        if (date == null) {
            Calendar cal = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
            cal.add(Calendar.MONTH, position - centerPosition);
            DateUtils.clearToMonthStart(cal);
            date = cal.getTime();
            datesByPosition.put(position, date);
        }
        return date;
    }

    public void addActivities(Date date, List<ImportedActivity> activities) {
        boolean changed = false;
        // SparseArray.indexOfValue compares with ==, not equals. The date must therefore be the
        // same instance that getItemAt returned, or no page gets refreshed.
        int index = datesByPosition.indexOfValue(date);
        int pos = -1;
        if (index >= 0) {
            pos = datesByPosition.keyAt(index);
        }
        // On the very first call the list is stored as passed, which may be null. Later calls
        // store a fresh list, even an empty one, so that an empty month can still bind.
        if (activitiesByDate == null) {
            activitiesByDate = new HashMap<>();
            activitiesByDate.put(date, activities);
            changed = true;
        } else {
            List<ImportedActivity> oldActivities = activitiesByDate.get(date);
            // An unseen month counts as changed even without activities. The stored empty list
            // then lets bindDataAt render the grid instead of asking for the month again.
            if (oldActivities == null) {
                oldActivities = new ArrayList<>();
                activitiesByDate.put(date, oldActivities);
                changed = true;
                if (!Empty.isEmpty(activities)) {
                    oldActivities.addAll(activities);
                }
            } else {
                if (Empty.isEmpty(activities)) {
                    return;
                }
                if (Empty.isEmpty(oldActivities)) {
                    oldActivities.addAll(activities);
                    changed = true;
                } else {
                    // This is a linear duplicate check on externalId, so merging costs old size
                    // times new size comparisons.
                    for (ImportedActivity a : activities) {
                        boolean exists = false;
                        for (ImportedActivity oa : oldActivities) {
                            if (oa.externalId.equals(a.externalId)) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            oldActivities.add(a);
                            changed = true;
                        }
                    }
                }
            }
        }
        if (changed && pos >= 0) {
            int finalPos = pos;
            // The refresh is posted to the pager's message queue, so it runs on the UI thread
            // after the current call has returned.
            pager.post(() -> MonthsRecyclerAdapter.this.notifyPositionChanged(finalPos));
        }
    }

    public void setTextColors(ColorStateList dayTextColors, ColorStateList selectedDayTextColors, ColorStateList outOfMonthTextColors) {
        this.dayTextColors = dayTextColors;
        this.selectedDayTextColors = selectedDayTextColors;
        this.outOfMonthTextColors = outOfMonthTextColors;
    }

    /**
     * Finds the cached position whose Date equals oldDate, using equals, unlike addActivities. It
     * refreshes that page if the month has been bound before.
     */
    public void notifyDateChanged(Date oldDate, Date newDate) {
        int pos = -1;
        for (int i = 0; i < datesByPosition.size(); i++) {
            if (datesByPosition.valueAt(i).equals(oldDate)) {
                pos = datesByPosition.keyAt(i);
                break;
            }
        }
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    private void notifyPositionChanged(int pos) {
        notifyItemChanged(pos);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Date> {

        private GridView daysGrid;

        private TextView monthTitle;
        private TextView weekdayHeader0;
        private TextView weekdayHeader1;
        private TextView weekdayHeader2;
        private TextView weekdayHeader3;
        private TextView weekdayHeader4;
        private TextView weekdayHeader5;
        private TextView weekdayHeader6;

        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            daysGrid = itemView.findViewById(R.id.days_grid);
            monthTitle = itemView.findViewById(R.id.month_title);

            weekdayHeader0 = itemView.findViewById(R.id.weekday_0);
            weekdayHeader1 = itemView.findViewById(R.id.weekday_1);
            weekdayHeader2 = itemView.findViewById(R.id.weekday_2);
            weekdayHeader3 = itemView.findViewById(R.id.weekday_3);
            weekdayHeader4 = itemView.findViewById(R.id.weekday_4);
            weekdayHeader5 = itemView.findViewById(R.id.weekday_5);
            weekdayHeader6 = itemView.findViewById(R.id.weekday_6);
        }

        @Override
        public void bindDataAt(Date monthDate, int position) {
            if (monthDate == null) {
                return;
            }
            List<ImportedActivity> activities = activitiesByDate == null ? null : activitiesByDate.get(monthDate);
            if (activities == null) {
                callbacks.onMonthChanged(monthDate);
                return;
            }
            Calendar cal = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
            cal.setTime(monthDate);
            DaysAdapter adapter = new DaysAdapter(itemView.getContext(), activities, currentCalendar, cal,
                    dayTextColors, selectedDayTextColors, outOfMonthTextColors,
                    new DaySelectListener() {
                        @Override
                        public void onDaySelected(Calendar calendar, Date date, List<ImportedActivity> activities) {
                            //pass all activities of the month, not only the ones of the selected day
                            daySelectListener.onDaySelected(calendar, date, activitiesByDate.get(monthDate));
                        }
                    });
            daysGrid.setAdapter(adapter);

            monthTitle.setText(monthFormat.format(monthDate));

            // weekdayLabels needs at least seven entries, shown in array order.
            weekdayHeader0.setText(weekdayLabels[0]);
            weekdayHeader1.setText(weekdayLabels[1]);
            weekdayHeader2.setText(weekdayLabels[2]);
            weekdayHeader3.setText(weekdayLabels[3]);
            weekdayHeader4.setText(weekdayLabels[4]);
            weekdayHeader5.setText(weekdayLabels[5]);
            weekdayHeader6.setText(weekdayLabels[6]);
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(parent, R.layout.month_calendar);
    }
}
