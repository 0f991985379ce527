/*
 * Supplies one MagazineListPageFragment per category to a view pager and keeps the live page
 * fragments in a SparseArray keyed by position, so refreshFragments and onBackPressed can reach
 * them. getItem records each fragment it creates, and destroyItem removes it again, so the map
 * holds only pages the pager currently keeps. updateCategories decides whether the incoming list
 * really replaces the current one. Because getItemPosition always answers POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages. getCategoryPosition and getPageTitle need categories to
 * be set first.
 */
package de.lorletec.ui.magazine.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.core.db.model.Categories;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.magazine.MagazineListPageFragment;

import java.util.ArrayList;

public class CategoriesPagerAdapter extends FragmentStatePagerAdapter {
    private boolean showTitles;
    /**
     * Live page fragments by pager position; null until setCategories first runs, which getItem
     * never reaches before that because getCount is 0 while categories is null.
     */
    private SparseArray<MagazineListPageFragment> fragments;
    private ArrayList<Categories> categories;
    private SimpleCallback callback;
    private ImageSize imageSize;

    public CategoriesPagerAdapter(FragmentManager fm, boolean showTitles, ImageSize imageSize, SimpleCallback callback) {
        super(fm);
        this.imageSize = imageSize;
        this.callback = callback;
        this.showTitles = showTitles;
    }

    private void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
        // Building a new map drops the references to fragments of the old list; capacity is the
        // list size, or 0 for a null list.
        fragments = new SparseArray<>(this.categories == null ? 0 : this.categories.size());
        notifyDataSetChanged();
    }

    public void clearFragments() {
        if (fragments != null) {
            fragments.clear();
        }
    }

    public void refreshFragments() {
        if (fragments == null) return;
        for (int i = 0; i < fragments.size(); i++) {
            MagazineListPageFragment fragment = fragments.valueAt(i);
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

    /**
     * Returns true only when a new list (possibly null) is stored. Example: old null, new non-null
     * goes to setCategories and returns true; both null returns false.
     */
    public boolean updateCategories(ArrayList<Categories> categories) {
        if (this.categories == null && categories == null) {
            return false;
        }
        if (this.categories != null && categories != null) {
            // Lists equal apart from child counts keep the current objects: their cached counts
            // are reset to 0 and the pages rebuilt, and false tells the caller nothing was
            // replaced.
            if (Categories.equalsIgnoreCount(this.categories, categories)) {
                for (Categories c : this.categories) {
                    c.countChildsCached = 0;
                }
                notifyDataSetChanged();
                return false;
            }
        }
        setCategories(categories);
        return true;
    }

    @Override
    public int getItemPosition(Object object) {
        // force to recreate the fragment
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes categories is non-null here, since the pager only asks for titles of positions
        // below getCount().
        return categories.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {
        // Stored by position so refreshFragments and onBackPressed can call into the page later.
        MagazineListPageFragment fragment = MagazineListPageFragment.newInstance(categories.get(position), imageSize, callback, showTitles);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removed after the superclass has torn the page down, so the map matches the pages the
        // pager still holds.
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Returns the first index whose id matches under Compare.equalsOrBothEmpty, or -1; categories
     * must be non-null, since size() is called on it directly.
     */
    public int getCategoryPosition(String id) {
        for (int i = 0; i < categories.size(); i++) {
            if (Compare.equalsOrBothEmpty(categories.get(i).id, id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * False when the position is negative, the map was never built or no live fragment sits there;
     * otherwise the fragment's own answer decides.
     */
    public boolean onBackPressed(int position) {
        if (position < 0 || fragments == null) return false;

        MagazineListPageFragment fragment = fragments.get(position);
        if (fragment == null) return false;

        return fragment.onBackPressed();
    }

}
