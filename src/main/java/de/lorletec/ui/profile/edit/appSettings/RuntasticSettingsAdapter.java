/*
 * Holds the Runtastic setting switches; each item's hidden flag is its checked state, first read
 * from prefs under the type's name. Toggling a switch links pace with duration and distance and
 * refreshes the affected rows. It then signals the fragment with a null item so the fragment can
 * compare and send the settings. buildSettings turns the rows into a RuntasticSettings, and
 * applySettings writes one back into the rows, which lets the fragment restore or show returned
 * values.
 */
package de.lorletec.ui.profile.edit.appSettings;

import android.content.Context;

import androidx.annotation.NonNull;

import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;

public class RuntasticSettingsAdapter extends BasicEditListAdapter {

    public RuntasticSettingsAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
        bindingMode = true;
    }

    private void addItem(EditProfileListTypes type) {
        EditProfileListItem item = new EditProfileListItem(type);
        item.hidden = prefs.getBool(item.type.name());
        items.add(item);
    }

    @Override
    protected void updateItemChecked(EditProfileListItem item, int position, boolean isChecked) {
        // Only the list items change here; this method writes nothing to prefs, and the fragment
        // keeps the saved copy.
        item.hidden = isChecked;
        // Pace needs duration and distance; turning either of them off turns pace off.
        boolean disablePace;
        // Turning pace on keeps isChecked true, so the loop below also checks duration and
        // distance; turning pace off leaves the other rows alone.
        if (item.type == EditProfileListTypes.settings_runtastics_pace) {
            disablePace = false;
        } else {
            disablePace = (item.type == EditProfileListTypes.settings_runtastics_duration
                    || item.type == EditProfileListTypes.settings_runtastics_distance) && !isChecked;
            // isChecked is cleared so the first branch of the loop runs only for pace. Example:
            // unchecking distance gives disablePace true and isChecked false, so only the pace row
            // can change. Unchecking calories gives both false, and no other row changes.
            isChecked = false;
        }
        for (int i = 0; i < items.size(); i++) {
            EditProfileListItem _item = items.get(i);
            // The toggled row is skipped; its flag was already set above.
            if (_item.type == item.type) continue;
            // Example: checking pace while duration is off and distance is on checks duration and
            // refreshes only that row.
            if (isChecked && !_item.hidden && (_item.type == EditProfileListTypes.settings_runtastics_duration || _item.type == EditProfileListTypes.settings_runtastics_distance)) {
                _item.hidden = true;
                notifyItemChanged(i);
            } else if (disablePace && _item.hidden && _item.type == EditProfileListTypes.settings_runtastics_pace) {
                _item.hidden = false;
                notifyItemChanged(i);
            }
        }
        // A null item tells the fragment to sync the settings.
        onItemClickListener.onItemClick(null, 0, null, null);
    }

    /**
     * Copies each row's flag into the field of the same type and ignores rows of other types. A
     * field whose row is absent keeps whatever the new RuntasticSettings holds.
     */
    public RuntasticSettings buildSettings() {
        RuntasticSettings s = new RuntasticSettings();
        for (EditProfileListItem li : items) {
            switch (li.type) {
                case settings_runtastics_calories: {
                    s.calories = li.hidden;
                    break;
                }
                case settings_runtastics_distance: {
                    s.distance = li.hidden;
                    break;
                }
                case settings_runtastics_duration: {
                    s.duration = li.hidden;
                    break;
                }
                case settings_runtastics_pace: {
                    s.pace = li.hidden;
                    break;
                }
            }
        }
        return s;
    }

    /**
     * This is the reverse of buildSettings; a row is refreshed only when its flag actually
     * changes, so unchanged rows are not rebound.
     */
    public void applySettings(@NonNull RuntasticSettings settings) {
        for (int i = 0; i < items.size(); i++) {
            EditProfileListItem li = items.get(i);
            switch (li.type) {
                case settings_runtastics_calories: {
                    if (li.hidden != settings.calories) {
                        li.hidden = settings.calories;
                        notifyItemChanged(i);
                    }
                    break;
                }
                case settings_runtastics_distance: {
                    if (li.hidden != settings.distance) {
                        li.hidden = settings.distance;
                        notifyItemChanged(i);
                    }
                    break;
                }
                case settings_runtastics_duration: {
                    if (li.hidden != settings.duration) {
                        li.hidden = settings.duration;
                        notifyItemChanged(i);
                    }
                    break;
                }
                case settings_runtastics_pace: {
                    if (li.hidden != settings.pace) {
                        li.hidden = settings.pace;
                        notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onInitViews(Context context) {
        items = new ArrayList<>();
        // Rows follow the order of getRuntasticSettingsEnum, and addItem reads each one's state
        // from prefs.
        for (EditProfileListTypes t : EditProfileListTypes.getRuntasticSettingsEnum()) {
            addItem(t);
        }
    }

    @Override
    protected void onBindSwitch(@NonNull SwitchLineHolder holder, EditProfileListItem item, int position) {
        holder.bindChecked(item.hidden, item);
    }
}
