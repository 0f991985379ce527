/*
 * Supplies a ViewPager with one BasePhotomissionPageFragment per photomission, kept in two lists.
 * Open missions are built with isOpen true and past ones with isOpen false. currentFragments
 * points at one of the two lists depending on showActive. Switching lists, or adding to the list
 * being shown, calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, each
 * such change makes the pager drop and rebuild its pages.
 */
package de.lorletec.ui.photomission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.Photomission;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for photomission detail pages
 */

public class BasePhotomissionPagesAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BasePhotomissionPageFragment> activeFragments = new ArrayList<>();
    private ArrayList<BasePhotomissionPageFragment> pastFragments = new ArrayList<>();

    /**
     * Points to activeFragments or pastFragments itself, not a copy, so additions appear at the
     * next notify.
     */
    private ArrayList<BasePhotomissionPageFragment> currentFragments = new ArrayList<>();

    private boolean showActive = true;

    private void refreshCurrentFragments() {
        if (showActive) {
            currentFragments = activeFragments;
        } else {
            currentFragments = pastFragments;
        }
        notifyDataSetChanged();
    }

    public BasePhotomissionPagesAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns early when Empty.isEmpty reports the list empty and skips null entries. The pager is
     * notified only while past missions are shown.
     */
    public void addPastPhotomissions(List<Photomission> photomissions) {
        if (Empty.isEmpty(photomissions)) {
            return;
        }

        for (Photomission p : photomissions) {
            if (p == null) {
                continue;
            }
            BasePhotomissionPageFragment f = BasePhotomissionPageFragment.newInstance(p, false);

            pastFragments.add(f);
        }

        if (!showActive) {
            refreshCurrentFragments();
        }
    }

    public void setShowActive(boolean showActive) {
        this.showActive = showActive;
        refreshCurrentFragments();
    }

    /**
     * Same as addPastPhotomissions, but for open missions, and it notifies only while active
     * missions are shown.
     */
    public void addActivePhotomissions(List<Photomission> photomissions) {
        if (Empty.isEmpty(photomissions)) {
            return;
        }

        for (Photomission p : photomissions) {
            if (p == null) {
                continue;
            }
            BasePhotomissionPageFragment f = BasePhotomissionPageFragment.newInstance(p, true);

            activeFragments.add(f);
        }

        if (showActive) {
            refreshCurrentFragments();
        }
    }

    @Override
    public int getCount() {
        return currentFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles are the page index as text, e.g. "0" for the first page.
        return "" + i;
    }

    @Override
    public Fragment getItem(int i) {
        return currentFragments.get(i);
    }
}
