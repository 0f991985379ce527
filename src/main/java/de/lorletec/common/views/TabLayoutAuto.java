/*
 * Builds one TextView per page of a ViewPager's adapter inside a horizontal strip hosted by the
 * scroll view. Page changes and tab clicks both end in select, which updates the selected flags,
 * scrolls the tab toward the center, redraws the indicator and informs listeners. A data-set
 * observer rebuilds every tab when the adapter reports a change, and setupWithViewPager moves both
 * registrations from any earlier pager and adapter to the new ones.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip for a ViewPager whose tabs share the width when they fit and scroll when they do
 * not. The tabs show the adapter's page titles, the selected one is marked by an indicator line,
 * and selecting a tab and paging follow each other.
 */
public class TabLayoutAuto extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final CharSequence text;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ColorStateList textColors;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    /**
     * Index into both tabs and the strip's children, which are built together and line up; -1 when
     * there are no tabs.
     */
    private int selected = -1;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabLayoutAuto(Context context) {
        this(context, null);
    }

    public TabLayoutAuto(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutAuto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(12 * density);
        indicatorPaint.setColor(Color.BLACK);
        setHorizontalScrollBarEnabled(false);
        // Together with the weight of 1 on every tab, fillViewport stretches the tabs to share the
        // width when they are narrower than the view in total; wider tabs scroll.
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // Drawn after the children so the indicator lies on top of the tabs.
                drawIndicator(canvas, this);
            }
        };
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        // The adapter is read from the pager at this call; a null pager leaves the strip empty.
        adapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromAdapter();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per selection.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        strip.invalidate();
    }

    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Every strip child is a TextView made by createTabView, so the cast holds.
            applyTextColor((TextView) strip.getChildAt(i));
        }
    }

    private void populateFromAdapter() {
        strip.removeAllViews();
        tabs.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            Tab tab = new Tab(i, title);
            tabs.add(tab);
            strip.addView(createTabView(tab), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        // Cleared first so select does not skip the position as already selected, since the tab
        // views were just rebuilt.
        selected = -1;
        if (count > 0) {
            // Clamps the pager's current page into the tab range; page 5 with 3 tabs selects tab
            // 2.
            select(Math.min(Math.max(current, 0), count - 1));
        }
    }

    private TextView createTabView(Tab tab) {
        TextView tv = new TextView(getContext());
        tv.setText(tab.getText());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The bottom padding equals the indicator height so the text never sits under the
        // indicator line.
        tv.setPadding(tabPadding, 0, tabPadding, indicatorHeight);
        applyTextColor(tv);
        tv.setOnClickListener(v -> {
            // When the pager shows another page, changing the page lets onPageSelected call
            // select; without a pager, or for the current page, select is called directly and
            // ignores a tab that is already selected.
            if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                viewPager.setCurrentItem(tab.getPosition());
            } else {
                select(tab.getPosition());
            }
        });
        return tv;
    }

    private void applyTextColor(TextView tv) {
        // With no colors set, the TextView keeps its default text color.
        if (textColors != null) {
            tv.setTextColor(textColors);
        }
    }

    private void select(int position) {
        // Out-of-range positions and the current selection are ignored, so listeners hear only
        // real changes.
        if (position < 0 || position >= tabs.size() || position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        View tabView = strip.getChildAt(position);
        if (tabView != null) {
            // Posted so the tab has been laid out before scrolling, and it scrolls to center the
            // tab; a tab at 500 px that is 100 px wide, in a 300 px view, scrolls to 400, and the
            // position never goes below 0.
            post(() -> smoothScrollTo(Math.max(0, tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2), 0));
        }
        strip.invalidate();
        Tab tab = tabs.get(position);
        // Iterates over a copy so a listener may add listeners during the call.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
    }

    private void drawIndicator(@NonNull Canvas canvas, LinearLayout parent) {
        View tabView = selected < 0 ? null : parent.getChildAt(selected);
        if (tabView == null) {
            return;
        }
        // A bar indicatorHeight pixels tall along the bottom of the strip, from the selected tab's
        // left edge to its right edge.
        canvas.drawRect(tabView.getLeft(), parent.getHeight() - indicatorHeight, tabView.getRight(),
                parent.getHeight(), indicatorPaint);
    }
}
