/*
 * Supplies the day cells for one month as a grid that starts on the Monday on or before the 1st
 * and always holds 42 cells. getView reuses cells, hides those outside the month, and styles days
 * with at least one imported activity as bold, enabled cells with a half-filled ring. Tapping such
 * a day reports it to the DaySelectListener and writes it into the selected Calendar. Other days
 * are reset to plain, disabled cells because recycled views can carry earlier styling.
 */
package de.gartenex.common.calendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.gartenex.R;
import de.gartenex.common.calendarview.listeners.DaySelectListener;
import de.gartenex.model.ImportedActivity;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.views.CircularProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DaysAdapter extends ArrayAdapter<Date> {

	private LayoutInflater inflater;
	private List<ImportedActivity> activities;
	private DaySelectListener listener;
	private Calendar selectedDate;

	/**
	 * Built once in the constructor from monthCalendar and not rebuilt afterwards.
	 */
	private ArrayList<Date> days;

	private ColorStateList strokeColor;
	private ColorStateList selectedTextColor;
	private ColorStateList textColor;

	private Calendar monthCalendar;

	public DaysAdapter(Context context, List<ImportedActivity> items, Calendar selectedCalendar, Calendar calendar, ColorStateList strokeColor, ColorStateList selectedTextColor, ColorStateList textColor, DaySelectListener listener) {
		super(context, R.layout.a);
		this.listener = listener;
		this.activities = items;
		this.selectedDate = selectedCalendar;
		this.strokeColor = strokeColor;
		this.selectedTextColor = selectedTextColor;
		this.textColor = textColor;
		this.inflater = LayoutInflater.from(context);
		this.monthCalendar = calendar;
		populateDays();
	}

	/**
	 * Example: if the 1st falls on a Wednesday, day steps back 2 to Monday; a 1st that is a Monday
	 * matches no case and stays put.
	 */
	private void populateDays() {
		this.days = new ArrayList<>();
		Calendar day = Calendar.getInstance();
		day.setTime(this.monthCalendar.getTime()); // Set to the calendar
		DateUtils.clearTime(day);
		day.set(Calendar.DAY_OF_MONTH, 1); // Move to the beginning of the month
		switch (day.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				day.add(Calendar.DAY_OF_MONTH, -6); // Move to the Monday
				break;
			case Calendar.TUESDAY:
				day.add(Calendar.DAY_OF_MONTH, -1); // Move to the Monday
				break;
			case Calendar.WEDNESDAY:
				day.add(Calendar.DAY_OF_MONTH, -2); // Move to the Monday
				break;
			case Calendar.THURSDAY:
				day.add(Calendar.DAY_OF_MONTH, -3); // Move to the Monday
				break;
			case Calendar.FRIDAY:
				day.add(Calendar.DAY_OF_MONTH, -4); // Move to the Monday
				break;
			case Calendar.SATURDAY:
				day.add(Calendar.DAY_OF_MONTH, -5); // Move to the Monday
				break;
		}
		// 42 covers every month: at most 6 leading days plus 31 days makes 37, so six weeks always
		// suffice.
		while (this.days.size() < 42) { // Days in a 6x7 grid
			this.days.add(day.getTime());
			day.add(Calendar.DAY_OF_MONTH, 1); // Add one day
		}
	}

	@Override
	public View getView(final int position, final View convertView, ViewGroup parent) {
		ViewHolder holder;
		final View v;
		// Recycled cells keep their holder in the view tag; new cells get a holder stored there.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
			v = convertView;
		} else {
			v = inflater.inflate(R.layout.a, parent, false);
			holder = new ViewHolder(v);
			v.setTag(holder);
		}
		// Only the month is compared: the 42 days span at most three consecutive months, so no
		// other cell can share this month number in a different year.
		final int month = this.monthCalendar.get(Calendar.MONTH);
		final Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTime(days.get(position));
		if (dateCalendar.get(Calendar.MONTH) == month) {
			holder.bind(dateCalendar, position, this.monthCalendar, String.valueOf(dateCalendar.get(Calendar.DAY_OF_MONTH)));
		} else {
			holder.unbind();
		}
		return v;
	}

	@Override
	public int getCount() {
		return this.days.size();
	}

	@Override
	public Date getItem(int position) {
		return this.days.get(position);
	}

	private class ViewHolder {

		CircularProgressBar progressBar;
		TextView dayText;
		View dayContainer;

		public ViewHolder(View view) {
			this.progressBar = view.findViewById(R.id.c);
			// The stroke colour is applied only when a cell is created, so strokeColor is read
			// once per holder.
			progressBar.setForegroundStrokeColor(strokeColor);
			this.dayText = view.findViewById(R.id.s);
			this.dayContainer = view.findViewById(R.id.r);
		}

		public void bind(final Calendar dateCalendar, final int position, final Calendar currentCalendar, String monthDay) {
			dayText.setText(monthDay);
			progressBar.setVisibility(View.VISIBLE);
			dayText.setVisibility(View.VISIBLE);
			dayContainer.setVisibility(View.VISIBLE);

			boolean hasActivity = false;
			if (activities != null) {
				final Calendar c = Calendar.getInstance();
				// Stops at the first activity whose start falls on the same calendar day;
				// hasActivity stays false when none match or the list is empty.
				for (ImportedActivity item : activities) {
					c.setTime(item.startDate);
					hasActivity = dateCalendar.get(Calendar.DATE) == c.get(Calendar.DATE) &&
							dateCalendar.get(Calendar.MONTH) == c.get(Calendar.MONTH) &&
							dateCalendar.get(Calendar.YEAR) == c.get(Calendar.YEAR);
					if (hasActivity) {
						dayText.setTypeface(Typeface.DEFAULT_BOLD);
						dayText.setTextSize(14f);
						dayContainer.setClickable(true);
						dayContainer.setEnabled(true);
						dayText.setTextColor(selectedTextColor);
						progressBar.setProgress(50f);
						break;
					}
				}
			}
			if (hasActivity) {
				// The listener reads days at the captured position and passes null instead of an
				// activity list.
				dayContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Date dayDate = days.get(position);
						if (listener != null) {
							listener.onDaySelected(currentCalendar, dayDate, null);
						}
						// Written after the callback into the Calendar object the constructor
						// received, so its holder sees the new selection.
						selectedDate.setTime(dayDate);
					}
				});
			} else {
				// A full reset is needed because a recycled cell may still be bold, enabled and
				// ringed from a day that had an activity.
				dayContainer.setClickable(false);
				dayContainer.setEnabled(false);
				dayText.setTypeface(Typeface.DEFAULT);
				dayText.setTextSize(12f);
				dayText.setBackground(null);
				dayText.setTextColor(textColor);
				progressBar.setProgress(0f);
			}
		}

		/**
		 * Days from neighbouring months keep their grid slot but show nothing.
		 */
		public void unbind() {
			progressBar.setVisibility(View.GONE);
			dayText.setVisibility(View.GONE);
			dayContainer.setVisibility(View.GONE);
		}
	}
}
