/*
 * Pager adapter holding three fixed HomeProfilesPage objects, created once for the adapter's
 * lifetime, so positions 0, 1 and 2 map to types 0, 1 and 2. instantiateItem has the page build or
 * reattach its view and uses that view as the page key, destroyItem only detaches it, and
 * setFilter forwards one filter to all three pages, each of which restarts at page 1.
 */
package de.lorletec.ui.home.profiles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.lorletec.ui.community.FilterModel;

import java.util.ArrayList;

public class HomeProfilesPagesAdapter extends PagerAdapter {

    private ArrayList<HomeProfilesPage> pages;

    public HomeProfilesPagesAdapter(Context context, String source) {
        pages = new ArrayList<>(3);
        pages.add(new HomeProfilesPage(0, context, source));
        pages.add(new HomeProfilesPage(1, context, source));
        pages.add(new HomeProfilesPage(2, context, source));
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        HomeProfilesPage page = pages.get(position);
        page.createView(collection);

        return page.container;
    }

    public void setFilter(FilterModel filterModel) {
        for (HomeProfilesPage page : pages) {
            page.setFilter(filterModel);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the page object and its loaded list stay alive, so a later
        // instantiateItem reattaches the same container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the container view itself.
        return object == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
