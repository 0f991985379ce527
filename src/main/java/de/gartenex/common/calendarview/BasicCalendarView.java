/*
 * Shows a month calendar that pages through months with a ViewPager2 fed by MonthsRecyclerAdapter,
 * and relays day taps and data updates. The constructors inflate nothing. setup() stores the
 * CalendarCallbacks and then builds the layout, weekday headers, adapter and arrow buttons. It
 * must therefore be called before setColors, and updateActivities and setDateRange do nothing
 * until it has run. Day taps return through the DaySelectListener interface and go on to the
 * callbacks.
 */
package de.gartenex.common.calendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import de.gartenex.R;
import de.gartenex.common.calendarview.listeners.DaySelectListener;
import de.gartenex.model.ImportedActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BasicCalendarView extends FrameLayout implements DaySelectListener {

	private ViewPager2 pager;

	public BasicCalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BasicCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Created in init, so it is null before setup().
	 */
	private MonthsRecyclerAdapter monthsAdapter;

	private Calendar calendar;
	private CalendarCallbacks callbacks;

	/**
	 * Weekday headers are built Monday first, matching the Monday-start grid of DaysAdapter, using
	 * the device locale's short names.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.d, this);
		// One Calendar is reused: setDayName moves it within its current week and formats it, so
		// only its weekday matters.
		Calendar day = Calendar.getInstance();
		SimpleDateFormat dayFormat = new SimpleDateFormat("EE", Locale.getDefault());
		String[] dayHeaders = new String[7];
		setDayName(dayHeaders, 0, day, dayFormat, Calendar.MONDAY);
		setDayName(dayHeaders, 1, day, dayFormat, Calendar.TUESDAY);
		setDayName(dayHeaders, 2, day, dayFormat, Calendar.WEDNESDAY);
		setDayName(dayHeaders, 3, day, dayFormat, Calendar.THURSDAY);
		setDayName(dayHeaders, 4, day, dayFormat, Calendar.FRIDAY);
		setDayName(dayHeaders, 5, day, dayFormat, Calendar.SATURDAY);
		setDayName(dayHeaders, 6, day, dayFormat, Calendar.SUNDAY);
		SimpleDateFormat headerFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
		pager = (ViewPager2) findViewById(R.id.d);
		calendar = Calendar.getInstance();
		// callbacks must already be set here because the adapter receives the reference at
		// construction; this view is passed as its DaySelectListener.
		monthsAdapter = new MonthsRecyclerAdapter(callbacks, pager, calendar, this, dayHeaders, headerFormat);
		// the view's own colours, until setColors gives others
		ColorStateList own = ColorStateList.valueOf(context.getColor(R.color.a));
		// The ring stroke and the text of days with activities share the app colour, and other
		// days use dark grey.
		monthsAdapter.setTextColors(own, own, ColorStateList.valueOf(Color.DKGRAY));
		pager.setPageTransformer((page, position) -> transformPage(page, position));
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(monthsAdapter);
		// Starts on the adapter's centre page without animation; the arrow buttons step one page
		// back or forward from there.
		pager.setCurrentItem(monthsAdapter.centerPosition, false);
		findViewById(R.id.q).setOnClickListener(v -> previousMonth(v));
		findViewById(R.id.p).setOnClickListener(v -> nextMonth(v));
	}

	private static void transformPage(View page, float position) {
	}

	/**
	 * Example: with MONDAY, day moves to the Monday of its current week, and the "EE" pattern
	 * stores that day's short name at index 0.
	 */
	private void setDayName(String[] dayNames, int index, Calendar day, SimpleDateFormat format, int dayOfWeek) {
		day.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		dayNames[index] = format.format(day.getTime());
	}

	private void previousMonth(View view) {
		pager.setCurrentItem(pager.getCurrentItem() - 1);
	}

	private void nextMonth(View view) {
		pager.setCurrentItem(pager.getCurrentItem() + 1);
	}

	@Override
	public void onDaySelected(Calendar selected, Date calendarDate, List<ImportedActivity> activityList) {
		if (callbacks != null) {
			callbacks.onDaySelected(selected, calendarDate, activityList);
		}
	}

	public void setColors(ColorStateList strokeColor, ColorStateList selectedText, ColorStateList textColor) {
		monthsAdapter.setTextColors(strokeColor, selectedText, textColor);
	}

	/**
	 * Ignored before setup(), when no adapter exists yet.
	 */
	public void updateActivities(Date date, List<ImportedActivity> activityList) {
		if (monthsAdapter != null) {
			monthsAdapter.addActivities(date, activityList);
		}
	}

	public void setup(CalendarCallbacks callbacks, Context context) {
		this.callbacks = callbacks;
		init(context);
	}

	public void setDateRange(final Date set, final Date currentDate) {
		if (monthsAdapter != null) {
			monthsAdapter.notifyDateChanged(set, currentDate);
		}
	}

	/**
	 * Events the calendar reports to its host: day taps forwarded from the month pages, month
	 * changes, and readiness.
	 */
	public interface CalendarCallbacks {
		void onDaySelected(Calendar selected, Date calendarDate, List<ImportedActivity> activityList);
		void onMonthChanged(Date calendarDate);
		void onCalendarReady(CalendarDataCallbacks callbacks);
	}

}
