/*
 * Keeps the list of selected timeline ids and lets the user change it through a popup of checkable
 * items attached to a label. The ids are 0 main, 1 profile, 2 gym and 3 custom. The constructor
 * decides which of these are offered and bindView wires the label. Each popup writes the checked
 * ids back into the shared list when it is dismissed and then redraws the label. The list passed
 * to the constructor is kept and changed in place, so the caller sees every edit.
 */
package de.lorletec.ui.woym;

import android.content.Context;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.CustomApps;
import de.sportcenter.R;

import java.util.List;

public class TimelinesManager {

    private TextView label;
    /**
     * This is the same list object the caller passed in; it is cleared and refilled but never
     * replaced.
     */
    private List<Integer> selectedTimelines;
    private String profileName;
    private String gymName;
    private boolean gymEnabled;
    private boolean customTimelineEnabled;
    private String customTimelineName;
    private String mainName;
    private Context context;

    public TimelinesManager(List<Integer> timelines, int timelineType, Resources res, boolean enabled, Configuration configuration) {
        this.selectedTimelines = timelines;
        if(!Empty.isEmpty("")) {
            this.mainName = "";
        }
        else {
            this.mainName = res.getString(R.string.timeline_main_name);
        }
        this.profileName = res.getString(R.string.profile);
        this.gymEnabled = enabled;
        // gymName is set only here, so the title for id 2 is null when the gym is disabled; the
        // popup then never offers item 2.
        if (enabled) {
            this.gymName = res.getString(R.string.gym);
            // With the gym enabled, timeline type 3 forces the selection to exactly [2] and drops
            // whatever the caller supplied.
            if (timelineType == 3) {
                this.selectedTimelines.clear();
                this.selectedTimelines.add(2);
            }
        }
        // Outside debug configuration the custom timeline follows BaseLorleTecApp.isFlagOff1(). In
        // debug it follows customApps.showSearch, and a null customApps counts as off.
        if (!configuration.isDebugEnabled()) {
            customTimelineEnabled = BaseLorleTecApp.isFlagOff1();
        }
        else {
            CustomApps custApps = configuration.customApps;
            customTimelineEnabled = (custApps == null ? false : custApps.showSearch);
        }
        if(customTimelineEnabled){
            customTimelineName = (String) Configuration.getAppName(configuration, res);
        }
    }

    /**
     * Items go in group 1 with the timeline id as the item id, which toggleItem and
     * saveCheckedItems read back. An item starts checked when its id is in the selection; a null
     * selection leaves every item unchecked.
     */
    private void addTimelineItem(Menu menu, int timelineItem) {
        MenuItem item = menu.add(1, timelineItem, Menu.NONE, timelineTitle(timelineItem));
        item.setCheckable(true);
        item.setChecked(selectedTimelines != null && selectedTimelines.contains(timelineItem));
    }

    /**
     * Ids outside 0 to 3 get an empty title. Gym and custom titles are null when those timelines
     * are disabled, because their names are only set when enabled.
     */
    private String timelineTitle(Integer timelineType) {
        switch (timelineType) {
            case 1:
                return profileName;
            case 0:
                return mainName;
            case 2:
                return gymName;
            case 3:
                return customTimelineName;
        }
        return "";
    }

    /**
     * label is assigned only here, so refreshLabel must not run before bindView.
     */
    public void bindView(TextView labelView, final Context context) {
        this.label = labelView;
        this.context = context;
        label.setOnClickListener(new View.OnClickListener() {
            // Unchecking the only selected id is refused: it returns true and leaves both the item
            // and the list untouched, so the popup can never empty the selection.
            private boolean toggleItem(MenuItem item) {
                boolean isChecked = item.isChecked();
                if(isChecked){
                    if(selectedTimelines.size() == 1
                            && selectedTimelines.get(0) == item.getItemId()){
                        return true;
                    }
                    else {
                        // Boxing the id makes remove drop the entry by value. remove(int) would
                        // treat it as an index: removing id 2 from [0, 2] would then ask for index
                        // 2 and fail.
                        selectedTimelines.remove(Integer.valueOf(item.getItemId()));
                    }
                }
                else {
                    selectedTimelines.add(item.getItemId());
                }
                item.setChecked(!isChecked);

                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                item.setActionView(new View(TimelinesManager.this.context));
                item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return false;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        return false;
                    }
                });
                return false;
            }

            // Runs on dismiss and rebuilds the list from the checked states in menu order, so the
            // stored order is 0, 1, 3, 2 whatever order the items were clicked in.
            private void saveCheckedItems(PopupMenu popupMenu) {
                //save checked items
                Menu menu = popupMenu.getMenu();
                selectedTimelines.clear();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.isChecked()) {
                        selectedTimelines.add(item.getItemId());
                    }
                }
                refreshLabel();
            }

            @Override
            public void onClick(View v) {
                // A new popup is built on every click, so its items reflect the current selection
                // and the current enabled flags.
                PopupMenu popupMenu = new PopupMenu(TimelinesManager.this.context, v);
                Menu menu = popupMenu.getMenu();
                addTimelineItem(menu, 0);
                addTimelineItem(menu, 1);
                if(customTimelineEnabled){
                    addTimelineItem(menu, 3);
                }
                if (gymEnabled) {
                    addTimelineItem(menu, 2);
                }
                popupMenu.setOnMenuItemClickListener(item-> toggleItem(item));
                popupMenu.setOnDismissListener(p-> saveCheckedItems(p));
                popupMenu.show();
            }
        });
    }

    /**
     * An empty selection shows "-", several show the multichannel string, and one shows its title;
     * for example, [1] shows the profile name.
     */
    public void refreshLabel() {
        if(Empty.isEmptyList(selectedTimelines)) {
            label.setText("-");
        }
        else if (selectedTimelines.size() > 1) {
            label.setText(R.string.multichannel);
        }
        else {
            label.setText(timelineTitle(selectedTimelines.get(0)));
        }
    }
}
