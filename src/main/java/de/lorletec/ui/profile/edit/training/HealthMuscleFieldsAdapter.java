/*
 * Lists five numeric muscle fields, one for the torso and one for each arm and leg, and keeps them
 * in step with the profile's appearanceData. onInitViews fixes the rows and their order.
 * onBindEditable copies each row's stored value into its editable holder, and onTextChanged writes
 * the typed text back into the same field after passing it through parseFloatSafe. Both methods
 * read or write profile.appearanceData directly, so it must not be null when rows are bound or
 * edited.
 */
package de.lorletec.ui.profile.edit.training;

import android.content.Context;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;

/**
 * Adapter for muscle edit fields
 */
public class HealthMuscleFieldsAdapter extends BasicEditListAdapter {
    
    public HealthMuscleFieldsAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
        // Set after the super call, so this value replaces whatever the base constructor left in
        // bindingMode.
        bindingMode = true;
    }

    @Override
    protected void onInitViews(Context context) {
        // A new list replaces any earlier items, and the order of these adds is the order of the
        // rows.
        items = new ArrayList<EditProfileListItem>();
        items.add(new EditProfileListItem(EditProfileListTypes.health_torso_muscles));
        items.add(new EditProfileListItem(EditProfileListTypes.health_right_arm_muscles));
        items.add(new EditProfileListItem(EditProfileListTypes.health_left_arm_muscles));
        items.add(new EditProfileListItem(EditProfileListTypes.health_right_leg_muscles));
        items.add(new EditProfileListItem(EditProfileListTypes.health_left_leg_muscles));
    }


    @Override
    protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
        // Each type maps to exactly one appearanceData field. A type outside these five binds
        // nothing.
        switch (item.type) {
            case health_torso_muscles: {
                holder.bindNumber(profile.appearanceData.torso_muscles, item);
                break;
            }
            case health_right_arm_muscles: {
                holder.bindNumber(profile.appearanceData.right_arm_muscles, item);
                break;
            }
            case health_left_arm_muscles: {
                holder.bindNumber(profile.appearanceData.left_arm_muscles, item);
                break;
            }
            case health_right_leg_muscles: {
                holder.bindNumber(profile.appearanceData.right_leg_muscles, item);
                break;
            }
            case health_left_leg_muscles: {
                holder.bindNumber(profile.appearanceData.left_leg_muscles, item);
                break;
            }
        }
    }

    @Override
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String string) {
        // Mirrors the mapping in onBindEditable, so each row writes back to the field it shows.
        // Only the in-memory profile changes here, and this method saves nothing.
        switch (item.type) {
            case health_torso_muscles: {
                profile.appearanceData.torso_muscles = parseFloatSafe(string);
                break;
            }
            case health_right_arm_muscles: {
                profile.appearanceData.right_arm_muscles = parseFloatSafe(string);
                break;
            }
            case health_left_arm_muscles: {
                profile.appearanceData.left_arm_muscles = parseFloatSafe(string);
                break;
            }
            case health_right_leg_muscles: {
                profile.appearanceData.right_leg_muscles = parseFloatSafe(string);
                break;
            }
            case health_left_leg_muscles: {
                profile.appearanceData.left_leg_muscles = parseFloatSafe(string);
                break;
            }
        }
    }

}
