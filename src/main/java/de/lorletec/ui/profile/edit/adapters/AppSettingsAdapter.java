package de.lorletec.ui.profile.edit.adapters;

import android.content.Context;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * App integrations: the Runtastic import switch. Toggling the switch is reported to the fragment
 * as a click without a view, with a negative position when it was turned off.
 */
public class AppSettingsAdapter extends BasicEditListAdapter {

    public AppSettingsAdapter(Context context, Configuration configuration, UserProfile profile, Prefs prefs) {
        super(context, configuration, prefs, profile);
    }

    @Override
    protected void onInitViews(Context context) {
        items = new ArrayList<>();
        items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.integrations));
        EditProfileListItem runtastic = new EditProfileListItem(EditProfileListTypes.app_settings_runtastics_enable);
        // The switch state is the one RuntasticJob stored with the settings.
        runtastic.hidden = prefs.getBool(EditProfileListTypes.app_settings_runtastics_enable.name());
        items.add(runtastic);
    }

    @Override
    protected void onBindSwitch(SwitchLineHolder holder, EditProfileListItem item, int position) {
        holder.bindChecked(item.hidden, item);
    }

    @Override
    protected void updateItemChecked(EditProfileListItem item, int position, boolean isChecked) {
        item.hidden = isChecked;
        if (item.type == EditProfileListTypes.app_settings_runtastics_enable && onItemClickListener != null) {
            onItemClickListener.onItemClick(item, isChecked ? position : -1, null, null);
        }
    }
}
