/*
 * Backs a view pager with a list of search page models and reports their count and titles from the
 * public pages list. Because getCount reads that list directly, changing the list and then
 * notifying the adapter changes the number of pages.
 */
package de.lorletec.ui.misc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.lorletec.ui.search.SearchFragmentBase;

import java.util.ArrayList;

public class SimplePagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<SearchFragmentBase.PageModel> pages;

    public SimplePagerAdapter(FragmentManager fm, ArrayList<SearchFragmentBase.PageModel> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        if (pages == null)
            return 0;
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
       // POSITION_NONE makes the pager treat every current page as gone after a data set change,
       // so pages are rebuilt rather than kept.
       return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // The position must be between 0 and getCount() - 1, because title and model lookups index
        // the list directly.
        return pages.get(position).title;
    }

    public SearchFragmentBase.PageModel getPageModel(int position) {
        return pages.get(position);
    }

}
