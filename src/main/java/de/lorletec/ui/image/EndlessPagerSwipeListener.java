/*
 * Page-change listener that asks a subclass for more data when the pager reaches the fifth page
 * from the end. maxPage tracks the highest page number requested; each trigger raises it by one
 * and passes it to loadPage.
 */
package de.lorletec.ui.image;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class EndlessPagerSwipeListener implements ViewPager.OnPageChangeListener {

    private int maxPage = 1;
    private int basePage = 1;

    private final FragmentPagerAdapter adapter;

    public EndlessPagerSwipeListener(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        if (shouldLoadMore(0)) {
            loadPage(maxPage);
        }
    }

    private boolean shouldLoadMore(int position) {
        // Example: with 25 items, selecting position 20 raises maxPage from 1 to 2 and calls
        // loadPage(2); the constructor's check at position 0 only fires when the adapter holds
        // exactly 5 items.
        if (position == adapter.getCount() - 5) {
            // nextPage follows the highest page requested so far, so each load asks for the
            // page after it.
            int nextPage = maxPage + 1;
            if (maxPage < nextPage) {
                maxPage = nextPage;
                return true;
            }
        }

        return false;
    }

    public abstract void loadPage(int page);

    @Override
    public void onPageSelected(int position) {
        if (shouldLoadMore(position)) {
            loadPage(maxPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
