/*
 * Builds the gym detail tabs and swaps their content. The constructor adds an information tab and
 * a community tab to items. It keeps the appointments and tickets web view tabs aside until
 * hideEmptyTabs inserts them. onConfigureTab dresses each TabLayout tab from its item and stores
 * the title resource as the tab id. selectTab matches that id, marks only the matching item
 * initialized and shows its view inside tabContainer. The same title resource is also the stable
 * item id.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the gym detail tabs. Every view holder has an empty frame of its own; the selected tab's
 * real view is placed in tabContainer.
 */
public class GymMainTabsAdapter extends RecyclerWrapper.RecyclerAdapter<TabItem, GymMainTabsAdapter.ViewHolder> implements TabLayoutMediator.TabConfigurationStrategy {

    private LayoutInflater inflater;
    private ViewGroup tabContainer;
    private TabItem appointmentsTab;
    private TabItem ticketsTab;

    public GymMainTabsAdapter(AppCompatActivity activity, Prefs prefs,
                              Configuration configuration, ViewGroup tabContainer,
                              ViewGroup header, ViewGroup footer,
                              boolean communityEnabled,
                              String appointmentsUrl, String ticketsUrl, String tag) {
        // onCreateViewHolder is overridden below and builds its frame in code, not from a layout
        // resource.
        super(-1);
        this.tabContainer = tabContainer;
        String profileId = prefs.getProfileId();
        items = new ArrayList<>();
        TabItem info = new TabItem(R.string.information, R.drawable.ic_information_gym);
        info.setViewFromGroup(tabContainer);
        items.add(info);
        GymTabCommunity tab = new GymTabCommunity(profileId, tag, activity, header, footer, communityEnabled);
        items.add(tab);
        // The appointments and tickets tabs are created here but not added to items. Only
        // hideEmptyTabs can place them in the list.
        appointmentsTab = new GymTabWebView(R.string.appointments,
                R.drawable.ic_appointment, appointmentsUrl, activity, configuration);
        ticketsTab = new GymTabWebView(R.string.tickets,
                R.drawable.ic_tickets, ticketsUrl, activity, configuration);

        inflater = activity.getLayoutInflater();

        // Stable ids come from getItemId, which returns each item's title resource. Two items with
        // the same title would share an id.
        setHasStableIds(true);
    }

    /**
     * Only the first community item is updated, because the loop breaks after it.
     */
    public void updateCommunity(UserActivity activity, WOYM woym) {
        for (TabItem item : items) {
            if (item instanceof GymTabCommunity) {
                ((GymTabCommunity) item).showWoymComment(activity, woym);
                break;
            }
        }
    }

    /**
     * Unlike the other community helpers, this loop has no break, so every community item gets the
     * listener.
     */
    public void setScrollListener(NestedScrollView scrollView, NestedScrollView.OnScrollChangeListener scrollListener) {
        for (TabItem item : items) {
            if (item instanceof GymTabCommunity) {
                ((GymTabCommunity) item).setScrollListener(scrollView, scrollListener);
            }
        }
    }

    public void setCommunityActive(boolean active) {
        for (TabItem item : items) {
            if (item instanceof GymTabCommunity) {
                ((GymTabCommunity) item).setCommunityVisible(active);
                break;
            }
        }
    }

    /**
     * A true flag inserts that tab. The scan first turns a flag off when a tab with that title is
     * already listed, so repeated calls add nothing twice. For example, with items [info,
     * community] and the community title at index 1, calling (true, true) inserts appointments and
     * then tickets at index 2. A second identical call finds both titles, clears both flags and
     * inserts nothing.
     */
    public void hideEmptyTabs(boolean hideAppointments, boolean hideTickets) {
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            int t = items.get(i).titleRes;
            if (t == R.string.appointments) {
                hideAppointments = false;
            } else if (t == R.string.tickets) {
                hideTickets = false;
            } else if (t == R.string.community_nontr) {
                // index stays 0 when no item has the community title, and new tabs then go right
                // after the first item.
                index = i;
            }
        }
        if (hideAppointments || hideTickets) {
            // This local list shadows the items field. It holds only the tabs to insert, in the
            // order appointments then tickets.
            List<TabItem> items = new ArrayList<>();
            if(hideAppointments) {
                items.add(appointmentsTab);
            }
            if(hideTickets) {
                items.add(ticketsTab);
            }
            insertItemsAt(items, index + 1);
        }
    }

    public void selectTab(TabLayout.Tab tab) {
        TabItem item = null;
        for (TabItem it : items) {
            // Tab ids were set to title resources in onConfigureTab. The matched item is flagged
            // initialized and every other item is flagged false.
            if (it.titleRes == tab.getId()) {
                item = it;
                it.initialized = true;
            } else {
                it.initialized = false;
            }
        }
        // An id with no matching item leaves the container as it is.
        if (item == null) {
            return;
        }

        View v = item.getOrInflateView(inflater);
        // A tab without a view also leaves the previous content in place.
        if (v == null) {
            return;
        }
        // check if it has not already been added
        if (tabContainer.getChildAt(0) == v) {
            return;
        }
        // Clearing first keeps at most one tab's view in the container.
        tabContainer.removeAllViews();
        tabContainer.addView(v);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        TabItem t = getItemAt(i);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.activity_gym_details_tab_item, null);
        tab.setCustomView(layout);
        // The id must equal the title resource, because selectTab finds the item by comparing
        // against it.
        tab.setId(t.titleRes);
        tab.setText(t.titleRes);
        tab.setIcon(t.layoutRes);
    }

    @Override
    public GymMainTabsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // an empty frame for each holder; the tab content itself goes into tabContainer
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(frame);
    }

    @Override
    public long getItemId(int position) {
        // Returns the title resource as the item id, the same value used as the tab id.
        return items.get(position).titleRes;
    }

    public void release() {
        // An empty or unset list has nothing to release.
        if (Empty.isEmpty(items)) {
            return;
        }
        for (TabItem i : items) {
            i.release();
        }
    }

    public static class ViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
