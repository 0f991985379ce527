/*
 * Builds one switch per Google Fit setting type, keeping each switch's checked state in the item's
 * hidden flag and storing it in prefs under the type's name. Toggling a switch writes the new
 * value back to prefs. When that leaves no Google Fit setting on, it also stores false under the
 * Google Fit enable key.
 */
package de.lorletec.ui.profile.edit.appSettings;

import android.content.Context;

import androidx.annotation.NonNull;

import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;

public class GfitSettingsAdapter extends BasicEditListAdapter {

    public GfitSettingsAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
        bindingMode = true;
    }

    private void addItem(@NonNull EditProfileListTypes type) {
        EditProfileListItem item = new EditProfileListItem(type);
        // The stored boolean becomes the switch state that onBindSwitch shows.
        item.hidden = prefs.getBool(item.type.name());
        items.add(item);
    }

    @Override
    protected void updateItemChecked(@NonNull EditProfileListItem item, int position, boolean isChecked) {
        item.hidden = isChecked;
        prefs.putBoolean(item.type.name(), item.hidden);
        // This is built after the write above, so the check includes the value just stored.
        if (new GfitSettings(prefs.getPrefs(), EditProfileListTypes.getGFitSettings()).hasNoneEnabled()) {
            prefs.putBoolean(EditProfileListTypes.app_settings_google_fit_enable.name(), false);
        }
    }

    @Override
    protected void onInitViews(Context context) {
        items = new ArrayList<>();
        for (EditProfileListTypes t : EditProfileListTypes.getGFitSettingsEnum()) {
            // Items follow the order returned by getGFitSettingsEnum and replace any earlier list.
            addItem(t);
        }
    }

    @Override
    protected void onBindSwitch(@NonNull SwitchLineHolder holder, EditProfileListItem item, int position) {
        holder.bindChecked(item.hidden, item);
    }
}
