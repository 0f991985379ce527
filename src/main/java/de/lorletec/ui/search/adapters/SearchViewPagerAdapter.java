/*
 * Turns a list of page models into a state-saving fragment pager, asking the owning search
 * fragment to build each page with the current query. instantiateItem adds fragments to the
 * tracked list and destroyItem removes them, so setQuery only touches pages the pager still holds.
 * The page count and titles come straight from the page model list.
 */
package de.lorletec.ui.search.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.search.SearchPageFragmentBase;

import java.util.ArrayList;

/**
 * Pager of search pages; it keeps every page fragment the pager currently holds so that a new query
 * can reach all of them.
 */
public class SearchViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<SearchFragmentBase.PageModel> pages;
    private SearchFragmentBase fragment;
    private ArrayList<SearchPageFragmentBase> fragments;
    private String query;

    public SearchViewPagerAdapter(SearchFragmentBase f, FragmentManager fm, ArrayList<SearchFragmentBase.PageModel> pages, String q) {
        super(fm);
        fragment = f;
        this.pages = pages;
        query = q;
        // Capacity is only a hint; instantiateItem adds each page the pager holds to the list.
        fragments = new ArrayList<>(pages.size());
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has no fragment for the position. The
        // query passed is whatever setQuery stored last, so pages built later start with the
        // latest text.
        SearchFragmentBase.PageModel model = pages.get(position);
        SearchPageFragmentBase fragment = this.fragment.createPageFragment(model, query);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Restored fragments also pass through here; the contains check keeps a fragment from
        // being listed twice when the same position is instantiated again.
        if (item instanceof SearchPageFragmentBase && !fragments.contains(item)) {
            fragments.add((SearchPageFragmentBase) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the fragment before super runs keeps setQuery from refreshing a page the pager
        // has released.
        fragments.remove(object);
        super.destroyItem(container, position, object);
    }

    public void setQuery(String query) {
        this.query = query;
        // Each held page gets the text, then refresh, then search, in that order. Pages not yet
        // built take the query from the stored field instead.
        for (SearchPageFragmentBase f : fragments) {
            f.searchText = query;
            f.refresh();
            f.search();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
