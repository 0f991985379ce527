/*
 * Shows the current date, the time, or both in a TextView, with an optional prefix. readAttributes
 * loads the formats, show flags and prefix from XML, creates the calendar and renders once.
 * updateText formats the calendar at the current instant and hands the result to setTime. While
 * the view is attached, a broadcast receiver refreshes the text on each minute tick, clock change
 * or time zone change, and the text is also refreshed whenever the view becomes visible.
 */
package de.lorletec.common.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.lorletec.common.R;
import de.lorletec.common.utils.Empty;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A TextView that displays a formatted date and time string. Different format strings can
 * be specified for an optional clock time and for a clock date.
 */
public class ClockTextView extends AppCompatTextView {
    /**
     * The format fields default to "d.M.yyyy" and "HH:mm"; with a null AttributeSet both show
     * flags stay false, so only the date branch runs.
     */
    private String timeFormat = "HH:mm";
    private String dateFormat = "d.M.yyyy";
    /**
     * When an AttributeSet is given, both flags default to true, so the combined form with a bold
     * date is shown unless a layout turns one off.
     */
    private boolean showDate, showTime;
    /**
     * Null means no prefix; readAttributes turns an empty prefix into null so setTime only has to
     * test for null.
     */
    private String prefix;

    /**
     * Shared by updateText and the receiver; updateCalendar must create it before updateText first
     * runs, or setTimeInMillis throws a NullPointerException.
     */
    private Calendar calendar;

    /**
     * Holds whether the View is currently attached to a window.
     */
    private boolean attached;

    /**
     * Handler for when the time changes.
     */
    private final BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only a time zone change carries a new zone, and the calendar is rebuilt in that zone
            // for later formatting. Tick and clock-change broadcasts just re-read the current time
            // below.
            if (Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                String tz = intent.getStringExtra(Intent.EXTRA_TIMEZONE);
                updateCalendar(tz);
            }
            updateText();
        }
    };

    public ClockTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public ClockTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
    }

    /**
     * A null zone ID yields a calendar in the device's default zone.
     */
    private void updateCalendar(String tz) {
        if (tz != null) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(tz));
        } else {
            calendar = Calendar.getInstance();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Resolves the XML attributes against the current theme; the finally block recycles
            // the TypedArray even if a read throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClockTextView, 0, 0);
            try {
                dateFormat = a.getString(R.styleable.ClockTextView_dateFormat);
                // A missing or empty format falls back to the same default as the field
                // initializer.
                if (Empty.isEmpty(dateFormat)) {
                    dateFormat = "d.M.yyyy";
                }

                timeFormat = a.getString(R.styleable.ClockTextView_timeFormat);
                if (Empty.isEmpty(timeFormat)) {
                    timeFormat = "HH:mm";
                }

                showDate = a.getBoolean(R.styleable.ClockTextView_showDate, true);
                showTime = a.getBoolean(R.styleable.ClockTextView_showTime, true);

                // clockPrefix may be a string resource reference or a literal. A nonzero ID means
                // a reference that is resolved through the context; otherwise the literal text is
                // read.
                int resId = a.getResourceId(R.styleable.ClockTextView_clockPrefix, 0);
                if (resId == 0) {
                    prefix = a.getString(R.styleable.ClockTextView_clockPrefix);
                } else {
                    prefix = context.getString(resId);
                }
                if (prefix != null && prefix.isEmpty()) {
                    prefix = null;
                }
            } finally {
                a.recycle();
            }
        }

        // The calendar is created only after the attributes are read, so the updateText call that
        // follows has one to format.
        updateCalendar(null);

        updateText();
    }

    private void updateText() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // With both shown, the text is "date | time" and the bold span covers only the date part.
        // For example, an 8-character date is bold over indices 0 to 8, while " | " and the time
        // stay regular.
        if (showDate && showTime) {
            CharSequence date = DateFormat.format(dateFormat, calendar);
            CharSequence time = DateFormat.format(timeFormat, calendar);
            SpannableString s = new SpannableString(String.format("%s | %s", date, time));
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, date.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTime(s);
        } else if (showTime) {
            setTime(DateFormat.format(timeFormat, calendar));
        } else {
            setTime(DateFormat.format(dateFormat, calendar));
        }
    }

    private void registerTimeReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Passing the view's Handler makes onReceive run on that handler's thread.
        // ACTION_TIME_TICK arrives once a minute, which matches the minute resolution of the
        // default time format.
        getContext().registerReceiver(timeZoneReceiver, filter, null, getHandler());
    }

    private void setTime(CharSequence s) {
        if (prefix != null) {
            setText(prefix + s);
        } else {
            setText(s);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attached flag keeps the receiver from being registered twice and pairs each
        // registration with one unregister in onDetachedFromWindow.
        if (!attached) {
            attached = true;
            registerTimeReceiver();
            // Resets the calendar to the default zone on every attach, because zone broadcasts are
            // not received while detached.
            updateCalendar(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering only when attached avoids the IllegalArgumentException thrown for a
        // receiver that is not registered.
        if (attached) {
            unregisterTimeReceiver();
            attached = false;
        }
    }

    private void unregisterTimeReceiver() {
        getContext().unregisterReceiver(timeZoneReceiver);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);

        // Refreshes immediately on becoming visible instead of waiting up to a minute for the next
        // tick.
        if (isVisible) {
            updateText();
        }
    }
}
