/*
 * Keeps a group of SizeAwareTextViews at one shared auto-sized text size. link forces each view to
 * a single line, optionally turns on uniform auto-size from 6sp to 18sp, and installs one shared
 * listener. Whenever a view's drawn size changes, syncTextSize pins the larger view of each pair
 * to the smaller size. unlink restores the given line count, turns auto-size off and removes the
 * listener.
 */
package de.lorletec.common.utils;

import android.util.TypedValue;

import androidx.core.widget.TextViewCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Ensure 2 text views always have the same font size when auto-size is enabled
 */

public class SameSizeTextViews {

    private List<SizeAwareTextView> views;
    private SizeAwareTextView.OnTextSizeChangedListener resizeListener;

    public SameSizeTextViews(SizeAwareTextView... views) {
        this.views = Arrays.asList(views);
    }

    private void syncTextSize(SizeAwareTextView view, float textSize) {
        for (SizeAwareTextView v : views) {
            // textSize is the new size of view. If view drops to 30px while v is 36px, v gets a
            // single preset of 30; if view is at 40px and v at 36px, view is pinned to 36. Unit 0
            // is pixels, which matches getTextSize, and the cast drops any fraction.
            if (!v.equals(view) && v.getTextSize() != view.getTextSize()) {
                // Ensure both text views use the smaller of the two sizes
                if (textSize < v.getTextSize()) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(v, new int[]{(int) textSize}, 0);
                } else {
                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(view, new int[]{(int) v.getTextSize()}, 0);
                }
            }
        }
    }

    public void unlink(int defaultMaxLines) {
        resizeListener = null;

        if (Empty.isEmptyCollection(views)) return;

        for (SizeAwareTextView v: views) {
            if (v.getMaxLines() != defaultMaxLines) {
                v.setMaxLines(defaultMaxLines);
            }
            // Set text size to none
            TextViewCompat.setAutoSizeTextTypeWithDefaults(v, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            v.setOnTextSizeChangedListener(null);
        }
    }

    public void link(boolean syncTextSizeToo) {
        // A non-null listener marks the group as linked, so a second link does nothing until
        // unlink clears it.
        if (resizeListener != null) return;

        resizeListener = this::syncTextSize;
        if (Empty.isEmptyCollection(views)) return;

        for (SizeAwareTextView v: views) {
            if (v.getMaxLines() != 1) {
                v.setMaxLines(1);
            }
            if (syncTextSizeToo) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(v, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(v, 6, 18, 1, TypedValue.COMPLEX_UNIT_SP);
            }
            v.setOnTextSizeChangedListener(resizeListener);
        }
    }
}
