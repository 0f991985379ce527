/*
 * Shows ten appearance rows bound to profile.appearanceData and keeps those fields in step with
 * the list. Binding picks a binder per type. A click either opens a value menu for the four enum
 * fields or focuses the text field. Text updates write the matching field, except that for the
 * enum fields the text path can only clear them.
 */
package de.lorletec.ui.profile.edit.influencer;

import android.content.Context;
import android.view.View;

import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.profile.ClothSize;
import de.lorletec.api.modelnoproguard.profile.EyeColor;
import de.lorletec.api.modelnoproguard.profile.HairColor;
import de.lorletec.api.modelnoproguard.profile.ShoeSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;

/**
 * Editable influencer appearance fields. Enum values are chosen from a popup menu; the other
 * fields are typed in and written to profile.appearanceData as they are edited.
 */
public class InfluencerAppearanceAdapter extends BasicEditListAdapter {

    public InfluencerAppearanceAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
    }

    /**
     * Each row reads its current value straight from profile.appearanceData, so that data has to
     * be loaded before binding; the fragment loads it first.
     */
    @Override
    protected boolean bindEditState(BasicListViewHolder holder, EditProfileListItem item, int position) {
        super.bindEditState(holder, item, position);
        switch (item.type) {
            case influencer_eye_color: {
                bindTitleValue(profile.appearanceData.eye_color, holder);
                break;
            }
            case influencer_hair_color: {
                bindTitleValue(profile.appearanceData.hair_color, holder);
                break;
            }
            case influencer_clothing_size: {
                bindTitleValue(profile.appearanceData.clothing_size, holder);
                break;
            }
            case influencer_shoe_size: {
                bindTitleValue(profile.appearanceData.shoe_size, holder);
                break;
            }
            case influencer_body_measurements: {
                // The hint shows the expected format, but the value itself is stored as free text.
                holder.valueEditable.setHint("E.g. 90/60/90");
                bindPlainText(profile.appearanceData.body_measurements, holder);
                break;
            }
            case influencer_height: {
                // Height is bound as a number, matching the integer parse in updateItemText.
                bindNumber(profile.appearanceData.height, holder, false);
                break;
            }
            case influencer_sports: {
                holder.valueEditable.setHint("E.g. Tennis, Football, Hockey");
                bindPlainText(profile.appearanceData.sports, holder);
                break;
            }
            case influencer_language: {
                bindPlainText(profile.appearanceData.language, holder);
                break;
            }
            case influencer_tattoos: {
                bindPlainText(profile.appearanceData.tattoos, holder);
                break;
            }
            case influencer_piercings: {
                bindPlainText(profile.appearanceData.piercings, holder);
                break;
            }
            // Any type without a case above is shown read-only.
            default: {
                setEditable(holder, false);
                break;
            }
        }
        return true;
    }

    @Override
    protected void onItemClicked(EditProfileListItem item, int position, View view, BasicListViewHolder holder) {
        switch (item.type) {
            case influencer_eye_color: {
                // The menu offers every value of the enum and passes the chosen one to the setter
                // as a TitleValue.
                showValueMenu(position, view, EyeColor.values(), this::setEyeColor);
                break;
            }
            case influencer_hair_color: {
                showValueMenu(position, view, HairColor.values(), this::setHairColor);
                break;
            }
            case influencer_clothing_size: {
                showValueMenu(position, view, ClothSize.values(), this::setClothingSize);
                break;
            }
            case influencer_shoe_size: {
                showValueMenu(position, view, ShoeSizes.values(), this::setShoeSize);
                break;
            }
            // Typed rows move focus to their text field, so a click anywhere on the row starts
            // editing.
            default: {
                holder.valueEditable.requestFocusFromTouch();
                break;
            }
        }
    }

    /**
     * The cast holds because this setter is only paired with the menu built from
     * EyeColor.values(); pairing it with another enum's menu would throw ClassCastException.
     */
    private void setEyeColor(TitleValue v) {
        profile.appearanceData.eye_color = (EyeColor) v;
    }

    /**
     * Same pairing rule as setEyeColor, with the HairColor.values() menu.
     */
    private void setHairColor(TitleValue v) {
        profile.appearanceData.hair_color = (HairColor) v;
    }

    /**
     * Same pairing rule, with the ClothSize.values() menu.
     */
    private void setClothingSize(TitleValue v) {
        profile.appearanceData.clothing_size = (ClothSize) v;
    }

    /**
     * Same pairing rule, with the ShoeSizes.values() menu.
     */
    private void setShoeSize(TitleValue v) {
        profile.appearanceData.shoe_size = (ShoeSizes) v;
    }

    @Override
    protected void updateItemText(BasicListViewHolder holder, EditProfileListItem item, String text) {
        super.updateItemText(holder, item, text);
        switch (item.type) {

            case influencer_height: {
                // The text is parsed into the integer field on each text update, so the stored
                // height follows the field as it is edited.
                profile.appearanceData.height = Strings.parseIntSafe(text);
                break;
            }
            case influencer_body_measurements: {
                profile.appearanceData.body_measurements = text;
                break;
            }
            // Typed text never sets an enum field; only empty text has an effect. Example:
            // clearing a chosen eye color sets eye_color to null, while non-empty text leaves the
            // value picked from the menu.
            case influencer_eye_color: {
                if (Empty.isEmpty(text)) profile.appearanceData.eye_color = null;
                break;
            }
            case influencer_hair_color: {
                if (Empty.isEmpty(text)) profile.appearanceData.hair_color = null;
                break;
            }
            case influencer_clothing_size: {
                if (Empty.isEmpty(text)) profile.appearanceData.clothing_size = null;
                break;
            }
            case influencer_shoe_size: {
                if (Empty.isEmpty(text)) profile.appearanceData.shoe_size = null;
                break;
            }
            // Free-text fields are stored exactly as typed, empty text included.
            case influencer_sports: {
                profile.appearanceData.sports = text;
                break;
            }
            case influencer_language: {
                profile.appearanceData.language = text;
                break;
            }
            case influencer_tattoos: {
                profile.appearanceData.tattoos = text;
                break;
            }
            case influencer_piercings: {
                profile.appearanceData.piercings = text;
                break;
            }
        }
    }

    @Override
    protected void onInitViews(Context context) {
        // Rows appear in this fixed order, which mixes menu rows and typed rows. A type added here
        // also needs a case in bindEditState, or it shows read-only. It also needs a case in
        // updateItemText, or its edits are not stored.
        items = new ArrayList<>();
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_eye_color));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_height));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_hair_color));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_body_measurements));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_clothing_size));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_shoe_size));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_sports));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_language));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_tattoos));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_piercings));
    }
}
