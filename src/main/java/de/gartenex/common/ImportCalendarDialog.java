/*
 * Hosts a BasicCalendarView in a full-width, untitled dialog and relays between it and a caller's
 * CalendarCallbacks. show() stores the callbacks and colours on the new instance before it is
 * shown. onCreateView then sets up the calendar, forwards month changes and day taps to the
 * caller, and hands the caller this dialog as its CalendarDataCallbacks. Data the caller pushes
 * back through updateActivities and setDateRange reaches the calendar only once the view exists.
 */
package de.gartenex.common;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.gartenex.R;
import de.gartenex.common.calendarview.BasicCalendarView;
import de.gartenex.common.calendarview.CalendarDataCallbacks;
import de.gartenex.model.ImportedActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ImportCalendarDialog extends DialogFragment implements CalendarDataCallbacks {

	private BasicCalendarView.CalendarCallbacks callbacks;
	private BasicCalendarView container;
	private int fillColor;
	private int textColor;

	/**
	 * A fillColor of 0 keeps the calendar's own colours; any other value replaces them in
	 * onCreateView.
	 */
	public static void show(FragmentManager fm, int fillColor, int textColor, BasicCalendarView.CalendarCallbacks callbacks) {
		ImportCalendarDialog dialog = new ImportCalendarDialog();
		dialog.callbacks = callbacks;
		dialog.fillColor = fillColor;
		dialog.textColor = textColor;
		dialog.show(fm, "ImportCalendarDialog");
	}

	@Override
	public void updateActivities(Date date, List<ImportedActivity> activityList) {
		// container is null until onCreateView runs, so calls that arrive earlier are dropped, not
		// queued.
		if (container != null) {
			container.updateActivities(date, activityList);
		}
	}

	@Override
	public void setDateRange(final Date set, final Date currentDate) {
		if (container != null) {
			container.setDateRange(set, currentDate);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.a);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.c, container);
		this.container = v.findViewById(R.id.b);
		// Inside this anonymous class, callbacks means the dialog's field, except in
		// onCalendarReady, whose parameter shadows it. The calendar's own ready signal is ignored
		// because the dialog sends its own signal below.
		this.container.setup(new BasicCalendarView.CalendarCallbacks() {
			@Override
			public void onMonthChanged(Date date) {
				if (callbacks != null) {
					callbacks.onMonthChanged(date);
				}
			}

			@Override
			public void onCalendarReady(CalendarDataCallbacks callbacks) {

			}

			@Override
			public void onDaySelected(Calendar selected, Date calendarDate, List<ImportedActivity> activityList) {
				if (callbacks != null) {
					callbacks.onDaySelected(selected, calendarDate, activityList);
				}
			}
		}, inflater.getContext());
		// setup must run first because it creates the adapter that setColors writes to. fillColor
		// becomes the ring stroke, textColor the text of days with activities, and the colour
		// resource the text of all other days.
		if (fillColor != 0) {
			this.container.setColors(ColorStateList.valueOf(fillColor), ColorStateList.valueOf(textColor), ContextCompat.getColorStateList(inflater.getContext(), R.color.a));
		}
		// Passing this lets the caller feed in activities and date ranges and close the dialog,
		// since DialogFragment.dismiss() fulfils the interface's dismiss().
		if (callbacks != null) {
			callbacks.onCalendarReady(this);
		}
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			if (dialog.getWindow() != null) {
				// Done in onStart because the dialog's window exists by then; the width fills the
				// screen and the height follows the content.
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}
	}
}
