/*
 * Supplies month page titles for a view pager. populateMonths fills 13 entries: a placeholder at
 * position 0, titled with the all label and reported as null by getMonthAt, then twelve months
 * titled with their full month name.
 */
package de.lorletec.ui.events.adapters;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

public class MonthsPagerAdapter extends PagerAdapter {

    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
    private ArrayList<LocalDate> months;
    private String allLabel;

    static {
        monthFormat.setTimeZone(TimeZone.getDefault());
    }

    public MonthsPagerAdapter(Resources resources, boolean showAll) {
        populateMonths(showAll);
        allLabel = resources.getString(R.string.all2);
    }

    private void populateMonths(boolean showAll) {
        months = new ArrayList<>(13);
        months.add(new LocalDate(0L));

        LocalDate now = LocalDate.now();
        // With showAll, twelve months run forward from the current month. Otherwise the list
        // covers January to December of this year, and months after today move back a year: in
        // April that is January–April of this year, then May–December of last year.
        LocalDate date = showAll ? now : now.withMonthOfYear(1);
        for (int i = 0; i < 12; i++) {
            LocalDate d = date.withFieldAdded(DurationFieldType.months(), i);
            if (!showAll && d.isAfter(now)) {
                d = d.withFieldAdded(DurationFieldType.years(), -1);
            }
            this.months.add(d);
        }
    }

    public void setShowAll(boolean showAll) {
        populateMonths(showAll);
        notifyDataSetChanged();
    }

    /**
     * @return null if position = 0
     */
    public LocalDate getMonthAt(int position) {
        return position == 0 ? null : months.get(position);
    }

    @Override
    public int getCount() {
        return months == null ? 0 : months.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return false;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ?
                allLabel :
                monthFormat.format(months.get(position).toDate());
    }
}
