/*
 * Feeds a ViewPager2 with the gym's tab fragments, kept in one list. The member photos tab is
 * created in the constructor. The optional courses tab goes in at index 0, and the services tab
 * goes right after courses, or first when there is none. Each tab gets a stable id: the services
 * tab uses its index, other tab fragments use their tabId. getItemId and containsItem both read
 * these ids, so the pager can keep fragments correctly as tabs are inserted.
 */
package de.lorletec.ui.gyms.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.interfaces.TitledItem;
import de.sportcenter.R;

import java.util.ArrayList;

public class GymTabsAdapter extends FragmentStateAdapter {
    /**
     * Never empty: it holds the photos tab from construction on, so addServicesTab can always read
     * element 0.
     */
    private ArrayList<TitledItem> tabs = new ArrayList<>();

    public GymTabsAdapter(FragmentActivity activity, Poi poi) {
        super(activity);
        // the member photos tab is always present

        Bundle args;
        GymMemberPhotosTabFragment tabFragment = new GymMemberPhotosTabFragment();
        tabFragment.title = activity.getString(R.string.members_photos);
        // The string resource id doubles as the tab's stable id in getItemId.
        tabFragment.tabId = R.string.members_photos;

        args = new Bundle();
        // The fragment reads the poi id from its arguments under the key "POI_ID".
        args.putString("POI_ID", poi.getId());
        tabFragment.setArguments(args);
        tabs.add(tabFragment);
    }

    public void addCoursesTab(Poi poi, String title, int index) {
        // courses always go first
        GymCoursesTabFragment tabFragment = new GymCoursesTabFragment();
        tabFragment.title = title;
        // The caller's index becomes this tab's stable id, so it must not collide with another
        // tab's id.
        tabFragment.tabId = index;

        Bundle args = new Bundle();
        args.putString("POI_ID", poi.getId());
        args.putString("POI_TITLE", poi.getTitle());
        tabFragment.setArguments(args);
        // Inserting at 0 moves every existing tab one position right; notifyItemInserted(0) tells
        // the pager about that shift.
        tabs.add(0, tabFragment);
        notifyItemInserted(0);
    }

    public void addServicesTab(ArrayList<ServiceItem> services, String title, int index) {
        // services go right after the courses tab, if there is one
        GymServicesTabFragment tabFragment = new GymServicesTabFragment();
        tabFragment.title = title;
        tabFragment.index = index;
        tabFragment.services = services;

        // Example: with [courses, photos] the result is [courses, services, photos]; with [photos]
        // alone it is [services, photos].
        if (tabs.get(0) instanceof GymCoursesTabFragment) {
            tabs.add(1, tabFragment);
            notifyItemInserted(1);
        } else {
            tabs.add(0, tabFragment);
            notifyItemInserted(0);
        }
    }

    @Override
    public boolean containsItem(long id) {
        for (TitledItem frag : tabs) {
            if (frag instanceof GymServicesTabFragment) {
                if (((GymServicesTabFragment) frag).index == id) {
                    return true;
                }
            } else if (frag instanceof GymTabsFragment) {
                if (((GymTabsFragment) frag).tabId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        TitledItem frag = tabs.get(position);
        if (frag instanceof GymServicesTabFragment) {
            return ((GymServicesTabFragment) frag).index;
        }
        if (frag instanceof GymTabsFragment) {
            return ((GymTabsFragment) frag).tabId;
        }
        // Falls back to the position for any item that is neither kind; such an id changes when
        // tabs are inserted in front of it.
        return position;
    }

    public String getTabTitle(int position) {
        TitledItem item = tabs.get(position);
        return item.getTitle();
    }

    @Override
    public Fragment createFragment(int pos) {
        // Returns the fragment instance already stored in the list rather than building a new one.
        return (Fragment) tabs.get(pos);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
