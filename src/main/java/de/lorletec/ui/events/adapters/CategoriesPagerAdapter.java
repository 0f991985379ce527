/*
 * Serves one EventListFragment page per event category to a view pager. Categories are
 * deduplicated by id, and each fragment is cached by position. setCity, setOneDayModel and setDate
 * change the filters of fragments already created and reload them. setFutureAndDate and
 * setCategories instead drop the cache, so getItem builds fresh fragments from the current future
 * flag, date and one-day choice. Since getItemPosition always answers POSITION_NONE, each
 * notifyDataSetChanged makes the pager discard and re-request every page.
 */
package de.lorletec.ui.events.adapters;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.Categories;
import de.lorletec.ui.events.EventListFragment;
import de.lorletec.ui.events.model.EventsFilterModel;
import de.lorletec.ui.events.model.EventsOneDayModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joda.time.LocalDate;

public class CategoriesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Categories keyed by id in first-insertion order. A repeated id keeps its first position but
     * the later object, so [A(id 1), B(id 2), A2(id 1)] gives two pages: A2, then B.
     */
    private LinkedHashMap<String, Categories> categoriesMap;
    private ArrayList<Categories> categories;
    private LocalDate date;
    private EventsOneDayModel oneDayModel;
    private boolean future;

    private SparseArray<EventListFragment> fragments;

    public CategoriesPagerAdapter(FragmentManager fm, ArrayList<Categories> categories, boolean future) {
        super(fm);
        this.future = future;

        // With no categories the map and list stay null, so getCount returns 0.
        if (Empty.isEmpty(categories)) {
            fragments = new SparseArray<>();
            return;
        }

        this.categoriesMap = new LinkedHashMap<>();
        for (Categories c : categories) {
            this.categoriesMap.put(c.id, c);
        }

        this.categories = new ArrayList<>(categoriesMap.size());

        fragments = new SparseArray<>(categoriesMap.size());

        for (Map.Entry<String, Categories> e : categoriesMap.entrySet()) {
            Categories c = categoriesMap.get(e.getKey());
            this.categories.add(c);
        }
    }

    /**
     * Only fragments already created get the new city and a reload. The cache is kept, so getItem
     * hands the same fragment objects back after notifyDataSetChanged.
     */
    public void setCity(String city) {
        for (int i = 0; i < fragments.size(); i++) {
            EventListFragment f = fragments.valueAt(i);
            if (f != null) {
                f.filter.city = city;
                f.reload();
            }
        }

        notifyDataSetChanged();
    }

    public void setOneDayModel(EventsOneDayModel oneDay) {
        this.oneDayModel = oneDay;
        applyFilterToFragments();
    }

    /**
     * A new empty cache means every page requested afterwards is a new fragment built with the new
     * future flag and start date. The one-day choice is kept.
     */
    public void setFutureAndDate(boolean future, LocalDate start) {
        this.future = future;
        this.date = start;

        this.categories = new ArrayList<>(categoriesMap.size());

        fragments = new SparseArray<>(categoriesMap.size());

        for (Map.Entry<String, Categories> e : categoriesMap.entrySet()) {
            Categories c = categoriesMap.get(e.getKey());
            this.categories.add(c);
        }

        notifyDataSetChanged();
    }

    /**
     * Clears any single-day choice, so cached fragments get the whole month of date, or no date
     * range when date is null.
     */
    public void setDate(LocalDate date) {
        this.date = date;
        this.oneDayModel = null;
        applyFilterToFragments();
    }

    public void setCategories(ArrayList<Categories> categories, LocalDate date) {
        // same date and same categories in the same order: nothing to rebuild
        if (this.date != null && date != null && this.date.equals(date)
                && this.categoriesMap != null && categories != null && this.categoriesMap.size() == categories.size()) {
            // Reached only when both dates are set and equal and the sizes match; a null date on
            // either side always rebuilds.
            int i = 0;
            boolean hasChanged = false;
            for (Categories c : this.categoriesMap.values()) {
                // Compares the map in insertion order with the new list by index, so the same
                // categories in another order count as a change.
                if (!c.equals(categories.get(i++))) {
                    hasChanged = true;
                    break;
                }
            }
            if (!hasChanged) return;
        }

        this.date = date;
        this.categoriesMap = new LinkedHashMap<>();
        if (categories != null) {
            for (Categories c : categories) {
                this.categoriesMap.put(c.id, c);
            }
        }

        this.categories = new ArrayList<>(categoriesMap.size());
        fragments = new SparseArray<>(categoriesMap.size());

        for (Map.Entry<String, Categories> e : categoriesMap.entrySet()) {
            Categories c = categoriesMap.get(e.getKey());
            this.categories.add(c);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses the cached fragment for this position. Otherwise it creates one from that
        // position's category and the current future flag, date and one-day model, and caches it.
        EventListFragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = EventListFragment.newInstance(categories.get(position), future, date, oneDayModel);
            fragments.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so the pager removes all pages on notifyDataSetChanged and
        // asks getItem again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).title;
    }

    /**
     * Returns the first position whose id matches under Compare.equalsOrBothEmpty, or -1.
     */
    public int indexOfCategory(String categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            Categories category = categories.get(i);
            if (Compare.equalsOrBothEmpty(category.id, categoryId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Copies the current future flag, date and one-day choice into each cached fragment's filter
     * and reloads it. Pages not yet created get these values in getItem instead.
     */
    public void applyFilterToFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            EventListFragment f = fragments.valueAt(i);
            if (f == null) continue;

            f.future = future;
            EventsFilterModel filter = f.filter;

            filter.isFuture = null;

            if (date == null) {
                filter.dateStart = filter.dateEnd = null;
                filter.isFuture = future;
            } else {
                if (oneDayModel != null && oneDayModel.day != null) {
                    filter.dateStart = filter.dateEnd = date.withDayOfMonth(oneDayModel.day.dayOfMonth().get()).toDate();
                } else {
                    // Whole month: for a 30-day month dateStart is day 1 and dateEnd is day 30,
                    // both as java.util.Date.
                    filter.dateStart = date.withDayOfMonth(1).toDate();
                    filter.dateEnd = date.withDayOfMonth(date.dayOfMonth().getMaximumValue()).toDate();
                }
            }

            f.reload();
        }
    }
}
