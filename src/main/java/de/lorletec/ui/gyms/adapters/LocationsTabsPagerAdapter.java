/*
 * Serves the pages of a tabbed places screen. Page code 0 gets a map page and any other code gets
 * a list page. Search results and map commands are forwarded to the pages that currently exist.
 * getItem and instantiateItem add pages to the fragments list, and destroyItem removes them,
 * including pages that FragmentStatePagerAdapter restores without calling getItem. The update
 * methods loop only over that list, so a call made before a page is instantiated does not reach
 * it.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.ui.gyms.FilterableFragment;
import de.lorletec.ui.gyms.LocationsFragmentList;
import de.lorletec.ui.gyms.LocationsFragmentMap;
import de.lorletec.ui.map.GeneralMapFragment;
import de.lorletec.ui.search.SearchFragmentBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationsTabsPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<SearchFragmentBase.PageModel> pages;
    private ArrayList<FilterableFragment> fragments;
    /**
     * bounds is read only when a map page is created, so changing it later does not move an
     * existing map. setMapBounds does that.
     */
    public LatLngBounds bounds;
    private boolean usePoiFlags;
    private boolean guestpassEnabled;
    private boolean trialTrainingEnabled;

    public LocationsTabsPagerAdapter(FragmentManager fm, ArrayList<SearchFragmentBase.PageModel> pages,
            LatLngBounds bounds, boolean usePoiFlags, boolean gp, boolean tt) {
        super(fm);
        this.pages = pages;
        this.bounds = bounds;
        this.usePoiFlags = usePoiFlags;
        this.guestpassEnabled = gp;
        this.trialTrainingEnabled = tt;
        // fragments starts empty and fills only as pages are instantiated. Pages that were
        // never shown receive no updates, and destroyed pages are removed again.
        fragments = new ArrayList<>(pages.size());
    }

    private FilterableFragment createFragment(SearchFragmentBase.PageModel page) {
        // Page code 0 selects the map page, which gets the current bounds. Every other code yields
        // a list page that gets the guest pass and trial training flags.
        if (page.code == 0) {
            LocationsFragmentMap fragment = new LocationsFragmentMap();
            fragment.bounds = this.bounds;
            return fragment;
        } else {
            LocationsFragmentList fragment = new LocationsFragmentList();
            fragment.usePoiFlags = usePoiFlags;
            fragment.guestpassEnabled = guestpassEnabled;
            fragment.trialTrainingEnabled = trialTrainingEnabled;
            return fragment;
        }
    }

    public void setMapPois(List<SearchResultPoi> list, boolean clear, SearchResultPoi selected) {
        // A null or empty list with clear false is ignored, while clear true passes even an empty
        // list on to setResults.
        if (Empty.isEmpty(list) && !clear) {
            return;
        }
        // The break means only the first map page in fragments is updated, and selectedPoi is
        // assigned before setResults is called.
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentMap) {
                ((LocationsFragmentMap) fragment).selectedPoi = selected;
                fragment.setResults(list, clear);
                break;
            }
        }
    }

    public void setListPois(ArrayList<SearchResultPoi> list, int page) {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentList) {
                ((LocationsFragmentList) fragment).addPage(list, page);
                break;
            }
        }
    }

    /**
     * Unlike setMapPois, the camera methods below reach every map page in fragments, not just the
     * first.
     */
    public void setMapCenter(LatLng latLng) {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentMap) {
                ((LocationsFragmentMap) fragment).showLocation(latLng);
            }
        }
    }

    public void setMapBounds(LatLngBounds bounds) {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentMap) {
                ((LocationsFragmentMap) fragment).moveToBounds(bounds);
            }
        }
    }

    public void resetMap() {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentMap) {
                ((LocationsFragmentMap) fragment).moveToCountryBounds();
            }
        }
    }

    /**
     * The result is passed on with null data, so map pages see only the request and result codes.
     */
    public void onMapActivityResult(int req, int res) {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof GeneralMapFragment) {
                ((GeneralMapFragment) fragment).onActivityResult(req, res, null);
            }
        }
    }

    public void setListAvatars(HashMap<String, ArrayList<String>> avatarsMap, boolean clear) {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentList) {
                ((LocationsFragmentList) fragment).showAvatars(avatarsMap, clear);
                break;
            }
        }
    }

    public void setListLoading() {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentList) {
                ((LocationsFragmentList) fragment).setLoading(false);
            }
        }
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls getItem only when it has no saved fragment for the
        // position. New fragments are registered here, and restored ones are registered in
        // instantiateItem.
        FilterableFragment fragment = createFragment(pages.get(position));
        fragments.add(fragment);
        return (Fragment) fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The contains check stops a fragment that getItem already added from being listed twice.
        if (item instanceof FilterableFragment && !fragments.contains(item)) {
            fragments.add((FilterableFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page here keeps later updates from reaching a fragment whose page is gone.
        fragments.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below getCount, and titles come directly from the page models.
        return pages.get(position).title;
    }

    public void clearFragments() {
        for (FilterableFragment fragment : fragments) {
            fragment.clear();
        }
    }

    /**
     * Every live page gets the list with clear false. Map pages also get selectedPoi first, and
     * list pages get no selection.
     */
    public void updateAllPois(List<SearchResultPoi> list, SearchResultPoi selected) {
        for (FilterableFragment fragment : fragments) {
            if (fragment instanceof LocationsFragmentMap) {
                ((LocationsFragmentMap) fragment).selectedPoi = selected;
            }
            fragment.setResults(list, false);
        }
    }

}
