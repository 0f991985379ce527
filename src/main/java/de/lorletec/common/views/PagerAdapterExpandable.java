/*
 * The page count is the count field when it is positive, and otherwise getDefaultCount, which
 * returns 0 unless overridden. isViewFromObject always returns false.
 */
package de.lorletec.common.views;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

public class PagerAdapterExpandable extends PagerAdapter {

    private int count;

    public int getDefaultCount() {
        return 0;
    }

    @Override
    public int getCount() {
        if (count > 0) {
            return count;
        }
        return getDefaultCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return false;
    }
}
