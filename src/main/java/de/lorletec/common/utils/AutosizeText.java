/*
 * Keeps a list of entries, each a percentage with its text views, and sets their sizes in pixels
 * from the reference view's width. A layout-change listener on the reference re-applies every
 * entry when the width changes, and switching references moves that listener to the new view.
 * Entries added before there is a reference with a width are stored and applied later. The static
 * helpers instead switch on AndroidX uniform auto-sizing for the given views.
 */
package de.lorletec.common.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes texts relative to the width of a reference view, e.g. 10 percent of a 400 px wide frame
 * gives 40 px text. The sizes are applied again whenever the reference view's width changes, and
 * only once it has been laid out.
 */
public class AutosizeText {

    private View reference;
    private final List<Entry> entries = new ArrayList<>();
    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Changes that keep the width do not resize; e.g. 0..400 becoming 10..410 is
                // ignored.
                if (right - left != oldRight - oldLeft) {
                    applyAll();
                }
            };

    public AutosizeText() {
    }

    public AutosizeText(View reference) {
        observeWidth(reference);
    }

    /**
     * Uses the given view's width from now on; the sizes set so far are applied to it.
     */
    public void observeWidth(View reference) {
        // Setting the same view again keeps a single listener registration.
        if (this.reference == reference) {
            return;
        }
        if (this.reference != null) {
            // The old view's listener is removed, so that view no longer triggers resizes.
            this.reference.removeOnLayoutChangeListener(layoutListener);
        }
        this.reference = reference;
        if (reference != null) {
            reference.addOnLayoutChangeListener(layoutListener);
            // Applied at once in case the view is already laid out; otherwise the listener does it
            // after layout.
            applyAll();
        }
    }

    public void setPercentTextSize(float percent, TextView... views) {
        Entry entry = new Entry(percent, views);
        // Entries are only ever added, so registering the same view twice keeps both entries, and
        // the later one wins on each apply.
        entries.add(entry);
        apply(entry);
    }

    private void applyAll() {
        for (Entry e : entries) {
            apply(e);
        }
    }

    private void apply(Entry entry) {
        // A width of 0 means the view is not laid out yet; the sizes wait for the layout listener.
        if (reference == null || reference.getWidth() <= 0) {
            return;
        }
        // E.g. 7.5 percent of 720 px gives 54 px.
        float size = reference.getWidth() * entry.percent / 100f;
        for (TextView v : entry.views) {
            if (v != null) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    /**
     * Shrinks or grows each text to fill its view's width on a single line.
     */
    public static void fitTextWidth(TextView... views) {
        for (TextView v : views) {
            if (v != null) {
                // Limiting the text to one line makes the view's width the bound for the
                // auto-sized text.
                v.setMaxLines(1);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(v, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }

    /**
     * Shrinks or grows each text to fill its view's width and height.
     */
    public static void fitTextWidthAndHeight(TextView... views) {
        for (TextView v : views) {
            if (v != null) {
                // Without a line limit the text may wrap, so both the width and the height bound
                // its size.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(v, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }

    /**
     * Stores the caller's array itself, not a copy.
     */
    private static class Entry {
        final float percent;
        final TextView[] views;

        Entry(float percent, TextView[] views) {
            this.percent = percent;
            this.views = views;
        }
    }
}
