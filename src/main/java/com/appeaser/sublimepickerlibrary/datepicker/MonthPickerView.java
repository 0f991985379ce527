/*
 * Lists the twelve months as rows of a ListView and tracks which one is selected. A click marks
 * the row as selected in the private MonthsAdapter first and then tells the listener r the
 * position. setDate selects a calendar's month and posts a scroll that centres it once layout has
 * run. The adapter restyles a row only when it is newly inflated or when its activated state no
 * longer matches the selection. Row labels are built with one shared Calendar and a
 * locale-specific full-month format. The accent color lives in s and is copied into the adapter,
 * which applies it to the selected row.
 */
package com.appeaser.sublimepickerlibrary.datepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.appeaser.sublimepickerlibrary.R$dimen;
import com.appeaser.sublimepickerlibrary.R$layout;
import com.appeaser.sublimepickerlibrary.R$style;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MonthPickerView extends ListView {
    private MonthsAdapter o;
    // Dimensions used to center the selected month.
    private int p;
    private int q;
    // Accent color for the selected month.
    private ColorStateList s;
    /**
     * Optional; the click handler checks it for null before calling it.
     */
    private OnMonthSelectedListener r;

    public MonthPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // d runs during construction, so s is still null at this point and the adapter starts
        // without an accent color.
        this.d();
    }

    public MonthPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    // Sets up layout, dimensions, click handling and the adapter.
    private void d() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        final Resources resources = this.getContext().getResources();
        this.p = resources.getDimensionPixelOffset(R$dimen.f);
        this.q = resources.getDimensionPixelOffset(R$dimen.g);
        this.setOnItemClickListener((AdapterView.OnItemClickListener)new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // The adapter is updated before the listener is called, so the listener already
                // sees the new selection.
                MonthPickerView.this.o.c(position);
                if (MonthPickerView.this.r != null) {
                    MonthPickerView.this.r.a(MonthPickerView.this, position);
                }
            }
        });
        // The adapter gets the current s, which is null here; setAccentColor supplies the color
        // later.
        this.setAdapter(this.o = new MonthsAdapter(this.getContext(), this.s));
    }

    private void setSelectionCentered(final int position) {
        // Top offset is half of p minus half of q, using integer division. For example, p = 300
        // and q = 60 give 150 - 30 = 120 pixels.
        this.setSelectionFromTop(position, this.p / 2 - this.q / 2);
    }

    /**
     * Top of the first visible child; 0 when no child has been laid out yet.
     */
    public int getFirstPositionOffset() {
        final View child = this.getChildAt(0);
        if (child == null) {
            return 0;
        }
        return child.getTop();
    }

    public void setAccentColor(final int color) {
        this.s = ColorStateList.valueOf(color);
        // The adapter reads its copy of the color in getView, the next time it styles the selected
        // row.
        if (this.o != null) {
            this.o.s = this.s;
        }
    }

    public void setDate(final Calendar calendar) {
        // Field 2 is Calendar.MONTH, which is zero-based: January is 0 and December is 11,
        // matching the row positions.
        final int month = calendar.get(2);
        this.o.c(month);
        // The scroll is posted so that it runs after pending layout. The bounds check skips any
        // month outside 0 to getCount() - 1.
        this.post((Runnable)new Runnable() {
            @Override
            public void run() {
                if (month >= 0 && month < MonthPickerView.this.getCount()) {
                    MonthPickerView.this.setSelectionCentered(month);
                }
            }
        });
    }

    public void setOnMonthSelectedListener(final OnMonthSelectedListener monthSelectedListener) {
        this.r = monthSelectedListener;
    }

    public interface OnMonthSelectedListener
    {
        /**
         * month is the clicked row position, from 0 to 11.
         */
        void a(MonthPickerView view, int month);
    }

    private static class MonthsAdapter extends BaseAdapter
    {
        // Text style of an unselected month.
        private static final int u;
        // Text style of the selected month.
        private static final int v;
        // Layout of a month item.
        private static final int t;
        private ColorStateList s;
        // Selected month index.
        private int r;
        private final LayoutInflater q;
        private final Calendar o;
        /**
         * Built from the locale's best pattern for "MMMM", so each label is the full month name in
         * the device locale.
         */
        private SimpleDateFormat p;

        public MonthsAdapter(final Context context, final ColorStateList textColor) {
            this.q = LayoutInflater.from(context);
            this.s = textColor;
            final Locale locale = context.getResources().getConfiguration().locale;
            this.o = Calendar.getInstance();
            this.p = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMM"), locale);
        }

        // Selects the given month; returns whether the selection changed.
        public boolean c(final int selectedIndex) {
            // r starts at 0, so row 0 shows as selected until this is first called. Passing the
            // current index returns false and triggers no redraw.
            if (this.r != selectedIndex) {
                this.r = selectedIndex;
                this.notifyDataSetChanged();
                return true;
            }
            return false;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final boolean isNew = convertView == null;
            final TextView textView = isNew ? ((TextView)this.q.inflate(MonthsAdapter.t, parent, false)) : ((TextView)convertView);
            final boolean isSelected = this.r == position;
            // The activated flag records which style a view last got. A recycled view is restyled
            // only when that flag differs from the current selection; for example, a view that
            // showed the selected month and is reused for another row gets style u again.
            if (isNew || textView.isActivated() != isSelected) {
                if (isSelected) {
                    TextViewCompat.setTextAppearance(textView, MonthsAdapter.v);
                    // The accent color overrides the selected style's text color only when one has
                    // been set.
                    if (this.s != null) {
                        textView.setTextColor(this.s);
                    }
                }
                else {
                    TextViewCompat.setTextAppearance(textView, MonthsAdapter.u);
                }
                textView.setActivated(isSelected);
            }
            // The one shared Calendar is reused for every row, with its day of month set to 1
            // and its month field set before formatting.
            this.o.set(5, 1);
            // Setting the day to 1 first stops the month change from rolling over. With a lenient
            // Calendar on 31 January, setting the month to 1 (February) would normalize into
            // March, and row 1 would show the wrong name.
            this.o.set(2, position);
            textView.setText((CharSequence)this.p.format(this.o.getTime()));
            return (View)textView;
        }

        @Override
        public Integer getItem(final int position) {
            // Item and id are both the position itself, which is what lets hasStableIds return
            // true.
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public int getItemViewType(final int position) {
            // A single view type means every recycled view is a TextView inflated from layout t.
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getCount() {
            // Always 12 rows, one per Calendar.MONTH value from 0 to 11.
            return 12;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEmpty() {
            // Never empty, because the count is fixed at 12.
            return false;
        }

        @Override
        public boolean isEnabled(final int position) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        static {
            // Assigns the item layout and the two text styles from resource constants.
            t = R$layout.i;
            u = R$style.h;
            v = R$style.g;
        }
    }
}
